/*
 * Reacts to Boolean events from the onboarding screen in one of three ways chosen by mode. Mode
 * zero logs the close event and navigates to the premium or trending screen based on stored
 * premium settings. Mode one advances the pager by a page or, on the last page, calls
 * showAdAndProceed; any other mode calls showAdAndProceed directly. Each branch acts only when
 * getContentIfNotHandled yields TRUE, so null or FALSE content does nothing.
 */
package onboard;


import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.viewpager2.widget.ViewPager2;

import app.player.binding.FragmentOnBoardBinding;
import app.player.viewmodel.Event;
import app.prefs.AppPrefs;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.fragments.onboard.OnBoardFragment;

import app.adapter.ViewPagerAdapter;

public final class OnBoardObserver implements Observer<Event<Boolean>> {
    /**
     * 0 selects close-and-navigate, 1 selects next page, and any other value selects
     * showAdAndProceed.
     */
    public final int mode;
    /**
     * Its prefHelper, binding and pagerAdapter are read when an event arrives, not when the
     * observer is built.
     */
    public final OnBoardFragment fragment;

    public OnBoardObserver(OnBoardFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Event<Boolean> t) {
        int i = this.mode;
        OnBoardFragment fragment = this.fragment;

        boolean isInterstitialLoaded;

        switch (i) {
            case 0:
                Event event = (Event) t;
                isInterstitialLoaded = OnBoardFragment.isInterstitialLoaded;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                Boolean bool = (Boolean) event.getContentIfNotHandled();
                if (bool != null && bool) {
                    // requireActivity throws IllegalStateException when the fragment is detached.
                    Activity activity = fragment.requireActivity();
                    if (activity == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(context)");
                    Bundle params = new Bundle();

                    // A failed analytics call is printed and ignored, so navigation still happens.
                    try {
                        firebaseAnalytics.logEvent("TWonboarding_close", params);
                        Log.d("callFrom", "analytics:TWonboarding_close");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // prefHelper is re-read and null-checked before each use; if it is unset, an
                    // uninitialized-property error is thrown.
                    AppPrefs appPrefs = fragment.prefHelper;
                    if (appPrefs == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                    // First-time and returning users share the same checks except the last. A
                    // premiumBeforeInt of 1 or 2 goes to trending; otherwise the first-time or
                    // all-time show flag decides between premium and trending.
                    if (appPrefs.isUserFirstTime()) {
                        AppPrefs appPrefs2 = fragment.prefHelper;
                        if (appPrefs2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                            throw null;
                        }
                        // Example: a first-time user with premiumBeforeInt 0 and
                        // isPremiumShowFirstTimeAfterSplash true goes to premFragment; with that
                        // flag false, the user goes to trendingFragment.
                        if (appPrefs2.getPremiumBeforeInt() == 1) {
                            // Navigation goes through the fragment's navigate helper with an
                            // action-only direction that carries no arguments.
                            fragment.navigate(new ActionOnlyNavDirections(R.id.action_onBoardFragment_to_trendingFragment));
                            return;
                        }
                        AppPrefs appPrefs3 = fragment.prefHelper;
                        if (appPrefs3 != null) {
                            if (appPrefs3.getPremiumBeforeInt() == 2) {
                                fragment.navigate(new ActionOnlyNavDirections(R.id.action_onBoardFragment_to_trendingFragment));
                                return;
                            }
                            AppPrefs appPrefs4 = fragment.prefHelper;
                            if (appPrefs4 != null) {
                                if (appPrefs4.isPremiumShowFirstTimeAfterSplash()) {
                                    fragment.navigate(new ActionOnlyNavDirections(R.id.action_onBoardFragment_to_premFragment));
                                    return;
                                } else {
                                    fragment.navigate(new ActionOnlyNavDirections(R.id.action_onBoardFragment_to_trendingFragment));
                                    return;
                                }
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                    AppPrefs appPrefs5 = fragment.prefHelper;
                    if (appPrefs5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                    // For returning users, a premiumBeforeInt of 2, for example, still sends them
                    // to trendingFragment before the all-time flag is read.
                    if (appPrefs5.getPremiumBeforeInt() == 1) {
                        fragment.navigate(new ActionOnlyNavDirections(R.id.action_onBoardFragment_to_trendingFragment));
                        return;
                    }
                    AppPrefs appPrefs6 = fragment.prefHelper;
                    if (appPrefs6 != null) {
                        if (appPrefs6.getPremiumBeforeInt() == 2) {
                            fragment.navigate(new ActionOnlyNavDirections(R.id.action_onBoardFragment_to_trendingFragment));
                            return;
                        }
                        AppPrefs appPrefs7 = fragment.prefHelper;
                        if (appPrefs7 != null) {
                            // Only this flag, not the first-time one, decides premium for
                            // returning users.
                            if (appPrefs7.isPremiumShowAllTimeAfterSplash()) {
                                fragment.navigate(new ActionOnlyNavDirections(R.id.action_onBoardFragment_to_premFragment));
                                return;
                            } else {
                                fragment.navigate(new ActionOnlyNavDirections(R.id.action_onBoardFragment_to_trendingFragment));
                                return;
                            }
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                    throw null;
                }
                return;
            case 1:
                Event event2 = (Event) t;
                isInterstitialLoaded = OnBoardFragment.isInterstitialLoaded;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                Boolean bool2 = (Boolean) event2.getContentIfNotHandled();
                if (bool2 != null && bool2) {
                    // With no binding, the event is dropped without moving the pager.
                    FragmentOnBoardBinding onBoardBinding = fragment.binding;
                    if (onBoardBinding != null) {
                        ViewPager2 viewPager2 = (ViewPager2) onBoardBinding.viewPager;
                        int currentItem = viewPager2.getCurrentItem();
                        // An unset pagerAdapter throws, even though the pager itself was found.
                        ViewPagerAdapter pagerAdapter = fragment.pagerAdapter;
                        if (pagerAdapter == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                            throw null;
                        }
                        // Example: with 4 pages, item 3 is the last, so the ad path runs; item 1
                        // instead moves to item 2.
                        if (currentItem == pagerAdapter.getItemCount() - 1) {
                            fragment.showAdAndProceed();
                        } else {
                            // The current item is read again from the binding; a null binding or
                            // pager here skips the move.
                            Number number = null;
                            FragmentOnBoardBinding currentBinding = fragment.binding;
                            if (currentBinding != null) {
                                ViewPager2 currentPager = (ViewPager2) currentBinding.viewPager;
                                if (currentPager != null) {
                                    number = currentPager.getCurrentItem();
                                }
                            }
                            if (number != null) {
                                int nextItem = number.intValue() + 1;
                                // post defers the page change to the pager's message queue instead
                                // of running it inside this observer callback; nextItem is
                                // captured now.
                                viewPager2.post(() -> viewPager2.setCurrentItem(nextItem));
                            }
                        }
                    }
                }
                return;
            default:
                Event event3 = (Event) t;
                isInterstitialLoaded = OnBoardFragment.isInterstitialLoaded;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                Boolean bool3 = (Boolean) event3.getContentIfNotHandled();
                if (bool3 != null && bool3) {
                    // This mode skips the pager check and calls showAdAndProceed for every TRUE
                    // event.
                    fragment.showAdAndProceed();
                }
                return;
        }
    }
}
