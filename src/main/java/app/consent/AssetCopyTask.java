/*
 * Coroutine body for a SplashFragment that first deletes .mp4 files from the app's
 * "downloaded_files" directory and then copies each asset listed in the fragment's videoFileNames
 * into that directory. The copy reports to the fragment's view model after each asset is written.
 * invoke gets a fresh task from create and runs invokeSuspend with Unit, and all the work happens
 * in that one call with no suspension point. Every failure is printed and swallowed, so the
 * coroutine always finishes with Unit.
 */
package app.consent;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.splash.SplashFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

public final class AssetCopyTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SplashFragment fragment;

    public AssetCopyTask(SplashFragment fragment, Continuation completion) {
        // Arity 2 matches the two arguments of invoke: the coroutine scope and the continuation.
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        // Builds a fresh task through create and starts it with Unit.
        return ((AssetCopyTask)create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        // Rethrows if the resume value is a failure result, so the body only runs on a normal
        // start.
        ResultKt.throwOnFailure(arg);
        // requireActivity throws if the fragment is not attached when this runs, before either try
        // block.
        File downloadDir = new File(fragment.requireActivity().getFilesDir(), "downloaded_files");

        // Remove previously copied videos before copying the assets again.
        try {

            if (downloadDir.exists() && downloadDir.isDirectory()) {
                File[] files = downloadDir.listFiles();
                // listFiles gives null on an I/O error, and the cleanup is then skipped.
                if (files != null) {
                    for (File file : files) {
                        if (file.isFile()) {

                            String name = file.getName();
                            Intrinsics.checkNotNullExpressionValue(name, "file.name");
                            if (name.endsWith(".mp4")) {
                                file.delete();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failed cleanup is only printed, and the copy below still runs.
            e.printStackTrace();
        }

        try {
            if (!downloadDir.exists()) {
                // If this fails, opening each output stream throws, and the per-file handler
                // catches it.
                downloadDir.mkdir();
            }

            Iterable fileNamesP2 = fragment.videoFileNames;
            for (Object element : fileNamesP2) {

                String name = (String)element;
                // The asset name is used as the destination file name too, so a name with
                // subfolders needs those folders under downloadDir.
                InputStream inputStream = fragment.requireActivity().getAssets().open(name);
                Intrinsics.checkNotNullExpressionValue(inputStream, "activity.assets.open(fileName)");
                File destinationFile = new File(downloadDir, name);

                try (inputStream;
                     FileOutputStream outputStream = new FileOutputStream(destinationFile)) {
                    // Copies in 4096-byte chunks until read returns -1. For example, a 10000-byte
                    // asset takes writes of 4096, 4096 and 1808 bytes.
                    byte[] buffer = new byte[4096];
                    while (true) {
                        int bytesRead = inputStream.read(buffer);
                        if (bytesRead == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, bytesRead);
                    }
                    inputStream.close();
                    outputStream.flush();
                    outputStream.close();
                    // Reached only after a file is fully written, so there is one notification per
                    // copied asset and none for a failed one.
                    fragment.getViewModel().onAssetCopied();
                } catch (Exception e) {
                    // A failing asset is logged, and the loop moves on to the next name.
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The new instance keeps the same fragment but is bound to the new completion; the scope
        // argument is not used.
        return new AssetCopyTask(this.fragment, completion);
    }
}
