package gestures;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.prefs.SwipeGestureDetector;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment;

/**
 * Touch listener of the camera area: horizontal flings reach onSwipeLeft / onSwipeRight through
 * SwipeGestureDetector. The code gives a swipe no action on the camera screen.
 */
public final class SwipeCallback implements View.OnTouchListener {
    public final AppCameraFragment fragment;
    public final GestureDetector gestureDetector;

    public SwipeCallback(AppCameraFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.gestureDetector = new GestureDetector(activity, new SwipeGestureDetector(this));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }
}
