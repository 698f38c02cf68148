/*
 * Coroutine body that lists the files of the File returned by b1_2.F(), newest first, and wraps
 * them as FileModel entries in a FilesResult. Each file's type code comes from a MIME type guessed
 * from its name. A null or empty listing, or any exception during the listing, gives EmptyResult
 * instead.
 */
package app.player.viewmodel;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.b1_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import contexts.HostContext;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class LoadFilesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryViewModel viewModel;

    public LoadFilesAction(GalleryViewModel galleryViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = galleryViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadFilesAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Unlike the delete action, this returns the listing result from invokeSuspend to the
        // caller.
        return ((LoadFilesAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        ResultKt.throwOnFailure(result);
        HostContext hostContext = this.viewModel.contextHolder;
        // Throws NullPointerException if contextHolder is null; this happens before the try, so
        // that case is not turned into EmptyResult.
        hostContext.getClass();
        try {
            ArrayList arrayList = new ArrayList();
            // listFiles gives null when the path is not a readable directory; that case joins the
            // empty case below.
            File[] listFiles = b1_2.F().listFiles();
            if (listFiles != null && !(listFiles.length == 0)) {
                // Newest first by last-modified time; the order carries into the result list.
                Arrays.sort(listFiles, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
                for (File file : listFiles) {

                    Context context = hostContext.application;
                    Uri fromFile = Uri.fromFile(file);
                    Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(file)");
                    // The type is guessed from the file name (getType gives null for a file Uri);
                    // unknown names fall through to type 3.
                    String type = java.net.URLConnection.guessContentTypeFromName(file.getName());
                    // 1 = image, 2 = video, 3 = any other type
                    int fileType;
                    // The prefix test is case-sensitive: "image/png" gives 1, "video/mp4" gives 2,
                    // and "text/plain" or a null guess gives 3.
                    if (type != null && StringsKt.startsWith(type, "image", false)) {
                        fileType = 1;
                    } else if (type != null && StringsKt.startsWith(type, "video", false)) {
                        fileType = 2;
                    } else {
                        fileType = 3;
                    }
                    Intrinsics.checkNotNullExpressionValue(file, "file");
                    arrayList.add(new FileModel(file, fileType));
                }
                // The list keeps the sorted order, so index 0 is the most recently modified file.
                return new FilesResult(new FilesResponse(arrayList));
            }
            return new EmptyResult();
        } catch (Exception exception) {
            // A failure anywhere in listing, sorting or guessing drops the partial list and
            // reports the same result as an empty folder.
            return new EmptyResult();
        }
    }
}
