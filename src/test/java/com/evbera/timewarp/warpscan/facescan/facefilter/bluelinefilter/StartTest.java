/*
 * Robolectric test of app launch. It checks that the running application is ApplicationClass and
 * that the package's launcher intent names DashboardActivity. It then starts that activity with
 * the intent and expects it resumed, with navController on the splash destination.
 */
package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity.ApplicationClass;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J1: the launcher starts the Application class and DashboardActivity, which shows the splash screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsSplash() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof ApplicationClass);
        // Gives null when the manifest declares no launcher activity, so the next line would throw
        // rather than fail an assertion.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(DashboardActivity.class.getName(), launch.getComponent().getClassName());

        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, launch).setup().get();
        // Runs work posted to the main looper during setup before the state checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        assertEquals(R.id.splashFragment, activity.navController.getCurrentDestination().getId());
    }
}
