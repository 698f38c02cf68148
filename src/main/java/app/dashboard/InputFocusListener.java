/*
 * Reacts to a change of focus on a text input by posting work onto that input's message queue, so
 * the work runs after the focus change is handled.
 */
package app.dashboard;

import android.view.View;
import android.widget.EditText;

import com.applovin.impl.sdk.l0_2;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity.DashboardActivity;

public final class InputFocusListener implements View.OnFocusChangeListener {
    public final EditText input;
    public final DashboardActivity activity;

    public InputFocusListener(EditText input, DashboardActivity activity) {
        this.input = input;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        DashboardActivity activity = this.activity;
        // Runs on every focus change, gained or lost, since hasFocus and view are not read; l0_2
        // receives code 22, the activity and the input.
        input.post(new l0_2(22, activity, input));
    }
}
