package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch target that PlayerTouchListener delegates to in its modes other than 0.
 */
public interface TouchHandler {
    boolean onTouch(View view, MotionEvent motionEvent);

    static boolean handle(TouchHandler handler, View view, MotionEvent motionEvent) {
        return handler.onTouch(view, motionEvent);
    }
}
