/*
 * Navigation argument holder for one int, pagerPosition, which PagerSetupContinuation passes to
 * TrendingAdapter.setData. fromBundle rebuilds it from a Bundle and requires the key to be
 * present. Equality and hashing both go by that int alone.
 */
package app.melvania;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerArgs implements NavArgs {
    public final int pagerPosition;

    public PlayerArgs(int pagerPosition) {
        this.pagerPosition = pagerPosition;
    }

    public static final PlayerArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(PlayerArgs.class.getClassLoader());
        // A missing key throws; a key that is present but holds no int makes getInt return 0.
        if (!bundle.containsKey("pagerPosition")) {
            throw new IllegalArgumentException("Required argument \"pagerPosition\" is missing and does not have an android:defaultValue");
        }
        return new PlayerArgs(bundle.getInt("pagerPosition"));
    }

    @Override
    public final String toString() {
        return "TrendingPlayerFragmentArgs(pagerPosition=" + this.pagerPosition + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerArgs)) {
            return false;
        }
        return this.pagerPosition == ((PlayerArgs) obj).pagerPosition;
    }

    @Override
    public final int hashCode() {
        // Using the int as the hash keeps equal instances hashing alike.
        return this.pagerPosition;
    }
}
