/*
 * Groups the settings screen's views into one immutable holder. It has no factory method: the
 * caller finds every view and passes it in, so a failed lookup shows up in the caller rather than
 * here. The root and buttonPro are ConstraintLayouts, selectedLang is a TextView, and the other
 * seven rows are RelativeLayouts.
 */
package app.player.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of R.layout.fragment_app_settings; AppSettingsFragment looks the views up itself and
 * hands them in.
 */
public final class AppSettingsBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout buttonPro;
    @NonNull
    public final RelativeLayout checkUpdate;
    @NonNull
    public final RelativeLayout feedback;
    @NonNull
    public final RelativeLayout languages;
    @NonNull
    public final RelativeLayout ourOtherApps;
    @NonNull
    public final RelativeLayout privacy;
    @NonNull
    public final RelativeLayout rateUs;
    @NonNull
    public final TextView selectedLang;
    @NonNull
    public final RelativeLayout shareApp;

    public AppSettingsBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout buttonPro,
            @NonNull RelativeLayout checkUpdate, @NonNull RelativeLayout feedback,
            @NonNull RelativeLayout languages, @NonNull RelativeLayout ourOtherApps,
            @NonNull RelativeLayout privacy, @NonNull RelativeLayout rateUs,
            @NonNull TextView selectedLang, @NonNull RelativeLayout shareApp) {
        this.root = root;
        this.buttonPro = buttonPro;
        this.checkUpdate = checkUpdate;
        this.feedback = feedback;
        this.languages = languages;
        this.ourOtherApps = ourOtherApps;
        this.privacy = privacy;
        this.rateUs = rateUs;
        this.selectedLang = selectedLang;
        this.shareApp = shareApp;
    }

    /**
     * Returns the root widened to View, so a caller that needs ConstraintLayout methods must
     * either cast it or read the root field directly.
     */
    @NonNull
    public View getRoot() {
        return root;
    }
}
