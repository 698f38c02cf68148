/*
 * Checks the billing helpers built on the Play Billing client, which here never reaches a store.
 * One Recorder implements every listener interface. Each callback the tests care about appends a
 * label and a trailing space to one shared string, so a test can assert the exact order and number
 * of callbacks with a single string comparison. setUp clears the cached preferences instance and
 * builds a fresh activity, so each test reads its own purchase flag.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import app.prefs.AppPrefs;

/**
 * The billing helpers (jobs J2, J5) against the real Play Billing client, which reaches no store here: they start,
 * answer unpaid, and a helper's "not purchased" reaches only its own listener and clears the global flag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BillingRulesTest {

    /** Records the callbacks every listener interface receives. */
    static final class Recorder implements BillingEvents, OfferSelectionListener, ConsentListener, OfferEventListener,
            PurchaseUiCallback, WeeklyPurchaseCallback {
        /**
         * An empty string means no recorded callback fired.
         */
        final StringBuilder calls = new StringBuilder();

        public void onNotPurchased2() { calls.append("monthly- "); }
        public void onPurchased2() { calls.append("monthly+ "); }
        /**
         * The details callbacks append nothing, so only selection, purchase and dialog outcomes
         * appear in calls.
         */
        public void onSkuDetailsLoaded(SkuDetails details) { }
        public void onLifetimeDetails(SkuDetails details) { }
        public void onYearlySelected() { calls.append("lifetime+ "); }
        public void onYearlyDeselected() { calls.append("lifetime- "); }
        public void onSubscriptionDetails(SkuDetails details) { }
        public void onMonthlySelected() { calls.append("weekly+ "); }
        public void onMonthlyDeselected() { calls.append("weekly- "); }
        public void onProductDetailsLoaded(ProductDetails details) { }
        public void onWeeklySelected() { calls.append("trial+ "); }
        public void onWeeklyDeselected() { calls.append("trial- "); }
        public void onPurchaseCompleted() { calls.append("trialBought "); }
        public void onPurchaseCancelled() { calls.append("monthlyDialog- "); }
        public void onPurchaseRestored() { calls.append("monthlyDialog+ "); }
        public void onProductDetails2(ProductDetails value) { }
        public void onReset() { }
        public void onNotPurchased() { calls.append("weeklyDialog- "); }
        public void onProductDetails(ProductDetails details) { }
        public void onPurchased() { calls.append("weeklyDialog+ "); }
        public void onPurchasesUpdated() { }
    }

    private Activity activity;
    private Recorder recorder;

    @Before
    public void setUp() {
        // AppPrefs caches its instance in a static field, which outlives each test's application.
        AppPrefs.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        recorder = new Recorder();
    }

    @Test
    public void helpersStartAndTheAppStaysUnpaid() {
        // Each cast picks a constructor overload by listener interface, so one recorder object
        // drives every helper variant.
        WeeklyTrialBilling lifetime = new WeeklyTrialBilling(activity, (OfferSelectionListener) recorder);
        WeeklyTrialBilling monthly = new WeeklyTrialBilling(activity, (BillingEvents) recorder);
        WeeklyTrialBilling trial = new WeeklyTrialBilling(activity, (OfferEventListener) recorder);
        WeeklyPurchase weekly = new WeeklyPurchase(activity, (ConsentListener) recorder);
        new WeeklyPurchase(activity, (PurchaseUiCallback) recorder);
        new WeeklyPurchase(activity, (WeeklyPurchaseCallback) recorder);
        // Drains whatever the helpers posted while starting, so any callback they would send has
        // run before the assertions.
        ShadowLooper.idleMainLooper();

        // No helper reports ready, the purchase flag stays false, and no callback fired.
        assertFalse(lifetime.isBillingReady() || monthly.isBillingReady() || trial.isBillingReady() || weekly.isBillingReady());
        assertFalse(AppPrefs.getInstance(activity).isAppPurchased());
        assertEquals("", recorder.calls.toString());
    }

    @Test
    public void aFailedAnswerReachesOnlyItsOwnListenerAndClearsTheGlobalFlag() {
        AppPrefs prefs = AppPrefs.getInstance(activity);
        // Set first so the test can see the failed answer clear it.
        prefs.setAppPurchased(true);
        WeeklyTrialBilling monthly = new WeeklyTrialBilling(activity, (BillingEvents) recorder);
        // Response code 6 is BillingResponseCode.ERROR in Play Billing.
        BillingResult failed = BillingResult.newBuilder().setResponseCode(6).build();

        // The answer goes through the monthly helper's listener, so calls must hold only that
        // helper's single not-purchased label.
        new MonthlyBillingListener(monthly).onQueryPurchasesResponse(failed, new ArrayList<>());
        ShadowLooper.idleMainLooper();

        assertEquals("monthly- ", recorder.calls.toString());
        assertFalse(prefs.isAppPurchased());
    }

    @Test
    public void theMonthlyDialogPairIsNotInverted() {
        WeeklyPurchase dialog = new WeeklyPurchase(activity, (PurchaseUiCallback) recorder);
        // The second argument chooses the callback. 0 must produce the restored label and 1 the
        // cancelled one, in that order.
        new DelayedCallback(dialog, 0).run();
        new DelayedCallback(dialog, 1).run();
        assertEquals("monthlyDialog+ monthlyDialog- ", recorder.calls.toString());
    }
}
