/*
 * Routes view clicks to one of several app actions chosen by an integer kind fixed at
 * construction, with the acted-on object passed alongside as a plain Object. onClick casts that
 * object to the type its kind expects and checks it is non-null. Depending on the kind it then
 * reports an event, shows an ad, starts a purchase, navigates, closes the app or dismisses a
 * dialog. Each listener carries only its kind and target, so the pairing made in the constructor
 * must match the cast in the chosen branch or a ClassCastException is thrown on click.
 */
package com.applovin.impl.a.a;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.ads.AdLoadCallback2;
import app.ads.InterstitialAds;
import app.billing.WeeklyPurchase;
import app.melvania.TrendingAdapter;
import app.player.host.ExitBottomSheetFragment;
import app.player.viewmodel.Event;
import app.player.viewmodel.GalleryViewModel;
import app.prefs.AppPrefs;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.fragments.OnBoardingFragment;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.TrendingPlayerFragment;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.setting.AppSettingsFragment;

import android.app.Dialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import onboard.OnBoardThreeFragment;

import app.ads.state.AdState;

import app.dialogs.AdCounter;

// Shared click listener: the value of a selects the action, b is the object it acts on.
public final class c_2
        implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Any value other than 3 to 8 falls to the default branch,
     * which expects an alert dialog holder.
     */
    public final int a;
    /**
     * Target of the click; its runtime type must match the branch chosen by a, since each branch
     * casts it without checking first.
     */
    public final Object b;

    @Override
    public final void onClick(View view) {
        int kind = this.a;
        int one = 1;
        int zero = 0;
        Object target = this.b;
        // Kinds 0 to 2 were click handlers of the AppLovin SDK's own views, merged into this class
        // by the shrinker; no AppLovin SDK is part of this build, so only the app's kinds remain.
        switch (kind) {
            /* Library code merged into this class by R8, kept out of the build: it needs obfuscated internals that no served artifact has.
            case 0:
                a_2.f((a_2) target, view);
                return;
            case 1:
                com.applovin.impl.a.a.b.a.c_2.a((com.applovin.impl.a.a.b.a.c_2) target, view);
                return;
            case 2:
                MaxNativeAdView.b((MaxNativeAd) target, view);
                return;
            */
            case 3: {
                // The tap is reported through onLoadFailed, so whatever the callback does on a
                // failed load is what a tap triggers here.
                AdLoadCallback2 callback = (AdLoadCallback2) target;
                // Like the same call in every other branch, this throws a NullPointerException
                // naming the parameter if the target is null, before anything else runs.
                Intrinsics.checkNotNullParameter(callback, "$callBack");
                Log.d("Check090", "tapToContinue");
                callback.onLoadFailed();
                return;
            }
            case 4: {
                ExitBottomSheetFragment sheet = (ExitBottomSheetFragment) target;
                int defaultMode = ExitBottomSheetFragment.defaultMode;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                try {
                    sheet.dismiss();
                    // If the fragment is no longer attached after dismiss, requireActivity throws
                    // IllegalStateException, which the catch below prints, and the click then does
                    // nothing more.
                    sheet.requireActivity().finish();
                    sheet.requireActivity().finishAffinity();
                    // System.exit(0) ends the process; the throw after it is reached only if exit
                    // returns, and any exception from this block, including a SecurityException
                    // from exit, is printed and swallowed.
                    System.exit(0);
                    throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 5: {
                OnBoardingFragment fragment = (OnBoardingFragment) target;
                int defaultValue = OnBoardingFragment.defaultValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity activity = fragment.activity;
                // A null here means the lateinit property was never set; the Intrinsics call
                // always throws, so the throw null after it is never reached.
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                    throw null;
                }
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
                Bundle bundle = new Bundle();
                try {
                    // Analytics failures are printed and ignored so the close action below still
                    // runs.
                    analytics.logEvent("TWonboarding_close", bundle);
                    Log.d("callFrom", "analytics:TWonboarding_close");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If AdState.isShown is set, the fragment is told the ad was dismissed at once;
                // otherwise an interstitial is requested with the stored splash value and the
                // "splash" name, with the fragment and its view model passed along.
                if (AdState.isShown) {
                    fragment.onAdDismissed();
                } else {
                    AppPrefs prefHelper = fragment.prefHelper;
                    if (prefHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                    // A null from getSplashIntValue makes the check below throw a
                    // NullPointerException instead of reaching the ad call.
                    String splashInt = prefHelper.getSplashIntValue();
                    Intrinsics.checkNotNullExpressionValue(splashInt, "prefHelper.splashInt");
                    GalleryViewModel viewModel = fragment.getViewModel();
                    Activity hostActivity = fragment.activity;
                    if (hostActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivity");
                        throw null;
                    }
                    InterstitialAds.showInterstitialAd(hostActivity, fragment, viewModel, splashInt, "splash");
                }
                return;
            }
            case 6: {
                OnBoardThreeFragment onBoard = (OnBoardThreeFragment) target;
                int initialIndex = OnBoardThreeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(onBoard, "this$0");
                ((GalleryViewModel) onBoard.viewModel.getValue()).reportLiveData.postValue(new Event(Boolean.TRUE));
                return;
            }
            case 7: {
                AdCounter adCounter = (AdCounter) target;
                Intrinsics.checkNotNullParameter(adCounter, "this$0");
                try {
                    WeeklyPurchase weeklyPurchase = adCounter.weeklyPurchase;
                    // The purchase flow starts only when all three hold: a WeeklyPurchase exists,
                    // its billing reports ready, and skuDetails is set; the ternary with one turns
                    // the ready flag into 1 or 0. Any failing check leaves the tap with no effect.
                    if (weeklyPurchase != null && (!weeklyPurchase.isBillingReady() ? 0 : one) != 0 && adCounter.skuDetails != null) {
                        Log.d("TAG123", "onClick:skuDetailListWeeklyDialog " + adCounter.skuDetails);
                        WeeklyPurchase purchase = adCounter.weeklyPurchase;
                        if (purchase != null) {
                            purchase.launchPurchaseFlow(adCounter.skuDetails);
                        }
                    }
                } catch (Exception e) {
                    // Any exception from the billing calls is printed and the click ends quietly.
                    e.printStackTrace();
                }
                return;
            }
            case 8: {
                TrendingAdapter adapter = (TrendingAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The adapter's listener is cast straight to TrendingPlayerFragment, so this kind
                // assumes the adapter was built with that fragment as its listener; any other
                // listener type throws ClassCastException.
                TrendingPlayerFragment fragment = (TrendingPlayerFragment) adapter.getListener();
                // Hidden fragments ignore the tap entirely, including the analytics event.
                if (fragment.isVisible()) {
                    Activity activity = fragment.activity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
                    Bundle bundle = new Bundle();
                    try {
                        analytics.logEvent("TWbtn_try_click", bundle);
                        Log.d("callFrom", "analytics:TWbtn_try_click");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                    // NavController.navigate throws IllegalArgumentException when an action is
                    // unknown from the current destination, so navigation runs only while
                    // playerFragment is current; a null destination counts as not there.
                    if ((destination != null && destination.getId() == R.id.playerFragment ? one : zero) != 0) {
                        NavController navController = NavHostFragment.findNavController(fragment);
                        Bundle filterBundle = new Bundle();
                        // This flag is the only argument handed to the destination the action
                        // leads to.
                        filterBundle.putBoolean("SHOW_FILTER_POPUP", true);
                        navController.navigate(R.id.action_playerFragment_to_cameraFragment, filterBundle);
                    }
                }
                return;
            }
            default: {
                // The dialog is held in a Ref.ObjectRef and read at click time, so a dialog
                // assigned after this listener was built is still the one dismissed; if element is
                // still null the tap does nothing.
                Ref.ObjectRef alertDialogHolder = (Ref.ObjectRef) target;
                int state = AppSettingsFragment.ZERO;
                Intrinsics.checkNotNullParameter(alertDialogHolder, "$alertDialog");
                Dialog dialog = (Dialog) alertDialogHolder.element;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }

    /**
     * Arguments arrive as target then kind, the reverse of the field order, and callers must pass
     * them in this order.
     */
    public c_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }
}
