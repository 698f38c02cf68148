/*
 * Runs as a coroutine body that writes a bitmap to a file path as JPEG, asks the media scanner to
 * index the file, and yields a Boolean. create builds a fresh instance bound to a new
 * continuation, invoke pairs create with invokeSuspend, and invokeSuspend does the file work. The
 * bitmap, path and activity are fixed at construction and carried into each created instance.
 */
package app.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.player.viewmodel.MediaScanListener;

import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapSaveTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final String filePath;
    public final Activity activity;

    public BitmapSaveTask(Bitmap bitmap, String filePath, Activity activity, Continuation continuation) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, continuation);
        this.bitmap = bitmap;
        this.filePath = filePath;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; only the three captured fields carry over.
        return new BitmapSaveTask(this.bitmap, this.filePath, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BitmapSaveTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Writes the bitmap as JPEG to the file path and hands it to the media scanner.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed value is a failure result, before any file is touched.
        ResultKt.throwOnFailure(obj);
        String str = this.filePath;
        Bitmap bitmap = this.bitmap;
        // A null bitmap yields FALSE without opening a file.
        if (bitmap != null) {
            boolean z;
            try {
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(str);
                    // Quality 100 is the highest JPEG setting.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    // The scan request is sent before the stream is closed; an exception here
                    // still counts as a failed save.
                    MediaScannerConnection.scanFile(this.activity, new String[]{str.toString()}, null, new MediaScanListener(3));
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        Intrinsics.checkNotNull(fileOutputStream);
                        fileOutputStream.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    // Any Exception from opening, compressing, flushing or scanning closes the
                    // stream and yields FALSE.
                    return Boolean.FALSE;
                } catch (Throwable th) {
                    try {
                        Intrinsics.checkNotNull(fileOutputStream);
                        fileOutputStream.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                    // Errors also close the stream, then propagate to the caller.
                    throw th;
                }
                try {
                    fileOutputStream.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
                z = true;
            } catch (Exception e5) {
                // Exceptions raised while handling a failure inside the inner catch blocks land
                // here and also give FALSE.
                z = false;
            }
            return Boolean.valueOf(z);
        }
        return Boolean.FALSE;
    }
}
