/*
 * Single-argument function used to handle one-shot Events; it acts only when the content is a true
 * value. Mode 0 pops the player fragment off the navigation back stack, and any other mode resets
 * the player and opens audio selection. A null or false content is ignored in both modes.
 */
package app.melvania;

import androidx.navigation.fragment.NavHostFragment;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.MelvaNiaPlayerFragment;

import androidx.navigation.NavDestination;

import app.player.viewmodel.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SavedEventHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final int mode;
    public final MelvaNiaPlayerFragment fragment;

    public SavedEventHandler(MelvaNiaPlayerFragment melvaNiaPlayerFragment, int i) {
        super(1);
        this.mode = i;
        this.fragment = melvaNiaPlayerFragment;
    }

    public final void handleEvent(Event event) {
        int i = this.mode;
        MelvaNiaPlayerFragment fragment = this.fragment;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) event.getContentIfNotHandled();
                if (bool != null && bool.booleanValue()) {
                    fragment.getClass();
                    try {
                        // The try catches and prints any exception from the navigation lookup, for
                        // example when no NavController is found.
                        if (fragment.isVisible()) {
                            // Pop only while the player is the current destination.
                            NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                            if (destination != null && destination.getId() == R.id.galleryPlayerFragment) {
                                NavHostFragment.findNavController(fragment).popBackStack();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                Boolean bool2 = (Boolean) event.getContentIfNotHandled();
                if (bool2 != null && bool2.booleanValue()) {
                    // Both calls run, in this order, only for a true value; they are outside any
                    // try, so their exceptions reach the caller.
                    fragment.resetPlayer();
                    fragment.openSelectAudio();
                }
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Both modes cast the argument to Event, so any other type throws ClassCastException; the
        // result is always Unit.
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                handleEvent((Event) obj);
                return unit;
            default:
                handleEvent((Event) obj);
                return unit;
        }
    }
}
