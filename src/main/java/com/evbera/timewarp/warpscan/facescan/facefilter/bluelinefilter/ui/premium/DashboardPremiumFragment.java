/*
 * Shows a paywall screen in one of four layouts, picked by the stored OtherPremiumType integer,
 * and starts purchases through several billing helpers. onCreateView inflates the one binding for
 * that layout, and onViewCreated reads the same key to fill its price texts from AppPrefs, start
 * the countdown and attach click listeners. The billing helpers created in onViewCreated report
 * back through the implemented listener interfaces: details callbacks store SKU or product objects
 * in fields and copy prices into AppPrefs, while selected and deselected callbacks set or clear
 * purchase flags and keep the app-purchased flag in step. launchPurchaseFlow and retryPurchaseFlow
 * later use those stored objects, so a purchase can start only after the matching details callback
 * has run. State is shared with the host activity through an activity-scoped GalleryViewModel and
 * the static isFragmentActive flag.
 */
package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.premium;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import com.android.billingclient.api.SkuDetails;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.util.scalableView.ScalableVideoView;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.util.scalableView.ScaleType;
import com.bumptech.glide.AppUtils;

import app.billing.BillingEvents;
import app.billing.ConsentListener;
import app.billing.OfferEventListener;
import app.billing.OfferSelectionListener;
import app.billing.OneLayoutClickListener;
import app.billing.PremiumClickListener;
import app.billing.PremiumCountDownTimer;
import app.billing.PremiumPurchaseClickListener;
import app.billing.WeeklyPurchase;
import app.billing.WeeklyTrialBilling;

import app.prefs.AppPrefs;
import app.prefs.ViewModelResetTask;

import app.player.binding.FragmentPremiumTwoBinding;
import app.player.binding.PremiumFragmentBinding;
import app.player.binding.PremiumTrialFragmentBinding;
import app.player.binding.PremiumTrialTwoFragmentBinding;

import app.player.viewmodel.Event;
import app.player.viewmodel.GalleryViewModel;


import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Implements four listener interfaces so one instance can be handed to each billing helper under a
 * different interface type; onViewCreated casts this to choose the type each helper receives.
 */
public final class DashboardPremiumFragment extends Fragment
        implements BillingEvents,
        OfferSelectionListener,
        ConsentListener,
        OfferEventListener {
    /**
     * Static, so it is shared by all instances: set true in onViewCreated and false in
     * onDestroyView, it tells whether some paywall view currently exists.
     */
    public static boolean isFragmentActive;
    public boolean fromCameraFlow;
    /**
     * Plan used by launchPurchaseFlow: 1 buys lifetimeSku, 2 buys yearlySku, 3 buys selectedSku,
     * and any other value starts nothing. It is also passed to the highlight helpers when layouts
     * one and two are bound.
     */
    public int premiumType = 1;
    /**
     * Scoped to the host activity's ViewModelStore, so the activity and any other fragment asking
     * there see the same GalleryViewModel. The lambdas run on first access, which needs the
     * fragment to be attached, because requireActivity throws otherwise.
     */
    public final Lazy<GalleryViewModel> premiumViewModelHolder =
            FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GalleryViewModel.class),
                    () -> requireActivity().getViewModelStore(),
                    () -> requireActivity().getDefaultViewModelCreationExtras(),
                    () -> requireActivity().getDefaultViewModelProviderFactory());
    /**
     * Set in onAttach and read by every method that needs a Context; it is null until then.
     */
    public Activity hostActivity;
    /**
     * Assigned in onCreateView; code that reads it earlier throws an uninitialized-property
     * exception rather than a NullPointerException.
     */
    public AppPrefs prefManager;
    /**
     * Between onCreateView and onDestroyView at most one of these four bindings is non-null, the
     * one matching the stored layout type; callbacks test each for null so they touch only the
     * live layout.
     */
    public PremiumFragmentBinding oneBinding;
    public FragmentPremiumTwoBinding twoBinding;
    public PremiumTrialFragmentBinding threeBinding;
    public PremiumTrialTwoFragmentBinding fourBinding;
    /**
     * The billing objects are created anew on each onViewCreated, each given this fragment as a
     * different listener type.
     */
    public WeeklyPurchase subscriptionBilling;
    public WeeklyTrialBilling billingHelperTwo;
    public WeeklyTrialBilling billingHelperFour;
    public WeeklyTrialBilling billingHelperOne;
    /**
     * Filled by onSubscriptionDetails and bought when premiumType is 3.
     */
    public SkuDetails selectedSku;
    /**
     * Product details stored by onProductDetailsLoaded; retryPurchaseFlow buys this object.
     */
    public ProductDetails latestPurchase;
    /**
     * Filled by onSkuDetailsLoaded and bought when premiumType is 2.
     */
    public SkuDetails yearlySku;
    /**
     * Filled by onLifetimeDetails and bought when premiumType is 1.
     */
    public SkuDetails lifetimeSku;

    /**
     * Re-derives the app-purchased flag from the five stored purchase flags: true when any is set,
     * false when none is. The two conditions are exact opposites, so exactly one setter runs on
     * each call. Deselect callbacks call this after clearing their own flag, so another active
     * plan keeps the app marked purchased.
     */
    public final void syncPremiumNavigation() {
        if (prefManager == null) {
            // The Kotlin helper always throws, so the throw null after it is never reached; the
            // same pattern guards prefManager and hostActivity throughout the class.
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        } else if (prefManager.isMonthlyPurchase() || prefManager.isWeeklyPurchase()
                || prefManager.isLifetimePurchase() || prefManager.isWeeklyTrialPurchase()
                || prefManager.isLifeTimeDialogPurchase()) {
            prefManager.setAppPurchased(true);
        }

        // prefManager is non-null here because the first branch threw otherwise. Example: when the
        // lifetime flag was just cleared but the weekly flag is still set, the branch above kept
        // appPurchased true and this one is skipped.
        if (!prefManager.isMonthlyPurchase() && !prefManager.isWeeklyPurchase() && !prefManager.isLifetimePurchase()
                && !prefManager.isWeeklyTrialPurchase() && !prefManager.isLifeTimeDialogPurchase()) {
            prefManager.setAppPurchased(false);
        }
    }

    public final void launchPurchaseFlow(View view) {
        // canLoadMore is cleared before anything else, so repeat taps are ignored until it is set
        // true again. ViewModelResetTask is posted 200 ms later. Exceptions from posting are only
        // logged, and the purchase below still runs.
        if (getPremiumViewModel().canLoadMore) {
            getPremiumViewModel().canLoadMore = false;

            GalleryViewModel viewModel = getPremiumViewModel();
            int delay = 200;
            try {
                if (view != null) {
                    view.post(new com.applovin.impl.mediation.debugger.ui.d.f_2(view, 20));
                }
                if (view != null) {
                    view.postDelayed(new ViewModelResetTask(viewModel, 1), delay);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Each case needs its helper to exist and report ready and its SKU to have arrived;
            // when anything is missing the tap starts nothing, though the guard above has still
            // been consumed.
            switch (premiumType) {
                case 1:
                    // Layout one's plan buys the lifetime SKU through billingHelperOne, the helper
                    // that was given this fragment as an OfferSelectionListener.
                    if (billingHelperOne != null && billingHelperOne.isBillingReady() && lifetimeSku != null) {
                        WeeklyTrialBilling billing = billingHelperOne;
                        Intrinsics.checkNotNull(billing);
                        billing.launchPurchaseFlow(lifetimeSku);
                    }
                    break;

                case 3:
                    // Unlike the other cases, this one builds BillingFlowParams here and calls the
                    // helper's billing client directly, and only when the helper reports that
                    // client is not null.
                    if (subscriptionBilling != null && subscriptionBilling.isBillingReady() && selectedSku != null) {
                        WeeklyPurchase weeklyPurchase = subscriptionBilling;
                        Intrinsics.checkNotNull(weeklyPurchase);
                        SkuDetails sku = selectedSku;
                        if (!weeklyPurchase.isBillingClientNull()) {
                            // setSkuDetails is the SKU-based Play Billing call, matching the
                            // SkuDetails type held in selectedSku.
                            BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(sku).build();
                            weeklyPurchase.billingClient.launchBillingFlow(weeklyPurchase.activity, params);
                        }
                    }
                    break;

                case 2:
                    if (billingHelperTwo != null && billingHelperTwo.isBillingReady() && yearlySku != null) {
                        WeeklyTrialBilling billing = billingHelperTwo;
                        Intrinsics.checkNotNull(billing);
                        billing.launchPurchaseFlow(yearlySku);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * When the screen was opened from the camera flow, posts false under
     * PREMIUM_BACK_FOR_FILTER_POPUP_KEY to the parent fragment manager before popping the back
     * stack, so a listener registered there for PREMIUM_BACK_FOR_FILTER_POPUP receives it; other
     * callers get no result, only the pop.
     */
    public final void closeWithResult() {
        if (fromCameraFlow) {
            Pair[] pairs = new Pair[1];
            Boolean value = Boolean.FALSE;
            pairs[0] = new Pair("PREMIUM_BACK_FOR_FILTER_POPUP_KEY", value);
            Bundle result = BundleKt.bundleOf(pairs);
            getParentFragmentManager().setFragmentResult("PREMIUM_BACK_FOR_FILTER_POPUP", result);
        }

        NavHostFragment.findNavController(this).popBackStack();
    }

    /**
     * Builds the auto-renew notice from three string resources, the stored discount price, today's
     * date and the date three days on, joining every part with one space, a trailing space
     * included. Both dates use the pattern dd-MMM-yyyy in the default locale, so month
     * abbreviations follow the device language.
     */
    public final void setTrialText(TextView view) {
        StringBuilder builder = new StringBuilder();
        Context context = hostActivity;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        StringBuilder text = builder.append(context.getString(R.string.premium_txt_one)).append(' ');
        AppPrefs prefs = prefManager;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }

        // Read straight from the preferences, giving "$10" when the key has never been written.
        text = text.append(prefs.prefs.getString("set_weekly_trial_discount_p", "$10")).append(' ');
        text = text.append(context.getString(R.string.on)).append(' ');
        Calendar today = Calendar.getInstance();
        String todayText = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(today.getTime());
        Intrinsics.checkNotNullExpressionValue(todayText, "df.format(calendar.time)");
        text = text.append(todayText).append(' ');
        text = text.append(context.getString(R.string.premium_txt_two)).append(' ');
        text = text.append(prefs.getWeeklyTrialPrice()).append(' ');
        text = text.append(context.getString(R.string.premium_txt_three)).append(' ');
        // Trial end date, three days from today
        Calendar trialEnd = Calendar.getInstance();
        // Calendar normalizes the added days, so a date near a month or year end rolls into the
        // next month or year.
        trialEnd.add(6, 3);
        String trialEndText = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(trialEnd.getTime());
        Intrinsics.checkNotNullExpressionValue(trialEndText, "df.format(calendar.time)");
        view.setText(text.append(trialEndText).append(' ').toString());
    }

    /**
     * Publishes TIMER_STARTED on the shared view model, then starts a new PremiumCountDownTimer
     * bound to this fragment. postValue may be called off the main thread and delivers the value
     * later.
     */
    public final void startCountdownTimer() {
        try {
            getPremiumViewModel().eventLiveData.postValue("TIMER_STARTED");
            CountDownTimer timer = new PremiumCountDownTimer(this, 0);
            timer.cancel();
            timer.start();
        } catch (Exception e) {
            if (isVisible()) {
                ImageView closeOne = oneBinding != null ? oneBinding.premiumCancelButton : null;
                if (closeOne != null) {
                    closeOne.setVisibility(0);
                }

                ImageView closeTwo = twoBinding != null ? twoBinding.premiumCancelButton : null;
                if (closeTwo != null) {
                    closeTwo.setVisibility(0);
                }

                ImageView closeThree = threeBinding != null ? threeBinding.premiumCancelButton : null;
                if (closeThree != null) {
                    closeThree.setVisibility(0);
                }

                View closeFour = fourBinding != null ? fourBinding.crossButton : null;
                if (closeFour != null) {
                    closeFour.setVisibility(0);
                }
            }

            e.printStackTrace();
        }
    }

    /**
     * Buys latestPurchase through billingHelperFour, behind the same tap guard and delayed
     * ViewModelResetTask as launchPurchaseFlow. Nothing is bought until onProductDetailsLoaded has
     * stored product details and the helper reports ready.
     */
    public final void retryPurchaseFlow(View view) {
        if (getPremiumViewModel().canLoadMore) {
            GalleryViewModel viewModel = getPremiumViewModel();
            viewModel.canLoadMore = false;

            GalleryViewModel premiumViewModel = getPremiumViewModel();
            int delay = 200;
            try {
                if (view != null) {
                    view.post(new com.applovin.impl.mediation.debugger.ui.d.f_2(view, 20));
                }
                if (view != null) {
                    view.postDelayed(new ViewModelResetTask(premiumViewModel, 1), delay);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (billingHelperFour != null && billingHelperFour.isBillingReady()) {
                ProductDetails response = latestPurchase;
                if (response != null) {
                    WeeklyTrialBilling billing = billingHelperFour;
                    if (billing != null) {
                        billing.purchaseProduct(response);
                    }
                }
            }
        }
    }

    /**
     * Sets the weekly purchase flag and marks the app purchased directly, without going through
     * syncPremiumNavigation; onMonthlyDeselected clears the same weekly flag.
     */
    @Override
    public final void onMonthlySelected() {
        if (prefManager != null) {
            prefManager.setWeeklyPurchase(true);
            prefManager.setAppPurchased(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }
    }

    /**
     * Takes two formatted prices from the first subscription offer's pricing phases: the phase at
     * index 1 becomes the weekly trial price and the phase at index 0 the trial discount price.
     * getOrNull makes a missing phase give null instead of throwing. Example: phases formatted
     * "$0.99" then "$4.99" store discount "$0.99" and trial price "$4.99"; a single phase "$4.99"
     * leaves index 1 null, so both values become "$4.99".
     */
    @Override
    public final void onProductDetailsLoaded(ProductDetails response) {
        List items;
        ProductDetails.SubscriptionOfferDetails item;
        ProductDetails.PricingPhases body;
        List entries;
        ProductDetails.PricingPhase secondEntry;
        String firstPrice;
        if (response != null && (items = response.getSubscriptionOfferDetails()) != null && (item = (ProductDetails.SubscriptionOfferDetails) items.get(0)) != null
                && (body = item.getPricingPhases()) != null && (entries = body.getPricingPhaseList()) != null
                && (secondEntry = (ProductDetails.PricingPhase) CollectionsKt.getOrNull(entries, 1)) != null) {
            firstPrice = secondEntry.getFormattedPrice();
        } else {
            firstPrice = null;
        }

        List firstItems;
        ProductDetails.SubscriptionOfferDetails firstItem;
        ProductDetails.PricingPhases firstBody;
        List firstEntries;
        ProductDetails.PricingPhase firstEntry;
        String secondPrice;
        if (response != null && (firstItems = response.getSubscriptionOfferDetails()) != null
                && (firstItem = (ProductDetails.SubscriptionOfferDetails) firstItems.get(0)) != null && (firstBody = firstItem.getPricingPhases()) != null
                && (firstEntries = firstBody.getPricingPhaseList()) != null
                && (firstEntry = (ProductDetails.PricingPhase) CollectionsKt.getOrNull(firstEntries, 0)) != null) {
            secondPrice = firstEntry.getFormattedPrice();
        } else {
            secondPrice = null;
        }

        AppPrefs prefs = prefManager;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }
        // In both branches String.valueOf turns a missing index-0 price into the text "null".
        if (firstPrice == null || firstPrice.length() == 0) {
            prefs.setWeeklyTrialDiscountPrice(String.valueOf(secondPrice));
            prefs.setWeeklyTrialPrice(String.valueOf(secondPrice));
        } else {
            prefs.setWeeklyTrialDiscountPrice(String.valueOf(secondPrice));
            prefs.setWeeklyTrialPrice(firstPrice);
        }
        // Refreshes the trial notice only when layout three is bound, so its text reflects the
        // prices just stored.
        if (threeBinding != null && threeBinding.autoRenewText != null) {
            setTrialText(threeBinding.autoRenewText);
        }

        StringBuilder builder = new StringBuilder(" prefHelper._weekly_trial_price: ");
        Log.d("adfhuyshadfhdsaf", builder.append(prefs.getWeeklyTrialPrice()).toString());

        StringBuilder discountBuilder = new StringBuilder(" prefHelper._weekly_trial_discount_p: ");
        Log.d("adfhuyshadfhdsaf", discountBuilder.append(
                prefs.prefs.getString("set_weekly_trial_discount_p", "$10")).toString());
        // Stored even when response is null, in which case retryPurchaseFlow then buys nothing.
        latestPurchase = response;
    }

    /**
     * Always records sku for launchPurchaseFlow, but updates the stored weekly prices and price
     * texts only while the fragment is visible. An empty introductory price means no offer: both
     * the weekly price and the discounted price become the regular price. Otherwise the intro
     * price is the discounted price and the regular price the weekly price, with "-" for any
     * missing value. Example: intro "$1.99" and price "$4.99" show "$1.99"; an empty intro shows
     * "$4.99".
     */
    @Override
    public final void onSubscriptionDetails(SkuDetails sku) {
        selectedSku = sku;
        if (isVisible()) {
            // A null sku gives null here, which does not equal the empty string, so it takes the
            // first branch and stores "-" for both prices.
            boolean skuTextEmpty = Intrinsics.areEqual(sku != null ? sku.getIntroductoryPrice() : null, "");
            String fallback = "-";
            AppPrefs prefs = prefManager;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                throw null;
            }

            if (!skuTextEmpty) {
                String offerPrice;
                if (sku == null || (offerPrice = sku.getIntroductoryPrice()) == null) {
                    offerPrice = "-";
                }
                prefs.setWeeklyDiscountedPrice(offerPrice);
                if (sku != null) {
                    String price = sku.getPrice();
                    if (price != null) {
                        fallback = price;
                    }
                }
                prefs.setWeeklyPrice(fallback);
            } else {
                String price;
                if (sku == null || (price = sku.getPrice()) == null) {
                    price = "-";
                }
                prefs.setWeeklyPrice(price);
                if (sku != null) {
                    String offerPrice = sku.getPrice();
                    if (offerPrice != null) {
                        fallback = offerPrice;
                    }
                }
                prefs.setWeeklyDiscountedPrice(fallback);
            }

            // Only layouts one and two show this text; the other bindings are skipped by the null
            // checks.
            TextView weeklyOfferTv = oneBinding != null ? oneBinding.weeklyPriceText : null;
            if (weeklyOfferTv != null) {
                weeklyOfferTv.setText(prefs.getWeeklyDiscountedPrice());
            }

            TextView weeklyOfferTv2 = twoBinding != null ? twoBinding.weeklyPriceText : null;
            if (weeklyOfferTv2 != null) {
                weeklyOfferTv2.setText(prefs.getWeeklyDiscountedPrice());
            }
        }
    }

    /**
     * Sets the monthly purchase flag and marks the app purchased; onNotPurchased2 clears the same
     * flag and recomputes.
     */
    @Override
    public final void onPurchased2() {
        if (prefManager != null) {
            prefManager.setMonthlyPurchase(true);
            prefManager.setAppPurchased(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }
    }

    /**
     * Sets the lifetime flag and marks the app purchased; onYearlyDeselected clears it.
     */
    @Override
    public final void onYearlySelected() {
        if (prefManager != null) {
            prefManager.setLifetimePurchase(true);
            prefManager.setAppPurchased(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }
    }

    /**
     * Sets the weekly trial flag and marks the app purchased; onWeeklyDeselected clears it.
     */
    @Override
    public final void onWeeklySelected() {
        if (prefManager != null) {
            prefManager.setWeeklyTrialPurchase(true);
            prefManager.setAppPurchased(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }
    }

    /**
     * Records sku for the lifetime purchase and writes its price, or "-" when absent, under
     * lifetime_p even while the fragment is hidden; only the text updates wait for visibility.
     */
    @Override
    public final void onLifetimeDetails(SkuDetails sku) {
        lifetimeSku = sku;
        if (prefManager != null) {
            AppPrefs prefs = prefManager;
            String price;
            if (sku == null || (price = sku.getPrice()) == null) {
                price = "-";
            }

            // apply writes to disk asynchronously but updates the in-memory preferences at once,
            // so a read from the same preferences right after sees the new value.
            prefs.prefs.edit().putString("lifetime_p", price).apply();
            if (isVisible()) {
                TextView actualPriceTv = oneBinding != null ? oneBinding.lifeTimePriceText : null;
                if (actualPriceTv != null) {
                    actualPriceTv.setText(prefs.getLifetimePrice());
                }

                TextView actualPriceTv2 = twoBinding != null ? twoBinding.lifeTimePriceText : null;
                if (actualPriceTv2 != null) {
                    actualPriceTv2.setText(prefs.getLifetimePrice());
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }
    }

    /**
     * Keeps the context as an Activity; the cast throws ClassCastException if the fragment is
     * attached to a context that is not an Activity.
     */
    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        hostActivity = (Activity) context;
    }

    /**
     * Picks the layout from the OtherPremiumType preference and inflates only that binding,
     * storing it in the matching field. Values outside 1 to 4, including 0 when the key is unset,
     * fall back to layout one. prefManager is first assigned here.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Activity activity = hostActivity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        AppPrefs prefs = AppPrefs.getInstance(activity);

        Intrinsics.checkNotNullExpressionValue(prefs, "getPrefInstance(activity)");
        prefManager = prefs;
        int layoutType = prefs.prefs.getInt("OtherPremiumType", 0);
        View root;
        switch (layoutType) {
            case 1:
                PremiumFragmentBinding binding = PremiumFragmentBinding.inflate(inflater, container);
                oneBinding = binding;
                root = binding.rootView;
                Intrinsics.checkNotNullExpressionValue(root, "{\n                _oneBi…gOne!!.root\n            }");
                break;
            case 2:
                FragmentPremiumTwoBinding bindingTwo = FragmentPremiumTwoBinding.inflate(inflater, container);
                twoBinding = bindingTwo;
                root = bindingTwo.rootView;
                Intrinsics.checkNotNullExpressionValue(root, "{\n                _twoBi…gTwo!!.root\n            }");
                break;
            case 3:
                PremiumTrialFragmentBinding bindingThree = PremiumTrialFragmentBinding.inflate(inflater, container);
                threeBinding = bindingThree;
                root = bindingThree.rootView;
                Intrinsics.checkNotNullExpressionValue(root, "{\n                _three…hree!!.root\n            }");
                break;
            case 4:
                PremiumTrialTwoFragmentBinding bindingFour = PremiumTrialTwoFragmentBinding.inflate(inflater, container);
                fourBinding = bindingFour;
                root = bindingFour.rootView;
                Intrinsics.checkNotNullExpressionValue(root, "{\n                _fourB…Four!!.root\n            }");
                break;
            default:
                binding = PremiumFragmentBinding.inflate(inflater, container);
                oneBinding = binding;
                root = binding.rootView;
                Intrinsics.checkNotNullExpressionValue(root, "{\n                _oneBi…gOne!!.root\n            }");
        }

        return root;
    }

    /**
     * Drops all bindings so billing callbacks arriving later find null views and skip UI work,
     * clears the static active flag, and posts SHOW to showLiveData, the counterpart of the HIDE
     * that onResume may post.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        oneBinding = null;
        twoBinding = null;
        threeBinding = null;
        fourBinding = null;
        isFragmentActive = false;
        getPremiumViewModel().showLiveData.postValue(new Event("SHOW"));
    }

    /**
     * Each resume sets sharedLiveData to TRUE synchronously, which must happen on the main thread,
     * then posts HIDE when the PremiumNavigation preference is true or unset and SHOW when it is
     * false.
     */
    @Override
    public final void onResume() {
        super.onResume();
        getPremiumViewModel().sharedLiveData.setValue(new Event(Boolean.TRUE));
        AppPrefs prefs = prefManager;
        if (prefs != null) {
            boolean premiumNav = prefs.prefs.getBoolean("PremiumNavigation", true);
            getPremiumViewModel().showLiveData.postValue(new Event(premiumNav ? "HIDE" : "SHOW"));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }
    }

    /**
     * Runs after onCreateView, so the binding chosen there already exists. It reads
     * OtherPremiumType again and must get the same value, otherwise the branch taken would find
     * its binding null and skip every view.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getPremiumViewModel().setProgressVisible(false);
        Bundle args = getArguments();

        // Without arguments the previous value is kept, so a re-created view of the same instance
        // keeps its camera flag.
        fromCameraFlow = args != null ? Boolean.valueOf(args.getBoolean("FROM_CAMERA", false)) : fromCameraFlow;

        isFragmentActive = true;
        Activity activity = hostActivity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // A fresh set of billing objects is made on each view creation; the casts pick the
        // constructor overload by parameter type, so each helper sees this fragment as a different
        // listener interface.
        subscriptionBilling = new WeeklyPurchase(activity, this);
        BillingEvents billingEvents = this;
        billingHelperTwo = new WeeklyTrialBilling(activity, billingEvents);
        billingHelperOne = new WeeklyTrialBilling(activity, (OfferSelectionListener) this);
        billingHelperFour = new WeeklyTrialBilling(activity, (OfferEventListener) this);
        AppPrefs prefs = prefManager;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }

        int layoutType = prefs.prefs.getInt("OtherPremiumType", 0);

        // Layout one and the default both go through bindOneLayout and return; layouts two to four
        // are bound inline below.
        switch (layoutType) {
            case 1:
                bindOneLayout(oneBinding);
                return;
            case 2: {
                FragmentPremiumTwoBinding binding = twoBinding;
                TextView yearlyPriceTv = binding != null ? binding.monthlyPriceText : null;
                if (yearlyPriceTv != null) {
                    yearlyPriceTv.setText(prefs.getMonthlyDiscountedPrice());
                }

                TextView weeklyPriceTv = binding != null ? binding.weeklyPriceText : null;
                if (weeklyPriceTv != null) {
                    weeklyPriceTv.setText(prefs.getWeeklyDiscountedPrice());
                }

                TextView lifetimePriceTv = binding != null ? binding.lifeTimePriceText : null;
                if (lifetimePriceTv != null) {
                    lifetimePriceTv.setText(prefs.getLifetimePrice());
                }

                // Offer percentages come straight from preferences, with "50%" and "30%" when the
                // keys are unset.
                TextView monthlyOfferTv = binding != null ? binding.monthlyDiscountText : null;
                if (monthlyOfferTv != null) {
                    monthlyOfferTv.setText(prefs.prefs.getString("set_monthly_offer", "50%"));
                }

                TextView weeklyOfferTv = binding != null ? binding.weeklyDiscountText : null;
                if (weeklyOfferTv != null) {
                    weeklyOfferTv.setText(prefs.prefs.getString("weekly_offer", "30%"));
                }

                TextView weeklyPriceTv2 = binding != null ? binding.weeklyPriceText : null;
                if (weeklyPriceTv2 != null) {
                    weeklyPriceTv2.setText(prefs.getWeeklyDiscountedPrice());
                }

                TextView lifetimePriceTv2 = binding != null ? binding.lifeTimePriceText : null;
                if (lifetimePriceTv2 != null) {
                    lifetimePriceTv2.setText(prefs.getLifetimePrice());
                }

                AppUtils.loadPremiumImage(activity, binding != null ? binding.premiumImage : null);
                // Same sequence as layout one but through the layout-two helper; the radio buttons
                // pass this binding with indexes 0, 1 and 2 for the monthly, lifetime and weekly
                // cards.
                AppUtils.highlightPlanTwo(activity, premiumType, binding);
                startCountdownTimer();
                if (binding != null && binding.premiumCancelButton != null) {
                    binding.premiumCancelButton.setOnClickListener(new PremiumClickListener(this, 6));
                }

                if (binding != null && binding.premiumPurchaseContinueButton != null) {
                    binding.premiumPurchaseContinueButton.setOnClickListener(new PremiumClickListener(this, 7));
                }

                if (binding != null && binding.monthlyCardRadioBtn != null) {
                    binding.monthlyCardRadioBtn.setOnClickListener(new PremiumPurchaseClickListener(this, binding, 0));
                }

                if (binding != null && binding.lifetimeCardRadioBtn != null) {
                    binding.lifetimeCardRadioBtn.setOnClickListener(new PremiumPurchaseClickListener(this, binding, 1));
                }

                if (binding != null && binding.weeklyCardRadioBtn != null) {
                    binding.weeklyCardRadioBtn.setOnClickListener(new PremiumPurchaseClickListener(this, binding, 2));
                }
                return;
            }
            case 3: {
                PremiumTrialFragmentBinding binding = threeBinding;
                if (binding != null && binding.autoRenewText != null) {
                    setTrialText(binding.autoRenewText);
                }

                TextView priceTv = threeBinding != null ? threeBinding.subscriptionText : null;
                // The trial day count is stored as text, so only the exact string "7" picks the
                // seven-day label; any other value uses the generic one.
                if (Intrinsics.areEqual(prefs.getPremiumTrialDays(), "7")) {
                    if (priceTv != null) {
                        priceTv.setText(new StringBuilder().append(prefs.getWeeklyTrialPrice()).append(' ')
                                .append(activity.getString(R.string.daytrial7days)).toString());
                    }
                } else if (priceTv != null) {
                    priceTv.setText(new StringBuilder().append(prefs.getWeeklyTrialPrice()).append(' ')
                            .append(activity.getString(R.string.daytrial)).toString());
                }

                startCountdownTimer();
                if (binding != null && binding.premiumCancelButton != null) {
                    binding.premiumCancelButton.setOnClickListener(new PremiumClickListener(this, 2));
                }
                if (binding != null && binding.startTrialText != null) {
                    binding.startTrialText.setOnClickListener(new PremiumClickListener(this, 3));
                }
                break;
            }
            case 4: {
                PremiumTrialTwoFragmentBinding binding = fourBinding;
                // Video setup sits in one try block: an IOException from any step skips the
                // remaining video steps and is only logged, while the price texts and buttons
                // below are still set up.
                try {
                    if (binding != null && binding.purchaseVideoView != null) {
                        binding.purchaseVideoView.setRawData(R.raw.purchase_video);
                    }

                    if (binding != null && binding.purchaseVideoView != null) {
                        binding.purchaseVideoView.prepare();
                    }

                    if (binding != null && binding.purchaseVideoView != null) {
                        binding.purchaseVideoView.mediaPlayer.start();
                    }

                    ScalableVideoView videoView = binding != null ? binding.purchaseVideoView : null;
                    if (videoView != null) {
                        videoView.setLooping(true);
                    }

                    if (binding != null && binding.purchaseVideoView != null) {
                        binding.purchaseVideoView.setScalableType(ScaleType.CENTER_TOP_CROP);
                    }

                    if (binding != null && binding.purchaseVideoView != null) {
                        binding.purchaseVideoView.invalidate();
                    }
                } catch (IOException ex) {
                    Log.d("asdfsdafdasf", "IOException: ");
                }

                TextView priceTv = binding != null ? binding.amountText : null;
                if (priceTv != null) {
                    priceTv.setText(prefs.getWeeklyTrialPrice());
                }

                TextView freeDaysTv = binding != null ? binding.freeTrialRemainingText : null;
                if (freeDaysTv != null) {
                    // Shows the stored trial day count, a space, the day_free label and a trailing
                    // space.
                    StringBuilder freeDaysBuilder = new StringBuilder().append(prefs.getPremiumTrialDays()).append(' ');
                    freeDaysTv.setText(freeDaysBuilder.append((Object) activity.getText(R.string.day_free))
                            .append(' ').toString());
                }

                TextView cancelTv = binding != null ? binding.subscriptionRenewsText : null;
                if (cancelTv != null) {
                    cancelTv.setText(activity.getText(R.string.cancel_anytime));
                }

                startCountdownTimer();
                if (binding != null && binding.crossButton != null) {
                    binding.crossButton.setOnClickListener(new PremiumClickListener(this, 0));
                }
                if (binding != null && binding.subscribeButton != null) {
                    binding.subscribeButton.setOnClickListener(new PremiumClickListener(this, 1));
                }
                break;
            }
            default:
                bindOneLayout(oneBinding);
                return;
        }
    }

    /**
     * Clears the monthly flag, then re-derives appPurchased from the flags still set.
     */
    @Override
    public final void onNotPurchased2() {
        if (prefManager != null) {
            prefManager.setMonthlyPurchase(false);
            syncPremiumNavigation();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }
    }

    /**
     * Clears the weekly trial flag, then re-derives appPurchased from the flags still set.
     */
    @Override
    public final void onWeeklyDeselected() {
        if (prefManager != null) {
            prefManager.setWeeklyTrialPurchase(false);
            syncPremiumNavigation();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }
    }

    /**
     * Follows the same rules as onSubscriptionDetails, but stores yearlySku and writes the monthly
     * price and monthly discounted price. Example: intro "$9.99" and price "$19.99" show "$9.99";
     * a null sku stores "-" for both.
     */
    @Override
    public final void onSkuDetailsLoaded(SkuDetails sku) {
        yearlySku = sku;
        if (isVisible()) {
            boolean skuTextEmpty = Intrinsics.areEqual(sku != null ? sku.getIntroductoryPrice() : null, "");
            String fallback = "-";
            AppPrefs prefs = prefManager;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                throw null;
            }

            if (!skuTextEmpty) {
                String offerPrice;
                if (sku == null || (offerPrice = sku.getIntroductoryPrice()) == null) {
                    offerPrice = "-";
                }
                prefs.setMonthlyDiscountedPrice(offerPrice);
                if (sku != null) {
                    String price = sku.getPrice();
                    if (price != null) {
                        fallback = price;
                    }
                }
                prefs.setMonthlyPrice(fallback);
            } else {
                String price;
                if (sku == null || (price = sku.getPrice()) == null) {
                    price = "-";
                }
                prefs.setMonthlyPrice(price);
                if (sku != null) {
                    String offerPrice = sku.getPrice();
                    if (offerPrice != null) {
                        fallback = offerPrice;
                    }
                }
                prefs.setMonthlyDiscountedPrice(fallback);
            }

            TextView staticText = oneBinding != null ? oneBinding.monthlyPriceText : null;
            if (staticText != null) {
                staticText.setText(prefs.getMonthlyDiscountedPrice());
            }

            TextView staticText2 = twoBinding != null ? twoBinding.monthlyPriceText : null;
            if (staticText2 != null) {
                staticText2.setText(prefs.getMonthlyDiscountedPrice());
            }
        }
    }

    /**
     * Clears the weekly purchase flag, the one onMonthlySelected sets, then recomputes
     * appPurchased.
     */
    @Override
    public final void onMonthlyDeselected() {
        if (prefManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        } else {
            prefManager.setWeeklyPurchase(false);
            syncPremiumNavigation();
        }
    }

    /**
     * Clears the lifetime flag set by onYearlySelected, then recomputes appPurchased.
     */
    @Override
    public final void onYearlyDeselected() {
        if (prefManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
            throw null;
        }

        prefManager.setLifetimePurchase(false);
        syncPremiumNavigation();
    }

    /**
     * A null binding skips every view, but AppUtils.highlightPlan still runs with null and the timer still starts.
     */
    public final void bindOneLayout(PremiumFragmentBinding binding) {
        // Prices shown here are whatever earlier details callbacks stored; those callbacks rewrite
        // these texts themselves when new details arrive while the fragment is visible.
        TextView staticNameHigh = binding != null ? binding.monthlyPriceText : null;
        if (staticNameHigh != null) {
            if (prefManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                throw null;
            }
            staticNameHigh.setText(prefManager.getMonthlyDiscountedPrice());
        }

        TextView weeklyPriceTv = binding != null ? binding.weeklyPriceText : null;
        if (weeklyPriceTv != null) {
            if (prefManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                throw null;
            }
            weeklyPriceTv.setText(prefManager.getWeeklyDiscountedPrice());
        }

        TextView lifetimePriceTv = binding != null ? binding.lifeTimePriceText : null;
        if (lifetimePriceTv != null) {
            if (prefManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                throw null;
            }
            lifetimePriceTv.setText(prefManager.getLifetimePrice());
        }

        TextView monthlyOfferTv = binding != null ? binding.monthlyDiscountText : null;
        if (monthlyOfferTv != null) {
            if (prefManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                throw null;
            }
            monthlyOfferTv.setText(prefManager.prefs.getString("set_monthly_offer", "50%"));
        }

        TextView weeklyOfferTv = binding != null ? binding.weeklyDiscountText : null;
        if (weeklyOfferTv != null) {
            if (prefManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                throw null;
            }
            weeklyOfferTv.setText(prefManager.prefs.getString("weekly_offer", "30%"));
        }

        TextView weeklyPriceTv2 = binding != null ? binding.weeklyPriceText : null;
        if (weeklyPriceTv2 != null) {
            if (prefManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                throw null;
            }
            weeklyPriceTv2.setText(prefManager.getWeeklyDiscountedPrice());
        }

        TextView lifetimePriceTv2 = binding != null ? binding.lifeTimePriceText : null;
        if (lifetimePriceTv2 != null) {
            if (prefManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefHelper");
                throw null;
            }
            lifetimePriceTv2.setText(prefManager.getLifetimePrice());
        }

        Activity premiumActivity = hostActivity;
        if (premiumActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // highlightPlan receives premiumType as it is at bind time.
        AppUtils.highlightPlan(premiumActivity, premiumType, binding);
        startCountdownTimer();
        if (binding != null && binding.premiumCancelButton != null) {
            binding.premiumCancelButton.setOnClickListener(new PremiumClickListener(this, 4));
        }

        if (binding != null && binding.premiumPurchaseContinueButton != null) {
            binding.premiumPurchaseContinueButton.setOnClickListener(new PremiumClickListener(this, 5));
        }

        // Indexes 0, 1 and 2 go with the monthly, lifetime and weekly cards.
        if (binding != null && binding.monthlyCardRadioBtn != null) {
            binding.monthlyCardRadioBtn.setOnClickListener(new OneLayoutClickListener(this, binding, 0));
        }

        if (binding != null && binding.lifetimeCardRadioBtn != null) {
            binding.lifetimeCardRadioBtn.setOnClickListener(new OneLayoutClickListener(this, binding, 1));
        }

        if (binding != null && binding.weeklyCardRadioBtn != null) {
            binding.weeklyCardRadioBtn.setOnClickListener(new OneLayoutClickListener(this, binding, 2));
        }
    }

    /**
     * The first call creates or fetches the activity-scoped view model through the lazy holder;
     * later calls return that same instance.
     */
    public final GalleryViewModel getPremiumViewModel() {
        return premiumViewModelHolder.getValue();
    }

    /**
     * Empty; in this class purchase flags change only through the selected, deselected and
     * purchased callbacks above.
     */
    @Override
    public final void onPurchaseCompleted() {
    }
}
