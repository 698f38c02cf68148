/*
 * A single-step coroutine body that moves one file to a destination path and then asks the media
 * scanner to index the destination. It makes no suspending call, so it needs no label. create
 * rebuilds it with the same file, destination and view model. Every exception during the move is
 * caught and printed, so a failed move ends the coroutine normally and skips the scan.
 */
package app.player.viewmodel;

import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Moves a file into place (rename, or copy then delete across file systems) and has the media
 * scanner index the new path.
 */
public final class MoveFileAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final File destination;
    public final GalleryViewModel viewModel;

    public MoveFileAction(File file, File destination, GalleryViewModel galleryViewModel, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.destination = destination;
        this.viewModel = galleryViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MoveFileAction(this.file, this.destination, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MoveFileAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            File parent = this.destination.getParentFile();
            // Creates missing parent folders first, because both the rename and the stream copy
            // fail when the destination's folder is absent; the mkdirs result is not checked.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // renameTo reports failure by returning false rather than throwing, for example across
            // file systems; only then is the copy path taken.
            if (!this.file.renameTo(this.destination)) {
                try (FileChannel in = new FileInputStream(this.file).getChannel();
                     FileChannel out = new FileOutputStream(this.destination).getChannel()) {
                    in.transferTo(0, in.size(), out);
                } catch (Exception copyError) {
                    // Removes a partly written destination so that a failed copy leaves only the
                    // source, then rethrows to the outer catch.
                    this.destination.delete();
                    throw copyError;
                }
                // Reached only when the copy block finished without error, so the source is never
                // deleted before its bytes were transferred.
                this.file.delete();
            }
            // Passes null MIME types, so the scanner infers the type from the file extension of
            // the absolute destination path.
            MediaScannerConnection.scanFile(this.viewModel.contextHolder.application, new String[]{this.destination.getAbsolutePath()}, null, new MediaScanListener(0));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
