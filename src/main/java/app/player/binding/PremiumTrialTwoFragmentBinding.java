/*
 * Inflates the second premium trial layout, checks the 19 ids it lists in a fixed order, and
 * exposes six of the found views plus the root as final fields. inflate builds every instance
 * shown. It inflates without attaching and throws naming the first id that is absent; otherwise it
 * passes the six views to the constructor. The exposed views mix types, including a
 * ScalableVideoView, a CardView and a RelativeLayout, so each field's class must match the element
 * used in the layout or the casts fail.
 */
package app.player.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.util.scalableView.ScalableVideoView;

import viewutil.ViewBinder;

public final class PremiumTrialTwoFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to the id amount, not amountPerMonth, which is a ConstraintLayout checked only for
   * presence.
   */
  @NonNull
  public final TextView amountText;

  /**
   * A RelativeLayout rather than a button class, bound to cross_button.
   */
  @NonNull
  public final RelativeLayout crossButton;

  /**
   * Bound to the id freeTrialRemaining.
   */
  @NonNull
  public final TextView freeTrialRemainingText;

  /**
   * Bound to purchase_video_view; its placeholder ImageView is required by inflate but not
   * exposed.
   */
  @NonNull
  public final ScalableVideoView purchaseVideoView;

  /**
   * A CardView bound to subscribe_button; the TextView subscription_button_text is checked but not
   * exposed.
   */
  @NonNull
  public final CardView subscribeButton;

  @NonNull
  public final TextView subscriptionRenewsText;

  /**
   * amountText, freeTrialRemainingText and subscriptionRenewsText are all TextViews, so the
   * compiler cannot catch those arguments being passed in the wrong slots.
   */
  public PremiumTrialTwoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountText, @NonNull RelativeLayout crossButton,
      @NonNull TextView freeTrialRemainingText, @NonNull ScalableVideoView purchaseVideoView,
      @NonNull CardView subscribeButton, @NonNull TextView subscriptionRenewsText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.crossButton = crossButton;
    this.freeTrialRemainingText = freeTrialRemainingText;
    this.purchaseVideoView = purchaseVideoView;
    this.subscribeButton = subscribeButton;
    this.subscriptionRenewsText = subscriptionRenewsText;
  }

  @NonNull
  public static PremiumTrialTwoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot false keeps the returned View as the layout root for the ConstraintLayout cast
    // at the return.
    View rootView = inflater.inflate(R.layout.fragment_premium_trial_two, parent, false);
    // Every listed view is required; the first missing one is reported by its resource name.
    int id;
    // Any break jumps past the return to the throw, with id left at the failing lookup.
    missingId: {
      id = R.id.amount;
      TextView amount = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountPerMonth;
      ConstraintLayout amountPerMonth =
          (ConstraintLayout) ViewBinder.findChildViewById(id, rootView);
      if (amountPerMonth == null) {
        break missingId;
      }

      // app_toolbar, bar1, bar2, privacy_button, readyToGoPro, restore_button, terms_button,
      // termsPrivacyRestore, then and tvReadyToGo are presence checks only; deleting any of them
      // from the layout makes inflate throw.
      id = R.id.app_toolbar;
      RelativeLayout appToolbar = (RelativeLayout) ViewBinder.findChildViewById(id, rootView);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.bar1;
      ConstraintLayout bar1 = (ConstraintLayout) ViewBinder.findChildViewById(id, rootView);
      if (bar1 == null) {
        break missingId;
      }

      id = R.id.bar2;
      ConstraintLayout bar2 = (ConstraintLayout) ViewBinder.findChildViewById(id, rootView);
      if (bar2 == null) {
        break missingId;
      }

      id = R.id.cross_button;
      RelativeLayout crossButton = (RelativeLayout) ViewBinder.findChildViewById(id, rootView);
      if (crossButton == null) {
        break missingId;
      }

      id = R.id.freeTrialRemaining;
      TextView freeTrialRemaining = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (freeTrialRemaining == null) {
        break missingId;
      }

      id = R.id.privacy_button;
      TextView privacyButton = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (privacyButton == null) {
        break missingId;
      }

      // Cast to ScalableVideoView, so the layout must use that view class here or this line throws
      // ClassCastException.
      id = R.id.purchase_video_view;
      ScalableVideoView purchaseVideoView =
          (ScalableVideoView) ViewBinder.findChildViewById(id, rootView);
      if (purchaseVideoView == null) {
        break missingId;
      }

      id = R.id.purchase_video_view_placeholder;
      ImageView purchaseVideoViewPlaceholder =
          (ImageView) ViewBinder.findChildViewById(id, rootView);
      if (purchaseVideoViewPlaceholder == null) {
        break missingId;
      }

      id = R.id.readyToGoPro;
      ConstraintLayout readyToGoPro = (ConstraintLayout) ViewBinder.findChildViewById(id, rootView);
      if (readyToGoPro == null) {
        break missingId;
      }

      id = R.id.restore_button;
      TextView restoreButton = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (restoreButton == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      CardView subscribeButton = (CardView) ViewBinder.findChildViewById(id, rootView);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscription_button_text;
      TextView subscriptionButtonText = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (subscriptionButtonText == null) {
        break missingId;
      }

      id = R.id.subscription_renews_text;
      TextView subscriptionRenewsText = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (subscriptionRenewsText == null) {
        break missingId;
      }

      id = R.id.terms_button;
      TextView termsButton = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.termsPrivacyRestore;
      ConstraintLayout termsPrivacyRestore =
          (ConstraintLayout) ViewBinder.findChildViewById(id, rootView);
      if (termsPrivacyRestore == null) {
        break missingId;
      }

      id = R.id.then;
      TextView then = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (then == null) {
        break missingId;
      }

      id = R.id.tvReadyToGo;
      TextView tvReadyToGo = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (tvReadyToGo == null) {
        break missingId;
      }

      // Local amount becomes amountText and freeTrialRemaining becomes freeTrialRemainingText;
      // positions must follow the constructor's parameter order.
      return new PremiumTrialTwoFragmentBinding((ConstraintLayout) rootView, amount, crossButton,
          freeTrialRemaining, purchaseVideoView, subscribeButton, subscriptionRenewsText);
    }
    // Example: if only tvReadyToGo is absent, all earlier checks pass, id equals R.id.tvReadyToGo
    // at the break, and the message ends with id/tvReadyToGo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
