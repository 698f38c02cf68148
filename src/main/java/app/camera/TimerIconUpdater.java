/*
 * Coroutine body that receives a timer mode string and sets the matching drawable on the
 * fragment's timer button. create stores the string in timerState on a fresh instance, invoke
 * casts the arguments and runs invokeSuspend on that instance, and invokeSuspend maps SIMPLE,
 * FIVE, TEEN and THREE to their icons.
 */
package app.camera;

import android.widget.ImageView;

import app.player.binding.CameraFragmentBinding;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment;

public final class TimerIconUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The mode string for this run, set only by create.
     */
    public Object timerState;
    public final AppCameraFragment fragment;

    public TimerIconUpdater(AppCameraFragment appCameraFragment, Continuation continuation) {
        // Arity 2: the mode string and the continuation.
        super(2, continuation);
        this.fragment = appCameraFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TimerIconUpdater timerIconUpdater = new TimerIconUpdater(this.fragment, continuation);
        // Each emitted mode gets its own instance, so runs do not share timerState.
        timerIconUpdater.timerState = obj;
        return timerIconUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-String first argument fails here with ClassCastException.
        TimerIconUpdater timerIconUpdater = (TimerIconUpdater) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded and Unit returned; invokeSuspend itself only
        // ever returns Unit.
        timerIconUpdater.invokeSuspend(unit);
        return unit;
    }

    // Shows the icon matching the selected timer mode while the fragment is visible.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String str = (String) this.timerState;
        AppCameraFragment appCameraFragment = this.fragment;
        // A mode received while the fragment is hidden is dropped; this code does not apply it
        // later.
        if (appCameraFragment.isVisible()) {
            switch (str) {
                case "SIMPLE": {
                    CameraFragmentBinding cameraFragmentBinding4 = appCameraFragment.binding;
                    // The binding is null-checked on each run, so a destroyed view leaves nothing
                    // to update.
                    ImageView imageView4 = cameraFragmentBinding4 != null ? cameraFragmentBinding4.timerBtn : null;
                    if (imageView4 != null) {
                        imageView4.setImageResource(R.drawable.icon_camera_timer);
                    }
                    break;
                }
                case "FIVE": {
                    CameraFragmentBinding cameraFragmentBinding = appCameraFragment.binding;
                    ImageView imageView = cameraFragmentBinding != null ? cameraFragmentBinding.timerBtn : null;
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.icon_timer_five_sec);
                    }
                    break;
                }
                case "TEEN": {
                    CameraFragmentBinding cameraFragmentBinding2 = appCameraFragment.binding;
                    ImageView imageView2 = cameraFragmentBinding2 != null ? cameraFragmentBinding2.timerBtn : null;
                    if (imageView2 != null) {
                        imageView2.setImageResource(R.drawable.icon_timer_ten_sec);
                    }
                    break;
                }
                case "THREE": {
                    CameraFragmentBinding cameraFragmentBinding3 = appCameraFragment.binding;
                    ImageView imageView3 = cameraFragmentBinding3 != null ? cameraFragmentBinding3.timerBtn : null;
                    if (imageView3 != null) {
                        imageView3.setImageResource(R.drawable.icon_timer_three_sec);
                    }
                    break;
                }
                // Unknown modes leave the current icon unchanged.
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
