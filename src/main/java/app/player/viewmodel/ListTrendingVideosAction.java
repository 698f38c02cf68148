/*
 * A coroutine body written as a state machine that loads the bundled trending video list on the IO
 * dispatcher and publishes it to the view model's trendingVideosFlow. create makes a fresh copy
 * bound to a new continuation, and invoke runs that copy. If the IO call suspends, invokeSuspend
 * returns the suspend marker. It is later re-entered with label 1 and the loaded list as its
 * result.
 */
package app.player.viewmodel;

import java.util.List;

import app.prefs.DownloadedFilesLoader;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/**
 * Lists the trending videos copied to filesDir/downloaded_files (DownloadedFilesLoader, on IO)
 * into trendingVideosFlow, unless a newer listing has been started meanwhile.
 */
public final class ListTrendingVideosAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryViewModel viewModel;
    /**
     * 0 on first entry and 1 once the IO load has been issued; it tells invokeSuspend whether it
     * is starting or resuming.
     */
    public int label;

    public ListTrendingVideosAction(GalleryViewModel galleryViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = galleryViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ListTrendingVideosAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ListTrendingVideosAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            // Rethrows if the coroutine was started with a failure, before any work is done.
            ResultKt.throwOnFailure(result);
            // Set before the call, so that a resume after suspension takes the else branch instead
            // of loading again.
            this.label = 1;
            result = BuildersKt.withContext(Dispatchers.getIO(), new DownloadedFilesLoader(this.viewModel.contextHolder, null), this);
            if (result == suspended) {
                return suspended;
            }
        } else {
            // On resume, result is either the loaded list or a failure wrapper; a failure is
            // rethrown here and nothing is published.
            ResultKt.throwOnFailure(result);
        }
        // Published only while no newer listing has been started (GalleryViewModel.onPurchased).
        synchronized (this.viewModel) {
            // isActive turns false once this coroutine's job is cancelled, so a cancelled listing
            // writes nothing; the unchecked cast takes the loader's result to be a list of
            // TrendingItem.
            if (JobKt.isActive(getContext())) this.viewModel.trendingVideosFlow.setValue((List<TrendingItem>) result);
        }
        return Unit.INSTANCE;
    }
}
