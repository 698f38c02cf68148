/*
 * A no-argument function whose result depends on the mode fixed at construction. Modes 0 and 3
 * return the fragment's arguments Bundle. Modes 1, 4, 6, 8, 10 and 12 return the host activity's
 * ViewModelStore. Modes 2, 5, 7, 9, 11 and any other value return the activity's default
 * ViewModelProvider.Factory. invoke() dispatches on mode to one of three helpers; each helper
 * switches on mode again but gives the same result in every branch. The store and the factory come
 * from requireActivity(), so ViewModels obtained through them are scoped to the activity and
 * shared by the fragments in it.
 */
package app.melvania;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentLazyProvider extends Lambda<Object> implements Function0<Object> {
    /**
     * Fixed per instance; it selects which of the three results invoke() returns.
     */
    public final int mode;
    public final Fragment fragment;

    public FragmentLazyProvider(int i, Fragment fragment) {
        super(0);
        this.mode = i;
        this.fragment = fragment;
    }

    /**
     * Throws IllegalStateException naming the fragment when it has no arguments, so callers never
     * receive null.
     */
    public final Bundle argumentsOrThrow() {
        int i = this.mode;
        Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                Bundle arguments = fragment.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            default:
                Bundle arguments2 = fragment.getArguments();
                if (arguments2 != null) {
                    return arguments2;
                }
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
    }

    public final ViewModelProvider.Factory viewModelFactory() {
        int i = this.mode;
        Fragment fragment = this.fragment;
        switch (i) {
            case 2:
                // requireActivity() throws IllegalStateException when the fragment is not attached
                // to an activity, so call this only while the fragment is attached.
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 5:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 7:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 9:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            case 11:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }

    public final ViewModelStore viewModelStore() {
        int i = this.mode;
        Fragment fragment = this.fragment;
        switch (i) {
            case 1:
                return fragment.requireActivity().getViewModelStore();
            case 4:
                return fragment.requireActivity().getViewModelStore();
            case 6:
                return fragment.requireActivity().getViewModelStore();
            case 8:
                return fragment.requireActivity().getViewModelStore();
            case 10:
                return fragment.requireActivity().getViewModelStore();
            default:
                return fragment.requireActivity().getViewModelStore();
        }
    }

    @Override
    public final Object invoke() {
        // Modes not listed here, including 13 and above and negative values, fall through to the
        // factory branch.
        switch (this.mode) {
            case 0:
                return argumentsOrThrow();
            case 1:
                return viewModelStore();
            case 2:
                return viewModelFactory();
            case 3:
                return argumentsOrThrow();
            case 4:
                return viewModelStore();
            case 5:
                return viewModelFactory();
            case 6:
                return viewModelStore();
            case 7:
                return viewModelFactory();
            case 8:
                return viewModelStore();
            case 9:
                return viewModelFactory();
            case 10:
                return viewModelStore();
            case 11:
                return viewModelFactory();
            case 12:
                return viewModelStore();
            default:
                return viewModelFactory();
        }
    }
}
