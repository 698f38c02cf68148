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
 * into sortOrderFlow, unless a newer listing has been started meanwhile.
 */
public final class PurchasedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryViewModel viewModel;
    public int label;

    public PurchasedAction(GalleryViewModel galleryViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = galleryViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PurchasedAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PurchasedAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            result = BuildersKt.withContext(Dispatchers.getIO(), new DownloadedFilesLoader(this.viewModel.contextHolder, null), this);
            if (result == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        // Published only while no newer listing has been started (GalleryViewModel.onPurchased).
        synchronized (this.viewModel) {
            if (JobKt.isActive(getContext())) this.viewModel.sortOrderFlow.setValue((List<TrendingItem>) result);
        }
        return Unit.INSTANCE;
    }
}
