/*
 * Drives the effects screen inside the dashboard activity and checks where a tap on an effect
 * leads and which shader each effect type loads. A GLES20 shadow stores the text of every
 * glShaderSource call in one static field, so a test can compare it with a raw resource without a
 * GL context. screen gives navigation 500 ms of looper time to settle and returns the nav host's
 * primary fragment. tapEffect and assertOnCameraWith build on it: the first navigates to the
 * effects screen and taps a button, the second checks the chosen filter-type pref and the icon on
 * the camera's change-filter button.
 */
package app.camera2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.opengl.GLES20;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity.DashboardActivity;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.prefs.AppPrefs;

/**
 * The effects screen (job J8): tapping an effect goes back to the camera with it chosen; GL filters are gated by the
 * rewarded path when `setFilterReward` is on; each effect loads its own shader.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EffectsRulesTest.ShaderLog.class)
public class EffectsRulesTest {
    /** Keeps the last fragment shader source handed to GL (the host has no GL to compile it). */
    @Implements(GLES20.class)
    public static class ShaderLog extends ShadowGLES20 {
        static String source;

        @Implementation
        protected static void glShaderSource(int shader, String string) {
            // Overwritten on each call, so it holds whichever shader source was set last. Each
            // check below therefore reads it straight after building one FilterProgram.
            source = string;
        }
    }

    private DashboardActivity activity;
    private AppPrefs prefs;

    @Before
    public void setUp() {
        // Cleared so the prefs bind to this test's application rather than to an earlier one.
        AppPrefs.instance = null;
        prefs = AppPrefs.getInstance(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    private Fragment screen() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void tapEffect(int id) {
        activity.navController.navigate(R.id.effectsFragment);
        // requireView throws if the fragment has no view yet. The 500 ms wait in screen gives it
        // time to be created.
        screen().requireView().findViewById(id).performClick();
    }

    private void assertOnCameraWith(String type, int icon) {
        AppCameraFragment camera = (AppCameraFragment) screen();
        assertEquals(type, prefs.getCameraFilterType());
        // The resource id the drawable was made from tells which icon the camera button shows.
        assertEquals(icon, shadowOf(camera.binding.changeFilter.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tappingAnEffectReturnsToTheCameraWithIt() {
        // A scan goes through the interstitial (none loads here), a GL filter straight on.
        tapEffect(R.id.buttonHorizontal);
        assertOnCameraWith("FILTER_HORIZONTAL", R.drawable.icon_horizontal);
        tapEffect(R.id.buttonSwirl);
        assertOnCameraWith("SWIRL", R.drawable.icon_swirl);
    }

    @Test
    public void rewardGatesGlFiltersUntilPurchased() {
        // With setFilterReward on, a tap on a GL filter goes through the rewarded path before the
        // effect is chosen.
        prefs.prefs.edit().putBoolean("setFilterReward", true).commit();
        tapEffect(R.id.buttonSwirl);
        // No rewarded ad loads: after its retries the screen stays, the effect not chosen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(R.id.effectsFragment, activity.navController.getCurrentDestination().getId());
        // FILTER_VERTICAL is the type expected when no effect has been chosen.
        assertEquals("FILTER_VERTICAL", prefs.getCameraFilterType());

        prefs.setAppPurchased(true);
        // Leaves the effects screen so that tapEffect can navigate to it again.
        activity.navController.popBackStack();
        tapEffect(R.id.buttonSwirl);
        assertOnCameraWith("SWIRL", R.drawable.icon_swirl);
    }

    @Test
    public void eachEffectLoadsItsShader() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String[] types = {"FILTER_VERTICAL", "FILTER_HORIZONTAL", "FILTER_WATERFALL_ONE", "FILTER_WATERFALL_TWO", "MIRROR",
                "REFRACTION", "SWIRL", "WATER_REFLECTION", "CRACKED", "BASIC_DEFORM", "NOISE_WARP", "TRIPLE_HORIZONTAL",
                "TRIPLE_VERTICAL", "X_RAY"};
        int[] shaders = {R.raw.original, R.raw.original, R.raw.original, R.raw.original, R.raw.mirror, R.raw.refraction,
                R.raw.swirl, R.raw.water_reflection, R.raw.cracked, R.raw.basic_deform_new, R.raw.noise_warp, R.raw.triple,
                R.raw.triple, R.raw.x_ray};
        // The two arrays pair up by index. The four scan types share the original shader, and both
        // triple types share the triple shader.
        for (int i = 0; i < types.length; i++) {
            new FilterProgram(context, types[i]);
            try (InputStream in = context.getResources().openRawResource(shaders[i])) {
                // The type is the failure message, so a mismatch names the effect that loaded the
                // wrong shader.
                assertEquals(types[i], new String(in.readAllBytes(), StandardCharsets.UTF_8), ShaderLog.source);
            }
        }
    }
}
