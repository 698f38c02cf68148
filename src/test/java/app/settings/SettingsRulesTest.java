/*
 * Robolectric tests of the settings screen and the language list. Most tests launch
 * DashboardActivity, navigate to settingsFragment and idle the main looper before reading views or
 * started intents. The rating test instead drives DialogClickListener against a bare
 * AppSettingsFragment whose mActivity is a plain activity, so each started intent is read from
 * that activity's shadow. setUp resets the static AppPrefs.instance before every test.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.applovin.impl.adview.activity.listeners.DialogClickListener;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity.DashboardActivity;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.setting.AppSettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.b1_2;
import app.prefs.AppPrefs;
import app.ui.LanguageModel;
import kotlin.jvm.internal.Ref;

/**
 * Settings (job J12) and the language list (J3): where the rate dialog sends a rating, and the languages offered.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {
    private Activity activity;
    private AppSettingsFragment fragment;

    @Before
    public void setUp() {
        AppPrefs.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        fragment = new AppSettingsFragment();
        // The fragment is never attached; setMActivity gives it the activity whose started intents
        // rate() reads.
        fragment.setMActivity(activity);
    }

    private DashboardActivity openSettings() {
        DashboardActivity shown = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Navigating and then idling lets the settings fragment's view be created before tests
        // look up its views.
        shown.getNavController().navigate(R.id.settingsFragment);
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    /** The job: on the settings screen, the share row starts the share chooser with the store link. */
    @Test
    public void shareRowStartsTheShareIntent() {
        DashboardActivity shown = openSettings();
        shown.findViewById(R.id.shareApp).performClick();
        Intent chooser = shadowOf(shown).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the store details path for this package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + shown.getPackageName()));
    }

    /** The stored code is applied as the locale: "in" resolves to values-in. */
    @Test
    public void storedLanguageNamesTheRowAndTranslatesTheTexts() {
        // commit writes at once, so the code is stored before DashboardActivity starts.
        AppPrefs.getInstance(activity).prefs.edit().putString("Languages", "in").commit();
        DashboardActivity shown = openSettings();
        TextView name = shown.findViewById(R.id.selectedLang);
        // With "in" stored, the row reads Indonesian, and both the settings label and the action
        // bar title come from the values-in strings.
        assertEquals("Indonesian", name.getText().toString());
        assertEquals("Pengaturan", ((TextView) shown.findViewById(R.id.settingsLabel)).getText().toString());
        assertEquals("Pengaturan", shown.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void closingPremiumShowsTheTabBarAgain() {
        DashboardActivity shown = openSettings();
        // Opening premium and popping back to settings must leave cameraControls visible again.
        shown.getNavController().navigate(R.id.premiumFragment);
        shadowOf(Looper.getMainLooper()).idle();
        shown.getNavController().popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, shown.findViewById(R.id.cameraControls).getVisibility());
    }

    private Intent rate(int stars) {
        // The listener gets the star count through an IntRef and is clicked with a null view. The
        // next activity started on the plain activity shows where the rating went.
        Ref.IntRef rating = new Ref.IntRef();
        rating.element = stars;
        new DialogClickListener(rating, fragment, new Ref.ObjectRef<>(), 3).onClick(null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void threeStarsOrFewerGoToFeedbackMoreGoToTheStore() {
        // 2 and 3 stars open a SENDTO feedback intent; 4 and 5 open a VIEW intent on the market
        // details URI for this package.
        assertEquals(Intent.ACTION_SENDTO, rate(2).getAction());
        assertEquals(Intent.ACTION_SENDTO, rate(3).getAction());
        Intent store = rate(4);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertEquals(Intent.ACTION_VIEW, rate(5).getAction());
    }

    @Test
    public void languageListOffersTheTwentyTwoCodesWithEnglishFirst() {
        List<String> codes = new ArrayList<>();
        for (LanguageModel model : b1_2.E(activity)) {
            codes.add(model.languageCode);
        }
        // Twenty-two codes in this exact order, with "en" first and "in" among them, the code the
        // Indonesian test stores.
        assertEquals(List.of("en", "hi", "ja", "nl", "in", "de", "fr", "ko", "it", "pl", "pt", "ru", "es", "th", "uk",
                "vi", "zh", "cs", "bn", "ms", "sv", "tr"), codes);
        assertTrue(b1_2.E(activity).get(0).languageName.equals("English"));
    }
}
