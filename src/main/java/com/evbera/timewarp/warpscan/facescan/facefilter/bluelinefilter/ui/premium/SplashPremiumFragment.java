/*
 * Shows a paywall screen in one of four layouts, chosen by the SplashPremiumType preference, fills
 * it with prices cached in AppPrefs, and starts purchases through four billing helpers.
 * onCreateView inflates one binding, and onViewCreated reads the same preference to populate that
 * binding, wire its buttons and start the countdown timer. Billing callbacks arrive later. They
 * write prices and purchase flags into AppPrefs and refresh whichever price views are showing. The
 * activity-scoped GalleryViewModel carries the show, hide, pause and timer events this fragment
 * emits, and closePremium decides whether to navigate on, show an interstitial or push a pause
 * event.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;
import com.applovin.impl.mediation.debugger.ui.d.f_2;
import com.bumptech.glide.AppUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.util.scalableView.ScalableVideoView;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.util.scalableView.ScaleType;

import app.billing.BillingEvents;
import app.billing.ConsentListener;
import app.billing.OfferEventListener;
import app.billing.OfferSelectionListener;
import app.billing.PlanChoiceClickListener;
import app.billing.PlanOptionClickListener;
import app.billing.PremiumCountDownTimer;
import app.billing.SplashPremiumClickListener;
import app.billing.WeeklyPurchase;
import app.billing.WeeklyTrialBilling;

import app.prefs.AppPrefs;
import app.prefs.ViewModelResetTask;

import app.ads.AdDismissListener2;
import app.ads.InterstitialAds;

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

import common.PremiumObserver;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

/**
 * Implements five listener interfaces so the billing helpers and the interstitial code can call
 * back into it. Each helper is handed the fragment typed as a different interface (see
 * onViewCreated), which limits the callbacks below that it can reach.
 */
public final class SplashPremiumFragment extends Fragment implements BillingEvents, OfferSelectionListener, ConsentListener, OfferEventListener, AdDismissListener2 {
   /**
    * Billing helpers are all created in onViewCreated and are null before that. Plan 3 in
    * startPendingPurchase uses billingHelperSubscription, plan 1 uses billingHelperLifetime and
    * plan 2 uses billingHelperWeekly. restorePurchase uses billingHelperPurchase.
    */
   public WeeklyPurchase billingHelperSubscription;
   public WeeklyTrialBilling billingHelperWeekly;
   public WeeklyTrialBilling billingHelperLifetime;
   public WeeklyTrialBilling billingHelperPurchase;
   /**
    * Set from the Context in onAttach. Every pref, string, analytics and billing call below uses
    * it, so none of them work before attachment.
    */
   public Activity activity;
   /**
    * Scoped to the host activity's ViewModelStore, so this GalleryViewModel is shared with any
    * other fragment of that activity and outlives this fragment's view. Resolving it before
    * attachment fails, because requireActivity throws then.
    */
   public final Lazy<GalleryViewModel> viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(GalleryViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> requireActivity().getDefaultViewModelProviderFactory());
   public AppPrefs prefHelper;
   /**
    * Product details cached by the billing callbacks. Each stays null until its callback runs, and
    * startPendingPurchase and restorePurchase skip the purchase while the one they need is null.
    */
   public SkuDetails skuDetailsSubscription;
   public SkuDetails skuDetailsWeekly;
   public ProductDetails lastPurchase;
   public SkuDetails skuDetailsLifetime;
   /**
    * Plan index read by startPendingPurchase: 1 uses the lifetime helper, 2 the weekly helper and
    * 3 the subscription helper, and any other value does nothing. It starts at 1 and is also
    * passed to the highlight helpers in AppUtils.
    */
   public int selectedPlan = 1;
   /**
    * At most one of the four bindings is non-null while the view exists, because onCreateView
    * inflates exactly one and onDestroyView clears all four.
    */
   public PremiumFragmentBinding bindingOne;
   public FragmentPremiumTwoBinding bindingTwo;
   /**
    * Static, so it is shared by every instance. It is set true while the view is being populated
    * and false when the view is destroyed.
    */
   public static boolean isPremiumShown;
   public PremiumTrialFragmentBinding bindingThree;
   public PremiumTrialTwoFragmentBinding bindingFour;


   /**
    * Resolves the lazy delegate on its first call; later calls return the same view model
    * instance.
    */
   public final GalleryViewModel getViewModel() {
      return this.viewModelDelegate.getValue();
   }

   /**
    * Fired as the interstitial's dismiss listener and also called directly by closePremium for ad
    * type 1. Unlike postValue, setValue delivers at once and must run on the main thread; the
    * observer registered in onViewCreated receives the event.
    */
   @Override
   public final void onAdDismissed() {
      this.getViewModel().pauseLiveData.setValue(new Event(Boolean.TRUE));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // The cast throws ClassCastException if the fragment is attached to a Context that is not an
      // Activity.
      this.activity = (Activity)context;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      AppPrefs appPrefs = AppPrefs.getInstance(this.activity);
      this.prefHelper = appPrefs;
      ConstraintLayout root;
      // Values 1 to 4 pick the layout. 0, the default when the key is unset, and any other value
      // fall back to layout one. onViewCreated switches on the same key, and both reads must agree
      // so that the binding populated there is the one inflated here.
      switch(appPrefs.prefs.getInt("SplashPremiumType", 0)) {
      case 1:
         root = (this.bindingOne = PremiumFragmentBinding.inflate(inflater, container)).rootView;
         break;
      case 2:
         root = (this.bindingTwo = FragmentPremiumTwoBinding.inflate(inflater, container)).rootView;
         break;
      case 3:
         root = (this.bindingThree = PremiumTrialFragmentBinding.inflate(inflater, container)).rootView;
         break;
      case 4:
         root = (this.bindingFour = PremiumTrialTwoFragmentBinding.inflate(inflater, container)).rootView;
         break;
      default:
         root = (this.bindingOne = PremiumFragmentBinding.inflate(inflater, container)).rootView;
         break;
      }
      return root;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // The bindings are dropped because the views they hold are gone. Billing callbacks that
      // arrive after this find them null and skip their view updates.
      this.bindingOne = null;
      this.bindingTwo = null;
      this.bindingThree = null;
      this.bindingFour = null;
      isPremiumShown = false;
      // postValue hands the event to the main thread later, so this line works from any thread. It
      // is the counterpart of the HIDE that onResume posts.
      this.getViewModel().showLiveData.postValue(new Event("SHOW"));
   }

   @Override
   public final void onResume() {
      super.onResume();
      // PremiumNavigation defaults to true when unset, which posts HIDE; only an explicit false
      // posts SHOW.
      Boolean premiumNavigation = this.prefHelper.prefs.getBoolean("PremiumNavigation", true);
      if (premiumNavigation) {
         this.getViewModel().showLiveData.postValue(new Event("HIDE"));
      } else {
         this.getViewModel().showLiveData.postValue(new Event("SHOW"));
      }

      // Runs on every resume, not only the first, so the event is sent again each time the screen
      // comes back to the foreground.
      this.getViewModel().sharedLiveData.setValue(new Event(Boolean.TRUE));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.getViewModel().setProgressVisible(false);
      this.prefHelper = AppPrefs.getInstance(this.activity);
      // Analytics failures are logged and swallowed so the screen is still built.
      FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.activity);
      Bundle bundle = new Bundle();

      try {
         analytics.logEvent("TWsp_prem_show", bundle);
         Log.d("callFrom", "analytics:TWsp_prem_show");
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Set before the billing helpers are created and cleared again in onDestroyView.
      isPremiumShown = true;
      // Bound to the view lifecycle owner, so the observer is removed when the view is destroyed
      // and observers don't pile up across repeated onViewCreated calls.
      this.getViewModel().pauseLiveData.observe(this.getViewLifecycleOwner(), new PremiumObserver(this, 4));
      // The casts pick the WeeklyTrialBilling constructor overload, so each of the three instances
      // holds the fragment as a different listener type: billingHelperPurchase as
      // OfferEventListener, billingHelperWeekly as BillingEvents and billingHelperLifetime as
      // OfferSelectionListener.
      this.billingHelperSubscription = new WeeklyPurchase(this.activity, this);
      this.billingHelperPurchase = new WeeklyTrialBilling(this.activity, (OfferEventListener)this);
      this.billingHelperWeekly = new WeeklyTrialBilling(this.activity, (BillingEvents)this);
      this.billingHelperLifetime = new WeeklyTrialBilling(this.activity, (OfferSelectionListener)this);
      // Reads SplashPremiumType again and mirrors the cases in onCreateView, so case 1 and the
      // default both delegate to bindOneViews with layout one's binding.
      switch(this.prefHelper.prefs.getInt("SplashPremiumType", 0)) {
      case 1:
         this.bindOneViews(this.bindingOne);
         break;
      // Layout two is filled the same way as layout one. It differs in using highlightPlanTwo,
      // PlanOptionClickListener and button codes 0 and 1 where bindOneViews uses 2 and 3.
      case 2: {
         FragmentPremiumTwoBinding two = this.bindingTwo;
         TextView monthlyPrice = two != null ? two.monthlyPriceText : null;
         if (monthlyPrice != null) {
            // Prices come from AppPrefs, so they show whatever was last saved until the billing
            // callbacks deliver fresh details and rewrite these views.
            monthlyPrice.setText(this.prefHelper.getMonthlyDiscountedPrice());
         }

         TextView weeklyPrice = two != null ? two.weeklyPriceText : null;
         if (weeklyPrice != null) {
            weeklyPrice.setText(this.prefHelper.getWeeklyDiscountedPrice());
         }

         TextView lifetimePrice = two != null ? two.lifeTimePriceText : null;
         if (lifetimePrice != null) {
            lifetimePrice.setText(this.prefHelper.getLifetimePrice());
         }

         TextView monthlyOffer = two != null ? two.monthlyDiscountText : null;
         if (monthlyOffer != null) {
            // The offer labels are raw pref strings, and fall back to 50% and 30% when the keys
            // are unset.
            monthlyOffer.setText(this.prefHelper.prefs.getString("set_monthly_offer", "50%"));
         }

         TextView weeklyOffer = two != null ? two.weeklyDiscountText : null;
         if (weeklyOffer != null) {
            weeklyOffer.setText(this.prefHelper.prefs.getString("weekly_offer", "30%"));
         }

         TextView weeklyPriceAgain = two != null ? two.weeklyPriceText : null;
         if (weeklyPriceAgain != null) {
            weeklyPriceAgain.setText(this.prefHelper.getWeeklyDiscountedPrice());
         }

         TextView lifetimePriceAgain = two != null ? two.lifeTimePriceText : null;
         if (lifetimePriceAgain != null) {
            lifetimePriceAgain.setText(this.prefHelper.getLifetimePrice());
         }

         AppUtils.loadPremiumImage(this.activity, two != null ? two.premiumImage : null);
         AppUtils.highlightPlanTwo(this.activity, this.selectedPlan, two);
         // Started after the views are filled and before the buttons are wired. If the timer can't
         // be created, startTimer makes the close buttons visible at once.
         this.startTimer();
         if (two != null) {
            View closeButton = two.premiumCancelButton;
            if (closeButton != null) {
               // The codes passed to SplashPremiumClickListener identify the button to the
               // listener. They are 0 and 1 here, 2 and 3 in layout one, 4 and 5 in layout three,
               // and 6 and 7 in layout four.
               closeButton.setOnClickListener(new SplashPremiumClickListener(this, 0));
            }
         }

         if (two != null) {
            View continueButton = two.premiumPurchaseContinueButton;
            if (continueButton != null) {
               continueButton.setOnClickListener(new SplashPremiumClickListener(this, 1));
            }
         }

         if (two != null) {
            View monthlyPlan = two.monthlyCardRadioBtn;
            if (monthlyPlan != null) {
               // The index tells the listener which card was tapped: 0 for the monthly card, 1 for
               // lifetime and 2 for weekly.
               monthlyPlan.setOnClickListener(new PlanOptionClickListener(this, two, 0));
            }
         }

         if (two != null) {
            View lifetimePlan = two.lifetimeCardRadioBtn;
            if (lifetimePlan != null) {
               lifetimePlan.setOnClickListener(new PlanOptionClickListener(this, two, 1));
            }
         }

         if (two != null) {
            View weeklyPlan = two.weeklyCardRadioBtn;
            if (weeklyPlan != null) {
               weeklyPlan.setOnClickListener(new PlanOptionClickListener(this, two, 2));
            }
         }
         break;
      }
      case 3: {
         // Layout three shows a trial offer: the auto-renew sentence built by setTrialText and a
         // price line whose suffix depends on the trial length.
         PremiumTrialFragmentBinding three = this.bindingThree;
         if (three != null) {
            TextView trialInfoText = three.autoRenewText;
            if (trialInfoText != null) {
               this.setTrialText(trialInfoText);
            }
         }

         // Only the exact string "7" selects the seven-day wording; any other value, null
         // included, gets the generic daytrial resource. For a trial price of $1.99 the text is
         // "$1.99 " followed by the chosen resource.
         if ("7".equals(this.prefHelper.getPremiumTrialDays())) {
            PremiumTrialFragmentBinding current = this.bindingThree;
            TextView trialPriceText = current != null ? current.subscriptionText : null;
            if (trialPriceText != null) {
               StringBuilder builder = new StringBuilder().append(this.prefHelper.getWeeklyTrialPrice()).append(' ');
               trialPriceText.setText(builder.append(this.activity.getString(R.string.daytrial7days)).toString());
            }
         } else {
            PremiumTrialFragmentBinding current = this.bindingThree;
            TextView trialPriceText = current != null ? current.subscriptionText : null;
            if (trialPriceText != null) {
               StringBuilder builder = new StringBuilder().append(this.prefHelper.getWeeklyTrialPrice()).append(' ');
               trialPriceText.setText(builder.append(this.activity.getString(R.string.daytrial)).toString());
            }
         }

         this.startTimer();
         if (three != null) {
            View closeButton = three.premiumCancelButton;
            if (closeButton != null) {
               closeButton.setOnClickListener(new SplashPremiumClickListener(this, 4));
            }
         }

         if (three != null) {
            View continueButton = three.startTrialText;
            if (continueButton != null) {
               continueButton.setOnClickListener(new SplashPremiumClickListener(this, 5));
            }
         }
         break;
      }
      case 4: {
         PremiumTrialTwoFragmentBinding four = this.bindingFour;
         // setRawData and prepare can throw IOException. If either does, the later video steps are
         // skipped, but the price texts and buttons below are still set up.
         try {
            if (four != null) {
               ScalableVideoView videoView = four.purchaseVideoView;
               if (videoView != null) {
                  videoView.setRawData(R.raw.purchase_video);
               }
            }

            if (four != null) {
               ScalableVideoView videoView = four.purchaseVideoView;
               if (videoView != null) {
                  // prepare has to complete before the player is started in the next step.
                  videoView.prepare();
               }
            }

            if (four != null) {
               ScalableVideoView videoView = four.purchaseVideoView;
               if (videoView != null) {
                  videoView.mediaPlayer.start();
               }
            }

            ScalableVideoView loopingView = four != null ? four.purchaseVideoView : null;
            if (loopingView != null) {
               // Looping and the scale type are set after playback starts; invalidate then asks
               // the view to redraw with the new scaling.
               loopingView.setLooping(true);
            }

            if (four != null) {
               ScalableVideoView videoView = four.purchaseVideoView;
               if (videoView != null) {
                  videoView.setScalableType(ScaleType.CENTER_TOP_CROP);
               }
            }

            if (four != null) {
               View videoView = four.purchaseVideoView;
               if (videoView != null) {
                  videoView.invalidate();
               }
            }
         } catch (IOException e) {
            Log.d("asdfsdafdasf", "IOException: ");
         }

         // Layout four shows the trial price alone. The days line is built from the trial-days
         // pref, so a value of 3 gives "3 " followed by the day_free text and a trailing space.
         TextView trialPriceText = four != null ? four.amountText : null;
         if (trialPriceText != null) {
            trialPriceText.setText(this.prefHelper.getWeeklyTrialPrice());
         }

         TextView trialDaysText = four != null ? four.freeTrialRemainingText : null;
         if (trialDaysText != null) {
            StringBuilder builder = new StringBuilder().append(this.prefHelper.getPremiumTrialDays()).append(' ');
            trialDaysText.setText(builder.append((Object)this.activity.getText(R.string.day_free)).append(' ').toString());
         }

         TextView cancelText = four != null ? four.subscriptionRenewsText : null;
         if (cancelText != null) {
            cancelText.setText(this.activity.getText(R.string.cancel_anytime));
         }

         this.startTimer();
         if (four != null) {
            View closeButton = four.crossButton;
            if (closeButton != null) {
               closeButton.setOnClickListener(new SplashPremiumClickListener(this, 6));
            }
         }

         if (four != null) {
            View continueButton = four.subscribeButton;
            if (continueButton != null) {
               continueButton.setOnClickListener(new SplashPremiumClickListener(this, 7));
            }
         }
         break;
      }
      default:
         this.bindOneViews(this.bindingOne);
         break;
      }
   }

   /**
    * Populates layout one from the cached prefs, highlights the current plan, starts the
    * countdown, and wires the close and continue buttons and the three plan cards. Each view
    * access is null-checked, so a null binding skips those steps.
    */
   public final void bindOneViews(PremiumFragmentBinding binding) {
      TextView monthlyPrice = binding != null ? binding.monthlyPriceText : null;
      if (monthlyPrice != null) {
         monthlyPrice.setText(this.prefHelper.getMonthlyDiscountedPrice());
      }

      TextView weeklyPrice = binding != null ? binding.weeklyPriceText : null;
      if (weeklyPrice != null) {
         weeklyPrice.setText(this.prefHelper.getWeeklyDiscountedPrice());
      }

      TextView lifetimePrice = binding != null ? binding.lifeTimePriceText : null;
      if (lifetimePrice != null) {
         lifetimePrice.setText(this.prefHelper.getLifetimePrice());
      }

      TextView monthlyOffer = binding != null ? binding.monthlyDiscountText : null;
      if (monthlyOffer != null) {
         monthlyOffer.setText(this.prefHelper.prefs.getString("set_monthly_offer", "50%"));
      }

      TextView weeklyOffer = binding != null ? binding.weeklyDiscountText : null;
      if (weeklyOffer != null) {
         weeklyOffer.setText(this.prefHelper.prefs.getString("weekly_offer", "30%"));
      }

      TextView weeklyPriceAgain = binding != null ? binding.weeklyPriceText : null;
      if (weeklyPriceAgain != null) {
         weeklyPriceAgain.setText(this.prefHelper.getWeeklyDiscountedPrice());
      }

      TextView lifetimePriceAgain = binding != null ? binding.lifeTimePriceText : null;
      if (lifetimePriceAgain != null) {
         lifetimePriceAgain.setText(this.prefHelper.getLifetimePrice());
      }

      AppUtils.highlightPlan(this.activity, this.selectedPlan, binding);
      this.startTimer();
      if (binding != null) {
         View closeButton = binding.premiumCancelButton;
         if (closeButton != null) {
            closeButton.setOnClickListener(new SplashPremiumClickListener(this, 2));
         }
      }

      if (binding != null) {
         View continueButton = binding.premiumPurchaseContinueButton;
         if (continueButton != null) {
            continueButton.setOnClickListener(new SplashPremiumClickListener(this, 3));
         }
      }

      if (binding != null) {
         View monthlyPlan = binding.monthlyCardRadioBtn;
         if (monthlyPlan != null) {
            // PlanChoiceClickListener takes the binding and a card index: 0 for monthly, 1 for
            // lifetime, 2 for weekly.
            monthlyPlan.setOnClickListener(new PlanChoiceClickListener(this, binding, 0));
         }
      }

      if (binding != null) {
         View lifetimePlan = binding.lifetimeCardRadioBtn;
         if (lifetimePlan != null) {
            lifetimePlan.setOnClickListener(new PlanChoiceClickListener(this, binding, 1));
         }
      }

      if (binding != null) {
         View weeklyPlan = binding.weeklyCardRadioBtn;
         if (weeklyPlan != null) {
            weeklyPlan.setOnClickListener(new PlanChoiceClickListener(this, binding, 2));
         }
      }
   }

   /**
    * Posts TIMER_STARTED first, so observers see that event even if building the timer below
    * fails.
    */
   public final void startTimer() {
      try {
         this.getViewModel().eventLiveData.postValue("TIMER_STARTED");
         // A new timer is built with this fragment and code 1 on every call. What it does on each
         // tick and when it finishes is defined by PremiumCountDownTimer.
         CountDownTimer timer = new PremiumCountDownTimer(this, 1);
         timer.cancel();
         timer.start();
      } catch (Exception e) {
         // Without the countdown the close buttons are shown right away
         if (this.isVisible()) {
            // The isVisible check keeps this from touching views while the fragment isn't shown.
            // All four bindings are tried because only the inflated one is non-null.
            PremiumFragmentBinding one = this.bindingOne;
            ImageView closeOne = one != null ? one.premiumCancelButton : null;
            if (closeOne != null) {
               // 0 is View.VISIBLE.
               closeOne.setVisibility(0);
            }

            FragmentPremiumTwoBinding two = this.bindingTwo;
            ImageView closeTwo = two != null ? two.premiumCancelButton : null;
            if (closeTwo != null) {
               closeTwo.setVisibility(0);
            }

            PremiumTrialFragmentBinding three = this.bindingThree;
            ImageView closeThree = three != null ? three.premiumCancelButton : null;
            if (closeThree != null) {
               closeThree.setVisibility(0);
            }

            PremiumTrialTwoFragmentBinding four = this.bindingFour;
            View closeFour = four != null ? four.crossButton : null;
            if (closeFour != null) {
               closeFour.setVisibility(0);
            }
         }

         e.printStackTrace();
      }

   }

   /**
    * Builds the auto-renew sentence from these parts, each followed by a space: premium_txt_one,
    * the set_weekly_trial_discount_p pref (default $10), the on string, today's date,
    * premium_txt_two, the weekly trial price, premium_txt_three and the trial end date. Dates use
    * the dd-MMM-yyyy pattern in the device locale, so the month abbreviations follow the user's
    * language.
    */
   public final void setTrialText(TextView view) {
      // A trial-days value of "7" gives an end date seven days ahead; any other value gives three.
      // The two branches are otherwise identical, so a change to the wording has to be made in
      // both.
      if ("7".equals(this.prefHelper.getPremiumTrialDays())) {
         StringBuilder builder = new StringBuilder()
               .append(this.activity.getString(R.string.premium_txt_one)).append(' ')
               .append(this.prefHelper.prefs.getString("set_weekly_trial_discount_p", "$10")).append(' ')
               .append(this.activity.getString(R.string.on)).append(' ');
         Calendar today = Calendar.getInstance();
         String todayText = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(today.getTime());
         builder.append(todayText).append(' ')
               .append(this.activity.getString(R.string.premium_txt_two)).append(' ')
               .append(this.prefHelper.getWeeklyTrialPrice()).append(' ')
               .append(this.activity.getString(R.string.premium_txt_three)).append(' ');
         Calendar trialEnd = Calendar.getInstance();
         // Field 6 is Calendar.DAY_OF_YEAR, and add rolls into the next year when needed. For
         // example, day 362 of a 365-day year plus 7 gives day 4 of the next year.
         trialEnd.add(6, 7);
         String trialEndText = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(trialEnd.getTime());
         view.setText(builder.append(trialEndText).append(' ').toString());
      } else {
         StringBuilder builder = new StringBuilder()
               .append(this.activity.getString(R.string.premium_txt_one)).append(' ')
               .append(this.prefHelper.prefs.getString("set_weekly_trial_discount_p", "$10")).append(' ')
               .append(this.activity.getString(R.string.on)).append(' ');
         Calendar today = Calendar.getInstance();
         String todayText = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(today.getTime());
         builder.append(todayText).append(' ')
               .append(this.activity.getString(R.string.premium_txt_two)).append(' ')
               .append(this.prefHelper.getWeeklyTrialPrice()).append(' ')
               .append(this.activity.getString(R.string.premium_txt_three)).append(' ');
         Calendar trialEnd = Calendar.getInstance();
         // Same as the other branch with 3 days: day 364 of a 365-day year becomes day 2 of the
         // next year.
         trialEnd.add(6, 3);
         String trialEndText = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(trialEnd.getTime());
         view.setText(builder.append(trialEndText).append(' ').toString());
      }
   }

   /**
    * Starts purchaseProduct on lastPurchase, the product received by onProductDetailsLoaded,
    * through billingHelperPurchase. canLoadMore works as a one-tap latch: it is cleared here, and
    * while it stays false further calls return without doing anything.
    */
   public final void restorePurchase(View view) {
      if (this.getViewModel().canLoadMore) {
         this.getViewModel().canLoadMore = false;
         GalleryViewModel viewModel = this.getViewModel();

         try {
            if (view != null) {
               // A runnable is posted to the view right away, and a ViewModelResetTask holding the
               // view model 200 ms later. If posting fails, the error is logged and the purchase
               // below still runs.
               view.post(new f_2(view, 20));
            }

            if (view != null) {
               view.postDelayed(new ViewModelResetTask(viewModel, 1), 200L);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         WeeklyTrialBilling billing = this.billingHelperPurchase;
         // Nothing is bought unless the helper reports billing ready and the product details have
         // arrived. A tap before then still clears the latch.
         if (billing != null && billing.isBillingReady()) {
            ProductDetails purchase = this.lastPurchase;
            if (purchase != null) {
               WeeklyTrialBilling current = this.billingHelperPurchase;
               if (current != null) {
                  current.purchaseProduct(purchase);
               }
            }
         }
      }

   }

   /**
    * Receives the subscription product for the trial offer and stores the prices of its first
    * offer. Phase 0 is the first pricing phase and phase 1 the second. Both are read with
    * getOrNull, so a missing index yields null instead of throwing.
    */
   @Override
   public final void onProductDetailsLoaded(ProductDetails product) {
      List offers;
      ProductDetails.SubscriptionOfferDetails offer;
      ProductDetails.PricingPhases phases;
      List items;
      ProductDetails.PricingPhase phase;
      String secondPrice;
      if (product != null && (offers = product.getSubscriptionOfferDetails()) != null && (offer = (ProductDetails.SubscriptionOfferDetails)offers.get(0)) != null && (phases = offer.getPricingPhases()) != null
            && (items = phases.getPricingPhaseList()) != null && (phase = (ProductDetails.PricingPhase)CollectionsKt.getOrNull(items, 1)) != null) {
         secondPrice = phase.getFormattedPrice();
      } else {
         secondPrice = null;
      }

      List firstOffers;
      ProductDetails.SubscriptionOfferDetails firstOffer;
      ProductDetails.PricingPhases firstPhases;
      List firstItems;
      ProductDetails.PricingPhase firstPhase;
      String firstPrice;
      if (product != null && (firstOffers = product.getSubscriptionOfferDetails()) != null && (firstOffer = (ProductDetails.SubscriptionOfferDetails)firstOffers.get(0)) != null && (firstPhases = firstOffer.getPricingPhases()) != null
            && (firstItems = firstPhases.getPricingPhaseList()) != null && (firstPhase = (ProductDetails.PricingPhase)CollectionsKt.getOrNull(firstItems, 0)) != null) {
         firstPrice = firstPhase.getFormattedPrice();
      } else {
         firstPrice = null;
      }

      // With one phase, such as [$4.99], secondPrice is null and both trial prefs become $4.99.
      // With two phases, such as [Free, $4.99], the discount pref gets Free and the trial price
      // becomes $4.99. Either way, layout three's auto-renew text is rebuilt from the new values.
      if (secondPrice == null || secondPrice.length() == 0) {
         this.prefHelper.setWeeklyTrialDiscountPrice(String.valueOf(firstPrice));
         this.prefHelper.setWeeklyTrialPrice(String.valueOf(firstPrice));
         Log.d("asdfasfdasfasdf", "11111111: " + firstPrice);
         PremiumTrialFragmentBinding three = this.bindingThree;
         if (three != null) {
            TextView trialInfoText = three.autoRenewText;
            if (trialInfoText != null) {
               this.setTrialText(trialInfoText);
            }
         }
      } else {
         Log.d("asdfasfdasfasdf", "2222222: " + firstPrice);
         this.prefHelper.setWeeklyTrialDiscountPrice(String.valueOf(firstPrice));
         this.prefHelper.setWeeklyTrialPrice(secondPrice);
         PremiumTrialFragmentBinding three = this.bindingThree;
         if (three != null) {
            TextView trialInfoText = three.autoRenewText;
            if (trialInfoText != null) {
               this.setTrialText(trialInfoText);
            }
         }
      }

      // Stored last, so restorePurchase can buy the product only after this callback has run.
      this.lastPurchase = product;
   }

   @Override
   public final void onLifetimeDetails(SkuDetails details) {
      this.skuDetailsLifetime = details;
      String price;
      if (details == null || (price = details.getPrice()) == null) {
         price = "-";
      }

      // apply updates the in-memory prefs at once and writes to disk in the background, so reads
      // right after it see the new price.
      this.prefHelper.prefs.edit().putString("lifetime_p", price).apply();
      if (this.isVisible()) {
         PremiumFragmentBinding one = this.bindingOne;
         TextView lifetimeOne = one != null ? one.lifeTimePriceText : null;
         if (lifetimeOne != null) {
            lifetimeOne.setText(this.prefHelper.getLifetimePrice());
         }

         FragmentPremiumTwoBinding two = this.bindingTwo;
         TextView lifetimeTwo = two != null ? two.lifeTimePriceText : null;
         if (lifetimeTwo != null) {
            lifetimeTwo.setText(this.prefHelper.getLifetimePrice());
         }
      }
   }

   /**
    * Logs the close event, then branches on the splash ad type. 0, and any value other than 1 or
    * 2, go straight to the trending screen. 1 calls onAdDismissed directly. 2 shows an
    * interstitial with the splash ad ID from prefs and this fragment as its dismiss listener.
    */
   public final void closePremium() {
      FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.activity);
      Bundle bundle = new Bundle();
      try {
         analytics.logEvent("TWsp_prem_close", bundle);
         Log.d("callFrom", "analytics:TWsp_prem_close");
      } catch (Exception e) {
         e.printStackTrace();
      }

      int adType = this.prefHelper.getSplashAdType();
      if (adType != 0) {
         if (adType != 1) {
            if (adType != 2) {
               this.navigateToTrending();
            } else {
               String adId = this.prefHelper.getSplashIntValue();
               GalleryViewModel viewModel = this.getViewModel();
               InterstitialAds.showInterstitialAd(this.activity, this, viewModel, adId, "splash");
            }
         } else {
            this.onAdDismissed();
         }
      } else {
         this.navigateToTrending();
      }
   }

   /**
    * Each navigate method runs only while the fragment is visible and the current destination is
    * premFragment, because NavController throws for an action that doesn't start at the current
    * destination. Any exception is logged and swallowed, so a failed navigation leaves the user on
    * this screen.
    */
   public final void navigateToOnBoard() {
      try {
         if (this.isVisible()) {
            NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
            if (destination != null && destination.getId() == R.id.premFragment) {
               NavHostFragment.findNavController(this).navigate(R.id.action_premFragment_to_onBoardFragment, (Bundle)null);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Same guards as navigateToOnBoard, but it uses the action to the onboarding fragment.
    */
   public final void navigateToOnBoarding() {
      try {
         if (this.isVisible()) {
            NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
            if (destination != null && destination.getId() == R.id.premFragment) {
               NavHostFragment.findNavController(this).navigate(R.id.action_premFragment_to_onBoardingFragment, (Bundle)null);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public final void onPurchaseCompleted() {
   }

   /**
    * Same guards as the other navigate methods. closePremium calls this for ad type 0 and for any
    * type other than 1 and 2.
    */
   public final void navigateToTrending() {
      try {
         if (this.isVisible()) {
            NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
            if (destination != null && destination.getId() == R.id.premFragment) {
               NavHostFragment.findNavController(this).navigate(R.id.action_premFragment_to_trendingFragment, (Bundle)null);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Same guards as the other navigate methods. It also passes fromSplash=true in the arguments,
    * so the language screen can tell it was opened from here.
    */
   public final void navigateToLanguage() {
      try {
         if (this.isVisible()) {
            NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
            if (destination != null && destination.getId() == R.id.premFragment) {
               NavController navController = NavHostFragment.findNavController(this);
               Bundle bundle = new Bundle();
               bundle.putBoolean("fromSplash", true);
               navController.navigate(R.id.action_premFragment_to_languageFragment, bundle);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Caches the subscription details and, only while visible, derives the weekly prices. An empty
    * introductory price means there is no offer, so both weekly prefs get the full price.
    * Otherwise, for an intro price of $0.99 and a price of $2.99, the discounted pref gets $0.99
    * and the weekly pref $2.99, with "-" written for any missing value.
    */
   @Override
   public final void onSubscriptionDetails(SkuDetails details) {
      this.skuDetailsSubscription = details;
      if (this.isVisible()) {
         // "".equals(null) is false, so null details take the introductory-price branch and write
         // "-" to both prefs.
         boolean noIntroductoryPrice = "".equals(details != null ? details.getIntroductoryPrice() : null);
         String fallback = "-";
         if (!noIntroductoryPrice) {
            String discounted;
            if (details == null || (discounted = details.getIntroductoryPrice()) == null) {
               discounted = "-";
            }

            this.prefHelper.setWeeklyDiscountedPrice(discounted);
            if (details != null) {
               String price = details.getPrice();
               if (price != null) {
                  fallback = price;
               }
            }

            this.prefHelper.setWeeklyPrice(fallback);
         } else {
            String price;
            if (details == null || (price = details.getPrice()) == null) {
               price = "-";
            }

            this.prefHelper.setWeeklyPrice(price);
            if (details != null) {
               String current = details.getPrice();
               if (current != null) {
                  fallback = current;
               }
            }

            this.prefHelper.setWeeklyDiscountedPrice(fallback);
         }

         // Views are refreshed from the prefs just written, so layouts one and two show the
         // discounted weekly value.
         PremiumFragmentBinding one = this.bindingOne;
         TextView weeklyOne = one != null ? one.weeklyPriceText : null;
         if (weeklyOne != null) {
            weeklyOne.setText(this.prefHelper.getWeeklyDiscountedPrice());
         }

         FragmentPremiumTwoBinding two = this.bindingTwo;
         TextView weeklyTwo = two != null ? two.weeklyPriceText : null;
         if (weeklyTwo != null) {
            weeklyTwo.setText(this.prefHelper.getWeeklyDiscountedPrice());
         }
      }

   }

   /**
    * Follows the same rules as onSubscriptionDetails, but writes the monthly price prefs and
    * monthly views and caches the details as skuDetailsWeekly for plan 2. Unlike
    * onLifetimeDetails, it writes nothing to prefs while the screen is hidden.
    */
   @Override
   public final void onSkuDetailsLoaded(SkuDetails details) {
      this.skuDetailsWeekly = details;
      if (this.isVisible()) {
         boolean noIntroductoryPrice = "".equals(details != null ? details.getIntroductoryPrice() : null);
         String fallback = "-";
         if (!noIntroductoryPrice) {
            String discounted;
            if (details == null || (discounted = details.getIntroductoryPrice()) == null) {
               discounted = "-";
            }

            this.prefHelper.setMonthlyDiscountedPrice(discounted);
            if (details != null) {
               String price = details.getPrice();
               if (price != null) {
                  fallback = price;
               }
            }

            this.prefHelper.setMonthlyPrice(fallback);
         } else {
            String price;
            if (details == null || (price = details.getPrice()) == null) {
               price = "-";
            }

            this.prefHelper.setMonthlyPrice(price);
            if (details != null) {
               String current = details.getPrice();
               if (current != null) {
                  fallback = current;
               }
            }

            this.prefHelper.setMonthlyDiscountedPrice(fallback);
         }

         PremiumFragmentBinding one = this.bindingOne;
         TextView monthlyOne = one != null ? one.monthlyPriceText : null;
         if (monthlyOne != null) {
            monthlyOne.setText(this.prefHelper.getMonthlyDiscountedPrice());
         }

         FragmentPremiumTwoBinding two = this.bindingTwo;
         TextView monthlyTwo = two != null ? two.monthlyPriceText : null;
         if (monthlyTwo != null) {
            monthlyTwo.setText(this.prefHelper.getMonthlyDiscountedPrice());
         }
      }

   }

   /**
    * Each positive callback sets one flag and marks the app as purchased. onPurchased2 sets the
    * monthly flag, onMonthlySelected the weekly flag, onYearlySelected the lifetime flag and
    * onWeeklySelected the weekly-trial flag.
    */
   @Override
   public final void onPurchased2() {
      this.prefHelper.setMonthlyPurchase(true);
      this.prefHelper.setAppPurchased(true);
   }

   /**
    * A negative callback clears only its own flag. refreshPremiumFlags then recomputes the
    * app-wide state from all five flags, so another active purchase keeps it true.
    */
   @Override
   public final void onNotPurchased2() {
      this.prefHelper.setMonthlyPurchase(false);
      this.refreshPremiumFlags();
   }

   @Override
   public final void onMonthlySelected() {
      this.prefHelper.setWeeklyPurchase(true);
      this.prefHelper.setAppPurchased(true);
   }

   @Override
   public final void onMonthlyDeselected() {
      this.prefHelper.setWeeklyPurchase(false);
      this.refreshPremiumFlags();
   }

   @Override
   public final void onYearlySelected() {
      this.prefHelper.setLifetimePurchase(true);
      this.prefHelper.setAppPurchased(true);
   }

   @Override
   public final void onYearlyDeselected() {
      this.prefHelper.setLifetimePurchase(false);
      this.refreshPremiumFlags();
   }

   @Override
   public final void onWeeklySelected() {
      this.prefHelper.setWeeklyTrialPurchase(true);
      this.prefHelper.setAppPurchased(true);
   }

   @Override
   public final void onWeeklyDeselected() {
      this.prefHelper.setWeeklyTrialPurchase(false);
      this.refreshPremiumFlags();
   }

   /**
    * Sets app-purchased to the OR of the lifetime, monthly, weekly, weekly-trial and
    * lifetime-dialog flags. The two conditions are exact complements, so exactly one branch runs.
    * With only the weekly-trial flag true, the first branch writes true; with all five false, the
    * second writes false.
    */
   public final void refreshPremiumFlags() {
      if (this.prefHelper.isLifetimePurchase() || this.prefHelper.isMonthlyPurchase() || this.prefHelper.isWeeklyPurchase()
            || this.prefHelper.isWeeklyTrialPurchase() || this.prefHelper.isLifeTimeDialogPurchase()) {
         this.prefHelper.setAppPurchased(true);
      }

      if (!this.prefHelper.isLifetimePurchase() && !this.prefHelper.isMonthlyPurchase() && !this.prefHelper.isWeeklyPurchase()
            && !this.prefHelper.isWeeklyTrialPurchase() && !this.prefHelper.isLifeTimeDialogPurchase()) {
         this.prefHelper.setAppPurchased(false);
      }
   }

   /**
    * Starts the purchase for selectedPlan, behind the same canLoadMore latch and view posts as
    * restorePurchase.
    */
   public final void startPendingPurchase(View view) {
      if (this.getViewModel().canLoadMore) {
         this.getViewModel().canLoadMore = false;
         GalleryViewModel viewModel = this.getViewModel();

         try {
            if (view != null) {
               view.post(new f_2(view, 20));
            }

            if (view != null) {
               view.postDelayed(new ViewModelResetTask(viewModel, 1), 200L);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         // Each case needs its helper to be ready and its cached details to be non-null; otherwise
         // the tap does nothing, because the latch is already cleared.
         switch(this.selectedPlan) {
         case 1:
            WeeklyTrialBilling lifetimeBilling = this.billingHelperLifetime;
            if (lifetimeBilling != null && lifetimeBilling.isBillingReady() && this.skuDetailsLifetime != null) {
               this.billingHelperLifetime.launchPurchaseFlow(this.skuDetailsLifetime);
            }
            break;
         case 2:
            WeeklyTrialBilling weeklyBilling = this.billingHelperWeekly;
            if (weeklyBilling != null && weeklyBilling.isBillingReady() && this.skuDetailsWeekly != null) {
               this.billingHelperWeekly.launchPurchaseFlow(this.skuDetailsWeekly);
            }
            break;
         case 3:
            WeeklyPurchase subscription = this.billingHelperSubscription;
            if (subscription != null && subscription.isBillingReady() && this.skuDetailsSubscription != null) {
               WeeklyPurchase current = this.billingHelperSubscription;
               SkuDetails details = this.skuDetailsSubscription;
               // Plan 3 builds BillingFlowParams from the cached SkuDetails and calls
               // launchBillingFlow on the helper's own client and activity, and only when that
               // client exists.
               if (!current.isBillingClientNull()) {
                  BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(details).build();
                  current.billingClient.launchBillingFlow(current.activity, params);
               }
            }
            break;
         default:
         }
      }

   }
}
