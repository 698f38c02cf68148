/*
 * Supplies ViewModel creation extras on demand as a zero-argument Kotlin function. The extras
 * always come from the activity that hosts the stored fragment, so ViewModels created with it get
 * the activity's default extras rather than the fragment's. kind is set in the constructor and
 * switched on in both methods, but every case, including default, takes the same path, so its
 * value does not change the result.
 */
package app.player.host;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelExtrasProvider extends Lambda<Object> implements Function0<Object> {
    /**
     * Any int is accepted; values outside 0 to 18 fall to default, which behaves the same as the
     * listed cases.
     */
    public final int kind;
    /**
     * Must be attached when invoke runs, since requireActivity throws IllegalStateException
     * otherwise.
     */
    public final Fragment fragment;

    public final CreationExtras createExtras() {
        switch(this.kind){
            // Read fresh on every call, so the extras come from the activity the fragment is
            // attached to at that moment, not at construction.
            case 0: return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 1: return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2: return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 3: return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 4: return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 5: return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 6: return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 7: return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 8: return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 9: return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 10: return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 11: return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 12: return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 13: return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 14: return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 15: return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 16: return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 17: return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 18: return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default: return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    public ViewModelExtrasProvider(Fragment fragment, int kind) {
        // Arity 0 matches Function0; invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // invoke only delegates; for example, kind 7 and kind 42 both reach createExtras and
        // return the host activity's default extras.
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
