/*
 * Coroutine body that, once started, returns the Boolean result of popBackStack() on the
 * fragment's NavController as the coroutine's value.
 */
package app.melvania;

import androidx.navigation.fragment.NavHostFragment;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.MelvaNiaPlayerFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Makes the same NavHostFragment.findNavController(fragment).popBackStack() call that SavedEventHandler mode 0 makes, but without its
 * visibility and destination checks.
 */
public final class GlideClearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MelvaNiaPlayerFragment fragment;

    public GlideClearCoroutine(MelvaNiaPlayerFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation through create, runs its body at
        // once with Unit, and returns whatever the body returns.
        return ((GlideClearCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GlideClearCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed value is a failure, so the pop never runs after an error.
        ResultKt.throwOnFailure(obj);
        // findNavController throws IllegalStateException when the fragment does not sit under a
        // NavController.
        return NavHostFragment.findNavController(this.fragment).popBackStack();
    }
}
