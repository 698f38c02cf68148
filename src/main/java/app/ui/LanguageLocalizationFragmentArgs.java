/*
 * Carries the language screen's single navigation argument, fromSplash, read from a Bundle and
 * compared by value.
 */
package app.ui;

import android.os.Bundle;

public final class LanguageLocalizationFragmentArgs implements androidx.navigation.NavArgs {

    public final boolean fromSplash;

    public LanguageLocalizationFragmentArgs(boolean z) {
        this.fromSplash = z;
    }

    public static final LanguageLocalizationFragmentArgs fromBundle(Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(LanguageLocalizationFragmentArgs.class.getClassLoader());
        // The key has no default, so a bundle without fromSplash throws IllegalArgumentException
        // rather than yielding false.
        if (bundle.containsKey("fromSplash")) {
            return new LanguageLocalizationFragmentArgs(bundle.getBoolean("fromSplash"));
        }
        throw new IllegalArgumentException("Required argument \"fromSplash\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LanguageLocalizationFragmentArgs) && this.fromSplash == ((LanguageLocalizationFragmentArgs) obj).fromSplash;
    }

    @Override
    public int hashCode() {
        // The hash is 1 for true and 0 for false, matching equals, which compares only fromSplash.
        boolean z = this.fromSplash;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public String toString() {
        return "LanguageLocalizationFragmentArgs(fromSplash=" + this.fromSplash + ')';
    }
}
