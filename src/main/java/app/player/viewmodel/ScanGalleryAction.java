/*
 * A coroutine body that drives the saved-gallery listing. It first publishes a loading state, then
 * runs LoadFilesAction on the IO dispatcher, and publishes whatever that returns to filesResult.
 * The label field lets invokeSuspend resume after the IO call without publishing the loading state
 * a second time.
 */
package app.player.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Lists the app folder on the IO dispatcher (LoadFilesAction) and posts the result
 * (FilesResult or EmptyResult) to filesResult, after a LoadingResult.
 */
public final class ScanGalleryAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryViewModel viewModel;
    /**
     * 0 on first entry and 1 once the IO call has been started; the else branch below handles the
     * resume.
     */
    public int label;

    public ScanGalleryAction(GalleryViewModel galleryViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = galleryViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScanGalleryAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ScanGalleryAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            // Published before the IO work, on the caller's dispatcher, so observers show loading
            // right away.
            this.viewModel.filesResult.setValue(new LoadingResult());
            this.label = 1;
            result = BuildersKt.withContext(Dispatchers.getIO(), new LoadFilesAction(this.viewModel, null), this);
            if (result == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        // Reached both when withContext finishes without suspending and on resume; result is
        // published as is, with no check of its type.
        this.viewModel.filesResult.setValue(result);
        return Unit.INSTANCE;
    }
}
