/*
 * A no-argument function bound to one ComponentActivity. It hands back one of two ViewModel
 * sources from that activity, chosen by the index fixed at construction.
 */
package app.dashboard;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreSupplier extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public final int caseIndex;

    public ActivityStoreSupplier(ComponentActivity componentActivity, int i) {
        super(0);
        this.caseIndex = i;
        this.activity = componentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseIndex;
        ComponentActivity componentActivity = this.activity;
        // Index 0 gives the default provider factory; every other value, not only 1, falls to the
        // ViewModelStore.
        switch (i) {
            case 0:
                return componentActivity.getDefaultViewModelProviderFactory();
            default:
                return componentActivity.getViewModelStore();
        }
    }
}
