package app.player.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.io.File;

import checks.Intrinsics;
import contexts.HostContext;
import zb.Continuation2;
import defaults.EmptyValues;
import dispatch.Dispatchers;
import flows.MutableStateFlow;
import helpers.CoroutineLauncher;
import scopes.BundleKt;
import states.SuspendState;
import units.Unit;

/**
 * Holds gallery and player screen state; file work runs in coroutines that use contextHolder to
 * reach the application.
 */
public final class GalleryViewModel extends AndroidViewModel {

    public final HostContext contextHolder;

    public final MutableLiveData filesLiveData;

    public final MutableLiveData imagesLiveData;

    public final MutableLiveData videosLiveData;

    public final MutableLiveData<Integer> progressLiveData;

    /**
     * This is the same object as progressLiveData, so a value set through either is seen by
     * observers of both.
     */
    public final MutableLiveData<Integer> progressState;
    public boolean isLoading;
    public boolean canLoadMore;

    public final MutableLiveData deleteResult;

    public final MutableLiveData shareResult;

    public final MutableLiveData renameResult;

    public final MutableLiveData trimResult;

    public String lastQuery;

    public final MutableLiveData errorLiveData;

    public final MutableStateFlow searchQuery;

    public final MutableStateFlow sortMode;

    public final MutableStateFlow isPlaying;

    public final MutableLiveData<Event> seekLiveData;

    public final MutableLiveData<Event> volumeLiveData;

    public final MutableLiveData<Event> muteLiveData;

    public final MutableLiveData<Event> loopLiveData;

    public final MutableLiveData<Event> shuffleLiveData;

    public final MutableLiveData<Event> favoriteLiveData;

    public final MutableLiveData<Event> hiddenLiveData;

    public final MutableLiveData<Event> lockedLiveData;

    public final MutableLiveData<Event> selectedLiveData;

    public final MutableLiveData<Event> pinnedLiveData;

    public final MutableLiveData<Event> archivedLiveData;

    public final MutableLiveData<Event> starredLiveData;

    public final MutableLiveData<Event> trashedLiveData;

    public final MutableLiveData<Event> sharedLiveData;

    public final MutableLiveData<Event> exportedLiveData;

    public final MutableLiveData<Event> importedLiveData;

    public final MutableLiveData<Event> syncedLiveData;

    public final MutableLiveData<Event> downloadedLiveData;

    public final MutableLiveData<Event> copiedLiveData;

    public final MutableLiveData<Event> movedLiveData;

    public final MutableStateFlow pathFlow;

    public String currentPath;

    public final MutableStateFlow sortOrderFlow;

    public final MutableLiveData<Event> resultLiveData;

    public final MutableLiveData<Event> retryLiveData;

    public final MutableLiveData<Event> showLiveData;

    public final MutableLiveData<Event> hideLiveData;

    public final MutableLiveData<Event> resumeLiveData;

    public final MutableLiveData<Event> pauseLiveData;

    public final MutableLiveData<Event> stopLiveData;

    public final MutableLiveData<Event> replayLiveData;

    public final MutableLiveData<Event> rateLiveData;

    public final MutableLiveData<Event> reportLiveData;

    public final MutableLiveData<Event> previewLiveData;

    public final MutableLiveData<Event> thumbnailLiveData;

    public final MutableLiveData<Boolean> visibilityLiveData;

    public GalleryViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.filesLiveData = new MutableLiveData();
        this.imagesLiveData = new MutableLiveData();
        this.videosLiveData = new MutableLiveData();

        // Progress starts at 0, so observers get a value straight away.
        MutableLiveData<Integer> mutableLiveData = new MutableLiveData(0);
        this.progressLiveData = mutableLiveData;
        this.progressState = mutableLiveData;
        // Both flags start true until loading work changes them.
        this.isLoading = true;
        this.canLoadMore = true;
        this.deleteResult = new MutableLiveData();
        this.shareResult = new MutableLiveData();
        this.renameResult = new MutableLiveData();
        this.trimResult = new MutableLiveData();
        this.errorLiveData = new MutableLiveData();
        this.searchQuery = com.bumptech.glide.e_2.a(null);
        // The sort mode starts as "SIMPLE" and the search query starts as null.
        this.sortMode = com.bumptech.glide.e_2.a("SIMPLE");

        this.isPlaying = com.bumptech.glide.e_2.a(Boolean.FALSE);
        // Each Event starts wrapping FALSE, so the first observer receives one unhandled value;
        // muteLiveData starts with no value at all.
        this.seekLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.volumeLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.muteLiveData = new MutableLiveData();
        this.loopLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.shuffleLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.favoriteLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.hiddenLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.lockedLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.selectedLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.pinnedLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.archivedLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.starredLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.trashedLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.sharedLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.exportedLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.importedLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.syncedLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.downloadedLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.copiedLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.movedLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.pathFlow = com.bumptech.glide.e_2.a("");
        this.currentPath = "";
        // contextHolder must be set before onPurchased launches work that may read it.
        this.contextHolder = new HostContext(application);
        this.sortOrderFlow = com.bumptech.glide.e_2.a(EmptyValues.EMPTY);
        this.resultLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.retryLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        // Unlike the others, showLiveData starts with the string "SHOW" instead of FALSE.
        this.showLiveData = new MutableLiveData(new Event("SHOW"));
        this.hideLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.resumeLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.pauseLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.stopLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.replayLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.rateLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.reportLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.previewLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.thumbnailLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.lastQuery = "";
        // Launched from the constructor, so the fields assigned above are in place when the
        // coroutine starts.
        onPurchased();
        this.visibilityLiveData = new MutableLiveData();
    }

    /**
     * Runs MoveFileAction on Dispatchers.Default; it returns COROUTINE_SUSPENDED while suspended
     * and Unit once done, following the Kotlin suspend convention.
     */
    public final Object moveFile(File file, File destination, Continuation2 continuation) {
        Object withContext = CoroutineLauncher.withContext(continuation, Dispatchers.Default, new MoveFileAction(file, destination, this, null));
        if (withContext == SuspendState.COROUTINE_SUSPENDED) {
            return withContext;
        }
        return Unit.INSTANCE;
    }

    public final void onPurchased() {
        // Mask 2 leaves the start argument at its default, so the 0 passed is only a placeholder.
        CoroutineLauncher.launch$default(BundleKt.getViewModelScope(this), Dispatchers.Default, 0, new PurchasedAction(this, null), 2);
    }

    public final void scanGallery() {
        // Mask 3 leaves both context and start at their defaults, so null and 0 are placeholders
        // and the scope's own dispatcher is used.
        CoroutineLauncher.launch$default(BundleKt.getViewModelScope(this), null, 0, new ScanGalleryAction(this, null), 3);
    }

    public final void setProgressVisible(boolean visible) {
        this.visibilityLiveData.j(visible);
    }

}
