package app.player.host;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsUtils;
import app.extras.CreationExtras;
import app.functional.NoArgFunction;
import app.lambda.BaseLambda;

/**
 * Supplies the activity's default creation extras to fragment view model lookups.
 */
public final class ViewModelExtrasProvider extends BaseLambda implements NoArgFunction {
    public final int kind;
    public final Fragment fragment;

    public final CreationExtras createExtras() {
        // Every kind, 0 through 18 and any other value, returns the same extras. The string is
        // only the label passed along with the fragment.
        switch(this.kind){
            case 0: return AnalyticsUtils.activityCreationExtras(this.fragment, "requireActivity().defaultViewModelCreationExtras");
            case 1: return AnalyticsUtils.activityCreationExtras(this.fragment, "requireActivity().defaultViewModelCreationExtras");
            case 2: return AnalyticsUtils.activityCreationExtras(this.fragment, "requireActivity().defaultViewModelCreationExtras");
            case 3: return AnalyticsUtils.activityCreationExtras(this.fragment, "requireActivity().defaultViewModelCreationExtras");
            case 4: return AnalyticsUtils.activityCreationExtras(this.fragment, "requireActivity().defaultViewModelCreationExtras");
            case 5: return AnalyticsUtils.activityCreationExtras(this.fragment, "requireActivity().defaultViewModelCreationExtras");
            case 6: return AnalyticsUtils.activityCreationExtras(this.fragment, "requireActivity().defaultViewModelCreationExtras");
            case 7: return AnalyticsUtils.activityCreationExtras(this.fragment, "requireActivity().defaultViewModelCreationExtras");
            case 8: return AnalyticsUtils.activityCreationExtras(this.fragment, "requireActivity().defaultViewModelCreationExtras");
            case 9: return AnalyticsUtils.activityCreationExtras(this.fragment, "requireActivity().defaultViewModelCreationExtras");
            case 10: return AnalyticsUtils.activityCreationExtras(this.fragment, "requireActivity().defaultViewModelCreationExtras");
            case 11: return AnalyticsUtils.activityCreationExtras(this.fragment, "requireActivity().defaultViewModelCreationExtras");
            case 12: return AnalyticsUtils.activityCreationExtras(this.fragment, "requireActivity().defaultViewModelCreationExtras");
            case 13: return AnalyticsUtils.activityCreationExtras(this.fragment, "requireActivity().defaultViewModelCreationExtras");
            case 14: return AnalyticsUtils.activityCreationExtras(this.fragment, "requireActivity().defaultViewModelCreationExtras");
            case 15: return AnalyticsUtils.activityCreationExtras(this.fragment, "requireActivity().defaultViewModelCreationExtras");
            case 16: return AnalyticsUtils.activityCreationExtras(this.fragment, "requireActivity().defaultViewModelCreationExtras");
            case 17: return AnalyticsUtils.activityCreationExtras(this.fragment, "requireActivity().defaultViewModelCreationExtras");
            case 18: return AnalyticsUtils.activityCreationExtras(this.fragment, "requireActivity().defaultViewModelCreationExtras");
            default: return AnalyticsUtils.activityCreationExtras(this.fragment, "requireActivity().defaultViewModelCreationExtras");
        }
    }

    /**
     * super(0) marks this lambda as taking no arguments.
     */
    public ViewModelExtrasProvider(Fragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Every kind delegates to createExtras, so kind only tells instances apart and changes no
        // result.
        switch(this.kind){
            case 0: return createExtras();
            case 1: return createExtras();
            case 2: return createExtras();
            case 3: return createExtras();
            case 4: return createExtras();
            case 5: return createExtras();
            case 6: return createExtras();
            case 7: return createExtras();
            case 8: return createExtras();
            case 9: return createExtras();
            case 10: return createExtras();
            case 11: return createExtras();
            case 12: return createExtras();
            case 13: return createExtras();
            case 14: return createExtras();
            case 15: return createExtras();
            case 16: return createExtras();
            case 17: return createExtras();
            case 18: return createExtras();
            default: return createExtras();
        }
    }

}
