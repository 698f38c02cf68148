/*
 * Turns fling gestures into left or right swipe callbacks. Vertical flings past the threshold are
 * consumed but trigger no callback.
 */
package app.prefs;

import android.view.GestureDetector;
import android.view.MotionEvent;

import gestures.SwipeCallback;

public final class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {
  public final SwipeCallback swipeCallback;

  public SwipeGestureDetector(SwipeCallback swipeCallback) {
    this.swipeCallback = swipeCallback;
  }

  @Override
  public final boolean onDown(MotionEvent motionEvent) {
    // Returning true claims the gesture at touch-down, so the detector goes on to deliver the
    // matching fling.
    return true;
  }

  @Override
  public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
    try {
      float y = motionEvent2.getY();
      y -= motionEvent.getY();
      float x = motionEvent2.getX();
      float xDiff = x - motionEvent.getX();
      // The larger displacement decides the axis. Example: dx = 150, dy = 40 and velocityX = 300
      // pass both 100 thresholds and call onSwipeRight.
      if (Math.abs(xDiff) > Math.abs(y)) {
        if (Math.abs(xDiff) > 100.0f && Math.abs(velocityX) > 100.0f) {
          if (xDiff > 0) {
            this.swipeCallback.onSwipeRight();
          } else {
            this.swipeCallback.onSwipeLeft();
          }
          return true;
        }

        return false;
      }
      if (Math.abs(y) > 100.0f && Math.abs(velocityY) > 100.0f) {
        if (y > 0) {
          // Both vertical branches only null-check the callback, yet the fling is still reported
          // as handled.
          this.swipeCallback.getClass();
        } else {
          this.swipeCallback.getClass();
        }
        return true;
      }

      return false;
    } catch (Exception e) {
      // Any exception, such as a missing start event, is printed and the fling is reported as not
      // handled.
      e.printStackTrace();
      return false;

    }

  }
}
