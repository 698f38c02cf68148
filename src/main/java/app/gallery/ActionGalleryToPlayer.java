/*
 * Describes the navigation from the gallery screen to the player screen, carrying a file path and
 * whether that file is an image. getArguments packs the values into a Bundle under the keys
 * filePath, isImage and fromCamera. equals, hashCode and toString compare and print those three
 * values.
 */
package app.gallery;

import android.os.Bundle;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import androidx.navigation.NavDirections;

public final class ActionGalleryToPlayer implements NavDirections {
    public final int actionId;
    public final String filePath;
    public final boolean fromCamera;
    public final boolean isImage;

    /**
     * This constructor always sets fromCamera to false and uses a fixed action id, so two
     * instances built here differ only by path and image flag.
     */
    public ActionGalleryToPlayer(String str, boolean z) {
        this.filePath = str;
        this.isImage = z;
        this.fromCamera = false;
        this.actionId = R.id.action_galleryFragment_to_galleryPlayerFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("filePath", this.filePath);
        bundle.putBoolean("isImage", this.isImage);
        bundle.putBoolean("fromCamera", this.fromCamera);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionGalleryToPlayer)) {
            return false;
        }
        ActionGalleryToPlayer actionGalleryToPlayer = (ActionGalleryToPlayer) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.filePath, actionGalleryToPlayer.filePath) && this.isImage == actionGalleryToPlayer.isImage && this.fromCamera == actionGalleryToPlayer.fromCamera;
    }

    /**
     * Mixes the three values with multiplier 31, in the same order equals compares them. For a
     * path hashing to 10, with isImage true and fromCamera false, (10*31+1)*31+0 gives 9641.
     */
    @Override
    public final int hashCode() {
        return (((this.filePath.hashCode() * 31) + (this.isImage ? 1 : 0)) * 31) + (this.fromCamera ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionGalleryFragmentToGalleryPlayerFragment(filePath=");
        sb.append(this.filePath);
        sb.append(", isImage=");
        sb.append(this.isImage);
        sb.append(", fromCamera=");
        sb.append(this.fromCamera);
        sb.append(')');
        return sb.toString();
    }
}
