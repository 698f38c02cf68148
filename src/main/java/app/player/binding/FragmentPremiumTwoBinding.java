/*
 * Inflates the second premium layout and binds nineteen child views plus the root. These cover
 * three plan cards (weekly, monthly and lifetime), each with a card layout, a radio image, and
 * price, text-price and discount texts. They also include an overall price text and the cancel,
 * title and continue views. Lookups run in a fixed order inside a labeled block: the first null
 * breaks out and the method throws, naming that ID; otherwise the full binding is returned. There
 * is no attach option and no getRoot, so attaching is left to the caller, who reaches the root
 * through rootView.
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

import com.google.android.material.button.MaterialButton;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import viewutil.ViewBinder;

/**
 * Holds the views of R.layout.fragment_premium_two that callers use: the plan cards of
 * fragment_premium plus premiumImage, the title painted with the premium gradient.
 */
public final class FragmentPremiumTwoBinding {
  /**
   * Public, and the only way to reach the root, since this class has no getRoot method.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.lifeTimeDiscoutTxt. Several fields here have names that differ from their IDs,
   * so search by the ID in inflate when tracing a view back to the layout.
   */
  @NonNull
  public final TextView lifeTimeDiscountText;

  @NonNull
  public final TextView lifeTimePriceText;

  @NonNull
  public final ImageView lifeTimeRadio;

  @NonNull
  public final TextView lifeTimeTextPrice;

  @NonNull
  public final ConstraintLayout lifetimeCardRadioBtn;

  @NonNull
  public final ConstraintLayout monthlyCardRadioBtn;

  @NonNull
  public final TextView monthlyDiscountText;

  @NonNull
  public final TextView monthlyPriceText;

  @NonNull
  public final ImageView monthlyRadio;

  @NonNull
  public final TextView monthlyTextPrice;

  /**
   * Bound from R.id.overallPriceTxt.
   */
  @NonNull
  public final TextView overallPriceText;

  /**
   * Bound from R.id.premiumCancelBtn.
   */
  @NonNull
  public final ImageView premiumCancelButton;

  /**
   * Despite its name, this field is a TextView, bound from R.id.premiumTitle.
   */
  @NonNull
  public final TextView premiumImage;

  /**
   * Bound from R.id.premium_puchase_continue_btn. The cast in inflate requires that view to be a
   * MaterialButton.
   */
  @NonNull
  public final MaterialButton premiumPurchaseContinueButton;

  @NonNull
  public final ConstraintLayout weeklyCardRadioBtn;

  @NonNull
  public final TextView weeklyDiscountText;

  @NonNull
  public final TextView weeklyPriceText;

  @NonNull
  public final ImageView weeklyRadio;

  @NonNull
  public final TextView weeklyTextPrice;

  public FragmentPremiumTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lifeTimeDiscountText,
      @NonNull TextView lifeTimePriceText,
      @NonNull ImageView lifeTimeRadio,
      @NonNull TextView lifeTimeTextPrice,
      @NonNull ConstraintLayout lifetimeCardRadioBtn,
      @NonNull ConstraintLayout monthlyCardRadioBtn,
      @NonNull TextView monthlyDiscountText,
      @NonNull TextView monthlyPriceText,
      @NonNull ImageView monthlyRadio,
      @NonNull TextView monthlyTextPrice,
      @NonNull TextView overallPriceText,
      @NonNull ImageView premiumCancelButton,
      @NonNull TextView premiumImage,
      @NonNull MaterialButton premiumPurchaseContinueButton,
      @NonNull ConstraintLayout weeklyCardRadioBtn,
      @NonNull TextView weeklyDiscountText,
      @NonNull TextView weeklyPriceText,
      @NonNull ImageView weeklyRadio,
      @NonNull TextView weeklyTextPrice) {
    this.rootView = rootView;
    this.lifeTimeDiscountText = lifeTimeDiscountText;
    this.lifeTimePriceText = lifeTimePriceText;
    this.lifeTimeRadio = lifeTimeRadio;
    this.lifeTimeTextPrice = lifeTimeTextPrice;
    this.lifetimeCardRadioBtn = lifetimeCardRadioBtn;
    this.monthlyCardRadioBtn = monthlyCardRadioBtn;
    this.monthlyDiscountText = monthlyDiscountText;
    this.monthlyPriceText = monthlyPriceText;
    this.monthlyRadio = monthlyRadio;
    this.monthlyTextPrice = monthlyTextPrice;
    this.overallPriceText = overallPriceText;
    this.premiumCancelButton = premiumCancelButton;
    this.premiumImage = premiumImage;
    this.premiumPurchaseContinueButton = premiumPurchaseContinueButton;
    this.weeklyCardRadioBtn = weeklyCardRadioBtn;
    this.weeklyDiscountText = weeklyDiscountText;
    this.weeklyPriceText = weeklyPriceText;
    this.weeklyRadio = weeklyRadio;
    this.weeklyTextPrice = weeklyTextPrice;
  }

  @NonNull
  public static FragmentPremiumTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent, which may be null, only supplies layout parameters. Passing attachToRoot false
    // keeps rootView as the layout's own top view and leaves it unattached.
    View rootView = inflater.inflate(R.layout.fragment_premium_two, parent, false);
    // id is set before every lookup, so it still holds the failing ID when a break leaves the
    // block.
    int id;
    // Any null lookup breaks out here and skips the return, so checking stops at the first miss.
    // For example, if lifeTimeRadio is absent, the two lifetime texts before it were found, the
    // break runs with id equal to R.id.lifeTimeRadio, and the remaining sixteen IDs are never
    // checked.
    missingId: {
      id = R.id.lifeTimeDiscoutTxt;
      // If a view exists under this ID with a different type, the explicit cast throws
      // ClassCastException before the null check. The same holds for each lookup below.
      TextView lifeTimeDiscountText = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (lifeTimeDiscountText == null) {
        break missingId;
      }

      id = R.id.lifeTimePriceTxt;
      TextView lifeTimePriceText = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (lifeTimePriceText == null) {
        break missingId;
      }

      id = R.id.lifeTimeRadio;
      ImageView lifeTimeRadio = (ImageView) ViewBinder.findChildViewById(id, rootView);
      if (lifeTimeRadio == null) {
        break missingId;
      }

      id = R.id.lifeTimeTextPrice;
      TextView lifeTimeTextPrice = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (lifeTimeTextPrice == null) {
        break missingId;
      }

      id = R.id.lifetimeCardRadioBtn;
      ConstraintLayout lifetimeCardRadioBtn = (ConstraintLayout) ViewBinder.findChildViewById(id, rootView);
      if (lifetimeCardRadioBtn == null) {
        break missingId;
      }

      id = R.id.monthlyCardRadioBtn;
      ConstraintLayout monthlyCardRadioBtn = (ConstraintLayout) ViewBinder.findChildViewById(id, rootView);
      if (monthlyCardRadioBtn == null) {
        break missingId;
      }

      id = R.id.monthlyDiscoutTxt;
      TextView monthlyDiscountText = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (monthlyDiscountText == null) {
        break missingId;
      }

      id = R.id.monthlyPriceText;
      TextView monthlyPriceText = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (monthlyPriceText == null) {
        break missingId;
      }

      id = R.id.monthlyRadio;
      ImageView monthlyRadio = (ImageView) ViewBinder.findChildViewById(id, rootView);
      if (monthlyRadio == null) {
        break missingId;
      }

      id = R.id.monthlyTextPrice;
      TextView monthlyTextPrice = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (monthlyTextPrice == null) {
        break missingId;
      }

      id = R.id.overallPriceTxt;
      TextView overallPriceText = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (overallPriceText == null) {
        break missingId;
      }

      id = R.id.premiumCancelBtn;
      ImageView premiumCancelButton = (ImageView) ViewBinder.findChildViewById(id, rootView);
      if (premiumCancelButton == null) {
        break missingId;
      }

      // The premiumTitle view is stored in the field premiumImage.
      id = R.id.premiumTitle;
      TextView premiumImage = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (premiumImage == null) {
        break missingId;
      }

      id = R.id.premium_puchase_continue_btn;
      MaterialButton premiumPurchaseContinueButton = (MaterialButton) ViewBinder.findChildViewById(id, rootView);
      if (premiumPurchaseContinueButton == null) {
        break missingId;
      }

      id = R.id.weeklyCardRadioBtn;
      ConstraintLayout weeklyCardRadioBtn = (ConstraintLayout) ViewBinder.findChildViewById(id, rootView);
      if (weeklyCardRadioBtn == null) {
        break missingId;
      }

      id = R.id.weeklyDiscoutTxt;
      TextView weeklyDiscountText = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (weeklyDiscountText == null) {
        break missingId;
      }

      id = R.id.weeklyPriceText;
      TextView weeklyPriceText = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (weeklyPriceText == null) {
        break missingId;
      }

      id = R.id.weeklyRadio;
      ImageView weeklyRadio = (ImageView) ViewBinder.findChildViewById(id, rootView);
      if (weeklyRadio == null) {
        break missingId;
      }

      id = R.id.weeklyTextPrice;
      TextView weeklyTextPrice = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (weeklyTextPrice == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned a view. The root cast requires the
      // layout's top view to be a ConstraintLayout.
      return new FragmentPremiumTwoBinding((ConstraintLayout) rootView, lifeTimeDiscountText, lifeTimePriceText, lifeTimeRadio, lifeTimeTextPrice, lifetimeCardRadioBtn, monthlyCardRadioBtn, monthlyDiscountText, monthlyPriceText, monthlyRadio, monthlyTextPrice, overallPriceText, premiumCancelButton, premiumImage, premiumPurchaseContinueButton, weeklyCardRadioBtn, weeklyDiscountText, weeklyPriceText, weeklyRadio, weeklyTextPrice);
    }
    // getResourceName gives the full "package:id/name" form. The message therefore names the entry
    // exactly as the layout spells it, for example lifeTimeDiscoutTxt rather than the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
