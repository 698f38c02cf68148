/*
 * Inflates the premium trial layout, requires all 30 ids it looks up to be present under the root,
 * and exposes four of the found views plus the root as final fields. inflate drives the whole
 * path. It inflates without attaching and checks each id in a fixed order. On the first absence it
 * throws with that id's resource name; otherwise it hands the four views to the constructor. The
 * other lookups, such as header_img, basic_1 to basic_5 and item_txt_1 to item_txt_5, only decide
 * whether inflation succeeds.
 */
package app.player.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import viewutil.ViewBinder;

public final class PremiumTrialFragmentBinding {
  /**
   * Cast from the inflated view, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to auto_renew_text, not to the separate auto_renew TextView, which is checked but not
   * kept.
   */
  @NonNull
  public final TextView autoRenewText;

  /**
   * Bound to premium_cancel_btn; inflate passes it in through the local premiumCancelBtn.
   */
  @NonNull
  public final ImageView premiumCancelButton;

  /**
   * Bound to start_trial; the neighbouring start_like_a_pro TextView is only presence-checked.
   */
  @NonNull
  public final TextView startTrialText;

  @NonNull
  public final TextView subscriptionText;

  /**
   * Parameter order is autoRenewText, premiumCancelButton, startTrialText, subscriptionText; the
   * last two are both TextViews, so swapping them compiles but binds the wrong views.
   */
  public PremiumTrialFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoRenewText, @NonNull ImageView premiumCancelButton,
      @NonNull TextView startTrialText, @NonNull TextView subscriptionText) {
    this.rootView = rootView;
    this.autoRenewText = autoRenewText;
    this.premiumCancelButton = premiumCancelButton;
    this.startTrialText = startTrialText;
    this.subscriptionText = subscriptionText;
  }

  @NonNull
  public static PremiumTrialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Not attached to parent, so the returned View is the layout's own root, which the
    // ConstraintLayout cast at the return depends on.
    View rootView = inflater.inflate(R.layout.fragment_premium_trial, parent, false);
    // Every listed view is required; the first missing one is reported by its resource name.
    int id;
    // A break from any check leaves this block with id holding the id that failed, skipping the
    // return and reaching the throw.
    missingId: {
      // auto_renew is looked up first; if it is absent, the error names it even when
      // auto_renew_text, the view actually exposed, exists.
      id = R.id.auto_renew;
      TextView autoRenew = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (autoRenew == null) {
        break missingId;
      }

      id = R.id.auto_renew_text;
      TextView autoRenewText = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (autoRenewText == null) {
        break missingId;
      }

      id = R.id.basic;
      TextView basic = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (basic == null) {
        break missingId;
      }

      id = R.id.basic_1;
      // basic_1 to basic_5 and the later item_img, item_txt and premium_1 to premium_5 series are
      // cast to the types shown; a layout element of another class makes the cast throw
      // ClassCastException rather than the missing-view error.
      ImageView basic1 = (ImageView) ViewBinder.findChildViewById(id, rootView);
      if (basic1 == null) {
        break missingId;
      }

      id = R.id.basic_2;
      ImageView basic2 = (ImageView) ViewBinder.findChildViewById(id, rootView);
      if (basic2 == null) {
        break missingId;
      }

      id = R.id.basic_3;
      ImageView basic3 = (ImageView) ViewBinder.findChildViewById(id, rootView);
      if (basic3 == null) {
        break missingId;
      }

      id = R.id.basic_4;
      ImageView basic4 = (ImageView) ViewBinder.findChildViewById(id, rootView);
      if (basic4 == null) {
        break missingId;
      }

      id = R.id.basic_5;
      ImageView basic5 = (ImageView) ViewBinder.findChildViewById(id, rootView);
      if (basic5 == null) {
        break missingId;
      }

      id = R.id.header_img;
      ImageView headerImg = (ImageView) ViewBinder.findChildViewById(id, rootView);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.item_img_1;
      ImageView itemImg1 = (ImageView) ViewBinder.findChildViewById(id, rootView);
      if (itemImg1 == null) {
        break missingId;
      }

      id = R.id.item_img_2;
      ImageView itemImg2 = (ImageView) ViewBinder.findChildViewById(id, rootView);
      if (itemImg2 == null) {
        break missingId;
      }

      id = R.id.item_img_3;
      ImageView itemImg3 = (ImageView) ViewBinder.findChildViewById(id, rootView);
      if (itemImg3 == null) {
        break missingId;
      }

      id = R.id.item_img_4;
      ImageView itemImg4 = (ImageView) ViewBinder.findChildViewById(id, rootView);
      if (itemImg4 == null) {
        break missingId;
      }

      id = R.id.item_img_5;
      ImageView itemImg5 = (ImageView) ViewBinder.findChildViewById(id, rootView);
      if (itemImg5 == null) {
        break missingId;
      }

      id = R.id.item_txt_1;
      TextView itemTxt1 = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (itemTxt1 == null) {
        break missingId;
      }

      id = R.id.item_txt_2;
      TextView itemTxt2 = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (itemTxt2 == null) {
        break missingId;
      }

      id = R.id.item_txt_3;
      TextView itemTxt3 = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (itemTxt3 == null) {
        break missingId;
      }

      id = R.id.item_txt_4;
      TextView itemTxt4 = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (itemTxt4 == null) {
        break missingId;
      }

      id = R.id.item_txt_5;
      TextView itemTxt5 = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (itemTxt5 == null) {
        break missingId;
      }

      id = R.id.premium;
      TextView premium = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (premium == null) {
        break missingId;
      }

      id = R.id.premium_1;
      ImageView premium1 = (ImageView) ViewBinder.findChildViewById(id, rootView);
      if (premium1 == null) {
        break missingId;
      }

      id = R.id.premium_2;
      ImageView premium2 = (ImageView) ViewBinder.findChildViewById(id, rootView);
      if (premium2 == null) {
        break missingId;
      }

      id = R.id.premium_3;
      ImageView premium3 = (ImageView) ViewBinder.findChildViewById(id, rootView);
      if (premium3 == null) {
        break missingId;
      }

      id = R.id.premium_4;
      ImageView premium4 = (ImageView) ViewBinder.findChildViewById(id, rootView);
      if (premium4 == null) {
        break missingId;
      }

      id = R.id.premium_5;
      ImageView premium5 = (ImageView) ViewBinder.findChildViewById(id, rootView);
      if (premium5 == null) {
        break missingId;
      }

      // The exposed cancel view is an ImageView; its lookup comes after all the image and text
      // series, so their absences are reported first.
      id = R.id.premium_cancel_btn;
      ImageView premiumCancelBtn = (ImageView) ViewBinder.findChildViewById(id, rootView);
      if (premiumCancelBtn == null) {
        break missingId;
      }

      id = R.id.start_like_a_pro;
      TextView startLikeAPro = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (startLikeAPro == null) {
        break missingId;
      }

      id = R.id.start_trial;
      TextView startTrial = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (startTrial == null) {
        break missingId;
      }

      id = R.id.subscription_text;
      TextView subscriptionText = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (subscriptionText == null) {
        break missingId;
      }

      id = R.id.unlock_all_feature;
      TextView unlockAllFeature = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (unlockAllFeature == null) {
        break missingId;
      }

      // Only four of the found views go to the constructor, in the order it declares.
      return new PremiumTrialFragmentBinding((ConstraintLayout) rootView, autoRenewText,
          premiumCancelBtn, startTrial, subscriptionText);
    }
    // Example: a layout lacking only basic_3 breaks with id equal to R.id.basic_3, so the message
    // ends with id/basic_3; basic_4 onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
