/*
 * Serves as a single callback object for many interfaces: camera image arrival, session event
 * encoding, task completion, consent failure, task continuation, async transforms, ad impressions
 * and App Set ID success. The constructor stores a target and an int kind, and each interface
 * method casts target to the type its branch needs. transform, onConsentInfoUpdateFailure, then
 * and onSuccess ignore kind entirely, while the other methods switch on it. A caller must pair
 * kind and target with the interface the instance is registered under, or the callback fails with
 * ClassCastException when it fires.
 */
package app.session;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import callbacks.ResultCallback;

import cameracontrol.CaptureStates;
import cameracontrol.FlashTask;
import cameracontrol.PreCaptureTask;
import cameracontrol.ResultChecker;
import cameracontrol.ResultWaiter;
import cameracontrol.ZslController;

import cameracore.CameraInitializer;
import cameracore.CaptureException;
import cameracore.CapturedImage;
import cameracore.ImageQueue;

import cameraimpl.ImageAvailableListener;
import cameraimpl.ImageSource;

import camerautils.CameraUtils;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.splash.SplashFragment;
import com.vungle.ads.internal.q0;
import com.vungle.ads.s1_2;

import concurrent.ResultFuture;

import encoding.TaskContinuation;

import futures.AsyncTransform;

import imagecapture.DialogBinding;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import messaging.IntentDispatcher;
import messaging.MessageIntentService;
import messaging.WakefulIntents;

import sessions.SessionEvent;
import sessions.SessionEventEncoding;
import sessions.SessionEventLogger;

import transport.PayloadTransformer;

// Shared callback; the behaviour of each method is selected by kind.
public final class MultiCallback implements SuccessContinuation, ResultCallback, PayloadTransformer,
        ConsentInformation.OnConsentInfoUpdateFailureListener, q0, OnSuccessListener, OnCompleteListener, AsyncTransform, ImageAvailableListener {
    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onImageAvailable(ImageSource imageSource) {
        ZslController zslController;
        switch (this.kind) {
            case 0:
                zslController = (ZslController) this.target;
                zslController.getClass();
                try {
                    // A null image means nothing is ready, and nothing is enqueued.
                    CapturedImage latestImage = imageSource.acquireLatestImage();
                    if (latestImage != null) {
                        zslController.imageBuffer.enqueue(latestImage);
                    }
                    return;
                } catch (IllegalStateException e) {
                    CameraUtils.logError("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
                    return;
                }
            case 1:
                // pendingCount is raised under the queue's lock before process runs, so the count
                // already includes this image while it is handled.
                synchronized (((ImageQueue) this.target).lock) {
                    ((ImageQueue) this.target).pendingCount++;
                }
                ((ImageQueue) this.target).process(imageSource);
                return;
            // Kind 2 and any unlisted kind treat target as a DialogBinding.
            case 2:
            default:
                DialogBinding binding = (DialogBinding) this.target;
                binding.getClass();
                try {
                    CapturedImage strayImage = imageSource.acquireLatestImage();
                    // A stray image is closed after logging so its buffer goes back to the source;
                    // every path, including the exception, runs checkMainThread and then passes
                    // binding.inFlightRequest to c_2.u.
                    if (strayImage != null) {
                        CameraUtils.checkMainThread();
                        com.mbridge.msdk.d.c_2.u(binding.inFlightRequest);
                        CameraUtils.logWarning("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + strayImage);
                        strayImage.close();
                    } else {
                        new CaptureException("Failed to acquire latest image", (Throwable) null);
                        CameraUtils.checkMainThread();
                        com.mbridge.msdk.d.c_2.u(binding.inFlightRequest);
                    }
                    return;
                } catch (IllegalStateException e) {
                    new CaptureException("Failed to acquire latest image", e);
                    CameraUtils.checkMainThread();
                    com.mbridge.msdk.d.c_2.u(binding.inFlightRequest);
                    return;
                }
        }
    }

    /**
     * Ignores kind and always treats target as a SessionEventLogger: the event is written as text
     * by SessionEventEncoding.ENCODER, logged at debug level under EventGDTLogger, and returned as
     * UTF-8 bytes.
     */
    @Override
    public Object transform(Object obj) {
        SessionEventLogger logger = (SessionEventLogger) this.target;
        SessionEvent event = (SessionEvent) obj;
        logger.getClass();
        TaskContinuation encoder = SessionEventEncoding.ENCODER;
        encoder.getClass();
        StringWriter stringWriter = new StringWriter();
        try {
            encoder.encode(event, stringWriter);
        } catch (IOException e) {
        }
        String json = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(json, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
        Log.d("EventGDTLogger", "Session Event: ".concat(json));
        Charset charset = Charsets.UTF_8;
        byte[] bytes = json.getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    @Override
    public void onComplete(Task task) {
        // Kind 0 completes a wakeful Intent, kind 1 sets the service's result source to null, and
        // any other kind cancels a ScheduledFuture.
        switch (this.kind) {
            case 0:
                WakefulIntents.complete((Intent) this.target);
                return;
            case 1:
                int dispatchCount = IntentDispatcher.dispatchCount;
                ((MessageIntentService) this.target).resultSource.trySetResult(null);
                return;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    /**
     * The FormError is not inspected; a failed consent update still calls onConsentFlowFinished on
     * the splash fragment.
     */
    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        boolean adsInitialized = SplashFragment.adsInitialized;
        ((SplashFragment) this.target).onConsentFlowFinished();
    }

    /**
     * Discards the incoming value and returns an already-completed Task holding the PendingRequest
     * kept as target.
     */
    @Override
    public Task then(Object obj) {
        return Tasks.forResult((PendingRequest) this.target);
    }

    /**
     * Kind 0 handles a PreCaptureTask, kind 1 a FlashTask, and any other kind returns the
     * CameraInitializer's initFuture regardless of the input.
     */
    @Override
    public ResultFuture apply(Object obj) {
        ResultChecker checker;
        Set states;
        switch (this.kind) {
            case 0:
                PreCaptureTask preCaptureTask = (PreCaptureTask) this.target;
                Boolean bool = (Boolean) obj;
                preCaptureTask.getClass();
                // Both null and false take this branch, since only Boolean.TRUE.equals decides it.
                if (!Boolean.TRUE.equals(bool)) {
                    return androidx.camera.extensions.internal.sessionprocessor.f_2.n(null);
                }
                preCaptureTask.getClass();
                checker = new ResultChecker(1);
                states = CaptureStates.KNOWN_STATES;
                new ResultWaiter(0L, checker);
                preCaptureTask.getClass();
                throw null;
            case 1:
                // Unlike kind 0, which builds its waiter with 0L, this branch passes
                // FlashTask.timeout and a ResultChecker built with 4.
                int retryCount = FlashTask.retryCount;
                ((FlashTask) this.target).getClass();
                checker = new ResultChecker(4);
                states = CaptureStates.KNOWN_STATES;
                new ResultWaiter(FlashTask.timeout, checker);
                ((FlashTask) this.target).getClass();
                throw null;
            default:
                androidx.camera.lifecycle.c_2 provider = androidx.camera.lifecycle.c_2.g;
                return ((CameraInitializer) this.target).initFuture;
        }
    }

    @Override
    public void onImpression(View view) {
        // Only kind 4 routes to j0_2.a; every other kind treats target as s1_2, so an instance
        // built with kind 4 must hold a j0_2.
        switch (this.kind) {
            case 4:
                com.vungle.ads.j0_2.a((com.vungle.ads.j0_2) this.target, view);
                return;
            default:
                s1_2.c((s1_2) this.target, view);
                return;
        }
    }

    /**
     * Ignores kind and passes the target and the received AppSetIdInfo to b_2.b.
     */
    @Override
    public void onSuccess(Object obj) {
        com.vungle.ads.internal.platform.b_2.b((com.vungle.ads.internal.platform.b_2) this.target, (AppSetIdInfo) obj);
    }

    /**
     * Both fields are final, so an instance's role is fixed at construction.
     */
    public final int kind;
    public final Object target;
}
