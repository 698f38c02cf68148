/*
 * Pushes the fragment's current audio list into its adapter and hides its progress bar. It is
 * wrapped both as a two-argument Kotlin suspend lambda (create, invoke, invokeSuspend) and as a
 * Runnable, and every entry point ends in invokeSuspend, which reads mAdapter, getAudioItems() and
 * getBinding() from the one fragment it holds.
 */
package app.solnelor;

import app.audio.AudioAdapter;

import android.view.View;
import android.widget.ProgressBar;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.mFragments.SelectAudioFragment;

import app.player.binding.AudioPanelBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class AudioAdapterUpdate extends SuspendLambda implements Function2<Object, Object, Object>, Runnable {
    public final SelectAudioFragment fragment;

    public AudioAdapterUpdate(SelectAudioFragment selectAudioFragment, Continuation continuation) {
        // The 2 passed to SuspendLambda is the arity, matching the two arguments that invoke
        // receives.
        super(2, continuation);
        this.fragment = selectAudioFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each coroutine start gets a new instance bound to the same fragment, so the fragment is
        // the only state the runs share.
        return new AudioAdapterUpdate(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AudioAdapterUpdate) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Run directly on the main thread (loadAudioCoroutine).
    @Override
    public final void run() {
        // Passing Unit means throwOnFailure finds no failure, so the body runs at once on the
        // calling thread with no continuation involved.
        invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        View view = null;
        // Rethrows the exception if the resumed value is a failed Result; for Unit it does
        // nothing.
        ResultKt.throwOnFailure(obj);
        SelectAudioFragment selectAudioFragment = this.fragment;
        AudioAdapter audioAdapter = selectAudioFragment.mAdapter;
        // mAdapter is a Kotlin lateinit property: reading it before assignment throws
        // UninitializedPropertyAccessException, and the throw null never runs.
        if (audioAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        audioAdapter.setItems(selectAudioFragment.getAudioItems());
        AudioPanelBinding audioPanelBinding = selectAudioFragment.getBinding();
        // A null binding or a null progress bar leaves view null, and the hide step is skipped
        // without error.
        ProgressBar progressBar = audioPanelBinding != null ? (ProgressBar) audioPanelBinding.progressBar : null;
        if (progressBar != null) {
            view = progressBar;
        }
        if (view != null) {
            // 8 is View.GONE, so the bar also stops taking layout space.
            view.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
