/*
 * Shared view model that holds the app's screen state as LiveData and StateFlow streams, plus the
 * work that fills them. The constructor gives most event streams an initial Event(false), so an
 * observer that attaches first can take one unhandled false. It then starts the trending-video
 * listing. scanGallery, loadTrendingVideos and moveFile launch the ScanGalleryAction,
 * ListTrendingVideosAction and MoveFileAction bodies, either on the view model's scope or through
 * the caller's continuation. The delete action reads contextHolder and calls scanGallery when it
 * finishes. Observers share these objects, so a value set by one screen is seen by every screen
 * that uses the same instance.
 */
package app.player.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModelKt;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import contexts.HostContext;

public final class GalleryViewModel extends AndroidViewModel {

    /**
     * Gives the coroutine bodies the Application; the delete and file-listing actions read its
     * application field.
     */
    public final HostContext contextHolder;

    public final MutableLiveData filesLiveData;

    public final MutableLiveData imagesLiveData;

    public final MutableLiveData<Event<Boolean>> videosLiveData;

    public final MutableLiveData<Integer> progressLiveData;

    /**
     * Same object as progressLiveData, created with value 0, so a value set through either name is
     * seen through the other.
     */
    public final MutableLiveData<Integer> progressState;
    public boolean isLoading;
    public boolean canLoadMore;

    // File-list results of scanGallery (LoadingResult, FilesResult, EmptyResult): the gallery grid and the
    // camera's gallery thumbnail read them.
    public final MutableLiveData filesResult;

    /**
     * Raw MutableLiveData with no type argument, so the values it carries are unchecked Objects.
     */
    public final MutableLiveData shareResult;

    public final MutableLiveData renameResult;

    public final MutableLiveData trimResult;

    public String lastQuery;

    public final MutableLiveData errorLiveData;

    // The file the file-info sheet shows.
    public final MutableStateFlow<FileModel> infoFile;

    /**
     * timerMode starts as "SIMPLE" and isFlashOn starts false.
     */
    public final MutableStateFlow<String> timerMode;

    public final MutableStateFlow<Boolean> isFlashOn;

    public final MutableLiveData<Event<Boolean>> seekLiveData;

    public final MutableLiveData<Event<Boolean>> volumeLiveData;

    /**
     * Unlike its neighbours, this stream is created without a value, so observers get nothing
     * until one is set.
     */
    public final MutableLiveData<Event<Boolean>> muteLiveData;

    public final MutableLiveData<Event<Boolean>> loopLiveData;

    public final MutableLiveData<Event<Boolean>> shuffleLiveData;

    public final MutableLiveData<Event<Boolean>> favoriteLiveData;

    public final MutableLiveData<Event<Boolean>> hiddenLiveData;

    public final MutableLiveData<Event<Boolean>> lockedLiveData;

    public final MutableLiveData<Event<Boolean>> selectedLiveData;

    public final MutableLiveData<Event<Boolean>> pinnedLiveData;

    public final MutableLiveData<Event<Boolean>> archivedLiveData;

    public final MutableLiveData<Event<Boolean>> starredLiveData;

    public final MutableLiveData<Event<Boolean>> trashedLiveData;

    public final MutableLiveData<Event<Boolean>> sharedLiveData;

    public final MutableLiveData<Event<Boolean>> exportedLiveData;

    public final MutableLiveData<Event<Boolean>> importedLiveData;

    public final MutableLiveData<Event<Boolean>> syncedLiveData;

    public final MutableLiveData<Event<Boolean>> downloadedLiveData;

    public final MutableLiveData<Event<Boolean>> copiedLiveData;

    public final MutableLiveData<Event<Boolean>> movedLiveData;

    public final MutableStateFlow<String> selectedLanguageName;

    public String selectedLanguageCode;

    /**
     * Starts as an empty list; as a StateFlow it always holds a value, so a collector reads it at
     * once.
     */
    public final MutableStateFlow<List<TrendingItem>> trendingVideosFlow;

    public final MutableLiveData<Event<Boolean>> resultLiveData;

    public final MutableLiveData<Event<Boolean>> retryLiveData;

    /**
     * Unlike the Boolean streams, this one carries a String and starts with Event("SHOW").
     */
    public final MutableLiveData<Event<String>> showLiveData;

    public final MutableLiveData<Event<Boolean>> hideLiveData;

    public final MutableLiveData<Event<Boolean>> resumeLiveData;

    public final MutableLiveData<Event<Boolean>> pauseLiveData;

    public final MutableLiveData<Event<Boolean>> stopLiveData;

    public final MutableLiveData<Event<Boolean>> replayLiveData;

    public final MutableLiveData<Event<Boolean>> rateLiveData;

    public final MutableLiveData<Event<Boolean>> reportLiveData;

    public final MutableLiveData<Event<Boolean>> previewLiveData;

    public final MutableLiveData<Event<Boolean>> thumbnailLiveData;

    /**
     * Created last in the constructor, after loadTrendingVideos has already launched.
     */
    public final MutableLiveData<Boolean> visibilityLiveData;

    // Gallery tab ("All", "Photos" or "Videos"), camera state and navigation requests.
    public final MutableLiveData<String> selectedOptionItemLiveData = new MutableLiveData<>();
    public final MutableLiveData<Event<Boolean>> cameraOpenedLiveData = new MutableLiveData<>();
    /**
     * These are plain fields, not streams, so changing them notifies no observer.
     */
    public String pendingAction = "";
    public boolean isFirstClick = true;
    public boolean fromGallery;

    /** The same object as favoriteLiveData (the gallery's after-ad event). */
    public final MutableLiveData<Event<Boolean>> liveEvent;

    // Dashboard streams (DashboardActivity and its handlers).
    public final MutableLiveData<Event<Boolean>> notificationPermissionLiveData = new MutableLiveData();
    /**
     * Like notificationPermissionLiveData, these streams are created empty, so observers are not
     * called until a value is set.
     */
    public final MutableLiveData<Event<Boolean>> positionLiveData = new MutableLiveData();
    /** Posted by the language screen on every resume. */
    public final MutableLiveData<Event<Boolean>> pageResumeLiveData = new MutableLiveData();
    public final MutableLiveData<Event<Boolean>> durationLiveData = new MutableLiveData();
    public final MutableLiveData<Event<Boolean>> restoreLiveData = new MutableLiveData();
    /**
     * Carries a plain String, not an Event, so every observer sees each value, and an observer
     * that attaches again sees the last value again.
     */
    public final MutableLiveData<String> eventLiveData = new MutableLiveData();
    public final MutableLiveData<Event<Boolean>> cameraResumed = new MutableLiveData();
    public final MutableLiveData<Event<Boolean>> fileDeleted = new MutableLiveData();

    public GalleryViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.filesLiveData = new MutableLiveData();
        this.imagesLiveData = new MutableLiveData();
        this.videosLiveData = new MutableLiveData();

        MutableLiveData<Integer> mutableLiveData = new MutableLiveData(0);
        this.progressLiveData = mutableLiveData;
        this.progressState = mutableLiveData;
        this.isLoading = true;
        this.canLoadMore = true;
        this.filesResult = new MutableLiveData();
        this.shareResult = new MutableLiveData();
        this.renameResult = new MutableLiveData();
        this.trimResult = new MutableLiveData();
        this.errorLiveData = new MutableLiveData();
        // infoFile starts as null, so its collectors must handle having no file.
        this.infoFile = StateFlowKt.MutableStateFlow(null);
        this.timerMode = StateFlowKt.MutableStateFlow("SIMPLE");

        this.isFlashOn = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // Each Event(false) is a separate object, so handling one stream's event leaves the others
        // unhandled.
        this.seekLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.volumeLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.muteLiveData = new MutableLiveData();
        this.loopLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.shuffleLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.favoriteLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.liveEvent = this.favoriteLiveData;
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
        this.selectedLanguageName = StateFlowKt.MutableStateFlow("");
        this.selectedLanguageCode = "";
        // contextHolder must be set before loadTrendingVideos launches work that may read it.
        this.contextHolder = new HostContext(application);
        this.trendingVideosFlow = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.resultLiveData = new MutableLiveData(new Event(Boolean.FALSE));
        this.retryLiveData = new MutableLiveData(new Event(Boolean.FALSE));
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
        // Starts the first listing while the constructor is still running; the job is stored in
        // listing.
        loadTrendingVideos();
        this.visibilityLiveData = new MutableLiveData();
    }

    /**
     * Suspending call in continuation-passing form: it runs MoveFileAction on Dispatchers.Default
     * and passes the caller's continuation along. If withContext suspends, it returns the
     * COROUTINE_SUSPENDED marker, which must be handed back unchanged so the caller suspends too.
     * Otherwise the move has finished and Unit is returned.
     */
    public final Object moveFile(File file, File destination, Continuation continuation) {
        Object withContext = BuildersKt.withContext(Dispatchers.getDefault(), new MoveFileAction(file, destination, this, null), continuation);
        if (withContext == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return withContext;
        }
        return Unit.INSTANCE;
    }

    // The running listing of the trending videos; each new listing cancels it.
    private Job listing;

    /**
     * synchronized so two callers cannot both read the old job and leave one listing uncancelled.
     * cancel(null) asks the previous job to stop but does not wait for it, so for a while the old
     * and new listings may both run.
     */
    public final synchronized void loadTrendingVideos() {
        if (this.listing != null) this.listing.cancel(null);
        this.listing = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new ListTrendingVideosAction(this, null));
    }

    /**
     * Each call launches its own scan and keeps no handle to it, so no scan is cancelled;
     * DeleteFileAction calls this after every delete attempt.
     */
    public final void scanGallery() {
        // The scope's own dispatcher (main) is used.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScanGalleryAction(this, null));
    }

    public final void setFromGallery(boolean fromGallery) {
        this.fromGallery = fromGallery;
    }

    // Trending videos copied from the assets are listed again.
    public final void onAssetCopied() {
        // Same as calling loadTrendingVideos directly, so a listing already in progress is
        // cancelled first.
        loadTrendingVideos();
    }

    // Device audio files for the select-audio screen (MediaStore query in LoadAudioCoroutine).
    public final List<AudioModel> loadAudioFiles(Context context) {
        // Not a suspend function: the query runs on the calling thread, and the list is returned
        // when it finishes.
        return app.solnelor.LoadAudioCoroutineKt.queryAudioFiles(context);
    }

    public final void setProgressVisible(boolean visible) {
        // LiveData.setValue must run on the main thread, and it notifies active observers before
        // returning.
        this.visibilityLiveData.setValue(visible);
    }

}
