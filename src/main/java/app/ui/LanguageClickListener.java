/*
 * Handles clicks for a LanguageLocalizationFragment, choosing behaviour by an action code fixed at
 * construction. Codes 0 through 4 each hand the clicked view to the fragment's applyLanguage. Any
 * other code acts as a back step: it asks the host activity to go back unless the fragment's
 * navigation arguments have fromSplash set.
 */
package app.ui;

import android.view.View;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.language.LanguageLocalizationFragment;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageLocalizationFragment fragment;
    /**
     * Selects the branch in onClick; any value outside 0 to 4 falls to the back-navigation branch.
     */
    public final int action;

    public LanguageClickListener(LanguageLocalizationFragment languageLocalizationFragment, int action) {
        this.fragment = languageLocalizationFragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0 -> {
                int defaultValue2 = LanguageLocalizationFragment.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
                // Cases 0 to 4 run the same steps, and the action code itself is not passed on,
                // only the clicked view.
                this.fragment.applyLanguage(view);
            }
            case 1 -> {
                int defaultValue2 = LanguageLocalizationFragment.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
                this.fragment.applyLanguage(view);
            }
            case 2 -> {
                int defaultValue2 = LanguageLocalizationFragment.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
                this.fragment.applyLanguage(view);
            }
            case 3 -> {
                int defaultValue2 = LanguageLocalizationFragment.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
                this.fragment.applyLanguage(view);
            }
            case 4 -> {
                int defaultValue2 = LanguageLocalizationFragment.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
                this.fragment.applyLanguage(view);
            }
            default -> {
                int i2 = LanguageLocalizationFragment.defaultValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // navArgs.getValue() supplies the fragment's arguments; when fromSplash is true
                // the click is ignored and the activity is left as it is.
                if (!this.fragment.navArgs.getValue().fromSplash) {
                    this.fragment.requireActivity().onBackPressed();
                }
            }
        }
    }
}
