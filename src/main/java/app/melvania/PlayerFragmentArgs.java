/*
 * Holds the player screen's three navigation arguments and rebuilds them from a Bundle, with value
 * equality over all three fields. fromBundle checks the keys in the order filePath, isImage,
 * fromCamera and throws IllegalArgumentException at the first missing key. filePath must also be
 * non-null. Neither boolean has a default, so both keys must be present.
 */
package app.melvania;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerFragmentArgs implements NavArgs {
    public final String filePath;
    public final boolean isImage;
    public final boolean fromCamera;

    public PlayerFragmentArgs(String filePath, boolean isImage, boolean fromCamera) {
        this.filePath = filePath;
        this.isImage = isImage;
        this.fromCamera = fromCamera;
    }

    public static final PlayerFragmentArgs fromBundle(Bundle bundle) {
        PlayerFragmentArgs playerFragmentArgs;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the bundle's class loader to this class's loader before reading, so stored values
        // are unparcelled with it.
        bundle.setClassLoader(PlayerFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("filePath")) {
            String string = bundle.getString("filePath");
            // containsKey is true even for a key stored with a null value, so a null path is
            // rejected here separately.
            if (string == null) {
                throw new IllegalArgumentException("Argument \"filePath\" is marked as non-null but was passed a null value.");
            } else if (bundle.containsKey("isImage")) {
                boolean z2 = bundle.getBoolean("isImage");
                if (bundle.containsKey("fromCamera")) {
                    playerFragmentArgs = new PlayerFragmentArgs(string, z2, bundle.getBoolean("fromCamera"));
                    return playerFragmentArgs;
                }
                throw new IllegalArgumentException("Required argument \"fromCamera\" is missing and does not have an android:defaultValue");
            } else {
                throw new IllegalArgumentException("Required argument \"isImage\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"filePath\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public final String toString() {
        // Produces text such as MelvaNiaPlayerFragmentArgs(filePath=x, isImage=false,
        // fromCamera=true).
        StringBuilder sb = new StringBuilder("MelvaNiaPlayerFragmentArgs(filePath=");
        sb.append(this.filePath);
        sb.append(", isImage=");
        sb.append(this.isImage);
        sb.append(", fromCamera=");
        sb.append(this.fromCamera);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerFragmentArgs)) {
            return false;
        }
        PlayerFragmentArgs playerFragmentArgs = (PlayerFragmentArgs) other;
        if (!Intrinsics.areEqual(this.filePath, playerFragmentArgs.filePath) || this.isImage != playerFragmentArgs.isImage || this.fromCamera != playerFragmentArgs.fromCamera) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31*(31*h+isImage)+fromCamera, with each boolean counted as 1 or
        // 0. For example, isImage true and fromCamera false give 961*h+31, where h is the path's
        // hash. Args that are equal therefore hash alike.
        return (((this.filePath.hashCode() * 31) + (this.isImage ? 1 : 0)) * 31) + (this.fromCamera ? 1 : 0);
    }
}
