/*
 * Coroutine body that deletes one file from disk and its MediaStore row, then asks the view model
 * to rescan the gallery. It reaches the application through the view model's HostContext. It tries
 * a plain delete first, then falls back to the canonical path. It removes the row in the external
 * Files collection whose _data column matches the absolute path.
 */
package app.player.viewmodel;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import contexts.HostContext;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

public final class DeleteFileAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GalleryViewModel viewModel;
    public final File file;

    public DeleteFileAction(GalleryViewModel galleryViewModel, File file, Continuation continuation) {
        super(2, continuation);
        this.viewModel = galleryViewModel;
        this.file = file;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteFileAction(this.viewModel, this.file, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DeleteFileAction deleteFileAction = (DeleteFileAction) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The value from invokeSuspend is dropped, and Unit is returned in its place.
        deleteFileAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        ResultKt.throwOnFailure(result);
        HostContext hostContext = this.viewModel.contextHolder;
        File file = this.file;
        // Throws NullPointerException if contextHolder is null; this happens before the try, so it
        // is not caught.
        hostContext.getClass();
        Intrinsics.checkNotNullParameter(file, "file");
        try {
            // Write permission is requested before deleting. Both calls report failure only
            // through return values, which are ignored, so success is judged by exists() below.
            file.setWritable(true);
            file.delete();
            if (file.exists()) {

                try {
                    file.getCanonicalFile().delete();
                } catch (IOException ignored) {
                    Context context = hostContext.application;
                    ContentResolver contentResolver = context.getContentResolver();
                    Intrinsics.checkNotNullExpressionValue(contentResolver, "application.contentResolver");
                    // Reached only when resolving the canonical path throws IOException.
                    contentResolver.delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{file.getAbsolutePath()});
                }
            }
            Context context2 = hostContext.application;
            ContentResolver contentResolver2 = context2.getContentResolver();
            Intrinsics.checkNotNullExpressionValue(contentResolver2, "application.contentResolver");
            // Also remove the entry from the media store
            contentResolver2.delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{file.getAbsolutePath()});
        } catch (Exception exception) {
            // Any failure is printed and swallowed, so the rescan below still runs.
            exception.printStackTrace();
        }
        this.viewModel.scanGallery();
        return Unit.INSTANCE;
    }
}
