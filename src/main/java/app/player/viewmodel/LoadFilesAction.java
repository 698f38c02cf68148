package app.player.viewmodel;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.b1_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import checks.Intrinsics;
import comparators.SelectorComparator;
import contexts.HostContext;
import zb.Continuation2;
import dispatch.CoroutineScope;
import functions.CoroutineFunction;
import lambdas.SuspendLambda;
import results.ResultKt;
import sorting.FileSortKey;
import text.TextUtils2;
import units.Unit;

/**
 * Lists the files of the directory returned by b1_2.F() and classifies each one by its MIME type.
 */
public final class LoadFilesAction extends SuspendLambda implements CoroutineFunction {
    public final GalleryViewModel viewModel;

    public LoadFilesAction(GalleryViewModel galleryViewModel, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = galleryViewModel;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new LoadFilesAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Unlike DeleteFileAction, the result of invokeSuspend is returned to the caller.
        return ((LoadFilesAction) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

        ResultKt.throwOnFailure(result);
        HostContext hostContext = this.viewModel.contextHolder;
        hostContext.getClass();
        try {
            ArrayList arrayList = new ArrayList();
            File[] listFiles = b1_2.F().listFiles();
            // listFiles returns null when the path is not a readable directory; that and an empty
            // folder both give EmptyResult.
            if (listFiles != null && !(listFiles.length == 0)) {
                FileSortKey sortKey = FileSortKey.INSTANCE;
                // Order comes from SelectorComparator over FileSortKey and carries into the result
                // list.
                Arrays.sort(listFiles, new SelectorComparator(sortKey, 1));
                for (File file : listFiles) {

                    Context context = hostContext.application;
                    Uri fromFile = Uri.fromFile(file);
                    Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(file)");
                    // getType can return null for a file Uri, and such files fall through to type
                    // 3.
                    String type = context.getContentResolver().getType(fromFile);
                    // 1 = image, 2 = video, 3 = any other type
                    int fileType;
                    if (type != null && TextUtils2.startsWith(type, "image", false)) {
                        fileType = 1;
                    } else if (type != null && TextUtils2.startsWith(type, "video", false)) {
                        fileType = 2;
                    } else {
                        fileType = 3;
                    }
                    Intrinsics.checkNotNullExpressionValue(file, "file");
                    arrayList.add(new FileModel(file, fileType));
                }
                return new FilesResult(new FilesResponse(arrayList));
            }
            return new EmptyResult();
        } catch (Exception exception) {
            return new EmptyResult();
        }
    }
}
