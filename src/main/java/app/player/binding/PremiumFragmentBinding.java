/*
 * Inflates the premium layout, confirms that every view id it lists is present, and packages 18 of
 * the found views plus the root into one object of final fields. inflate is the only path shown
 * that builds an instance. It inflates without attaching, looks up each id under the root in a
 * fixed order, and then either calls the constructor with the found views or throws, naming the
 * first id that was absent. The exposed views form three parallel sets named weekly, monthly and
 * lifetime. Each set has a ConstraintLayout card, an ImageView radio and three TextViews, and they
 * sit alongside overall price, cancel and continue views.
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
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import viewutil.ViewBinder;

/**
 * Fields are final, so a binding always points at the same view objects; the views themselves
 * remain mutable.
 */
public final class PremiumFragmentBinding {
  /**
   * Root of the inflated hierarchy; inflate casts it to ConstraintLayout, so the layout's top
   * element must be that class or inflate fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under the id lifeTimeDiscoutTxt, spelled that way; the weekly and monthly discount
   * fields use the same Discout spelling, so renaming a layout id to match the field name would
   * make that lookup fail.
   */
  @NonNull
  public final TextView lifeTimeDiscountText;

  /**
   * Looked up under lifeTimePriceTxt, whereas the monthly and weekly price fields use ids ending
   * in PriceText.
   */
  @NonNull
  public final TextView lifeTimePriceText;

  @NonNull
  public final ImageView lifeTimeRadio;

  @NonNull
  public final TextView lifeTimeTextPrice;

  /**
   * Typed ConstraintLayout, as are the monthly and weekly cards; changing the layout element to
   * another class makes the cast in inflate throw.
   */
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
   * Found under the id overallPriceTxt.
   */
  @NonNull
  public final TextView overallPriceText;

  /**
   * Found under premiumCancelBtn and typed ImageView rather than a button class.
   */
  @NonNull
  public final ImageView premiumCancelButton;

  /**
   * Found under premium_puchase_continue_btn, spelled that way; the only MaterialButton in this
   * binding.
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

  /**
   * Stores each argument as given with no checks; the NonNull annotations are lint hints, not
   * runtime guards, so a direct caller passing null gets a binding with a null field.
   */
  public PremiumFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lifeTimeDiscountText, @NonNull TextView lifeTimePriceText,
      @NonNull ImageView lifeTimeRadio, @NonNull TextView lifeTimeTextPrice,
      @NonNull ConstraintLayout lifetimeCardRadioBtn,
      @NonNull ConstraintLayout monthlyCardRadioBtn, @NonNull TextView monthlyDiscountText,
      @NonNull TextView monthlyPriceText, @NonNull ImageView monthlyRadio,
      @NonNull TextView monthlyTextPrice, @NonNull TextView overallPriceText,
      @NonNull ImageView premiumCancelButton,
      @NonNull MaterialButton premiumPurchaseContinueButton,
      @NonNull ConstraintLayout weeklyCardRadioBtn, @NonNull TextView weeklyDiscountText,
      @NonNull TextView weeklyPriceText, @NonNull ImageView weeklyRadio,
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
    this.premiumPurchaseContinueButton = premiumPurchaseContinueButton;
    this.weeklyCardRadioBtn = weeklyCardRadioBtn;
    this.weeklyDiscountText = weeklyDiscountText;
    this.weeklyPriceText = weeklyPriceText;
    this.weeklyRadio = weeklyRadio;
    this.weeklyTextPrice = weeklyTextPrice;
  }

  /**
   * Parent may be null; it is handed to the inflater only so the root's layout parameters can be
   * resolved against it, never to attach the root, so attaching rootView is left to the caller.
   */
  @NonNull
  public static PremiumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the returned View is the layout's own root rather than parent; the
    // ConstraintLayout cast at the return depends on that.
    View rootView = inflater.inflate(R.layout.fragment_premium, parent, false);
    // Every listed view is required; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and falling
    // through to the throw below with id still set to the id just tried; only when every check
    // passes does control reach the return inside the block.
    missingId: {
      // The five guideline lookups and imageView4 are presence checks only: they make inflate fail
      // if the view is absent, yet none of them reaches the constructor.
      id = R.id.guideline13;
      // The null test does not cover the cast: a view with this id but another class raises
      // ClassCastException instead of the missing-view error, and the same holds for every lookup
      // below.
      Guideline guideline13 = (Guideline) ViewBinder.findChildViewById(id, rootView);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = (Guideline) ViewBinder.findChildViewById(id, rootView);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.guideline18;
      Guideline guideline18 = (Guideline) ViewBinder.findChildViewById(id, rootView);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBinder.findChildViewById(id, rootView);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = (Guideline) ViewBinder.findChildViewById(id, rootView);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = (ImageView) ViewBinder.findChildViewById(id, rootView);
      if (imageView4 == null) {
        break missingId;
      }

      // Checks run in the listed order, which decides only which id the error names when several
      // are absent, not whether inflate succeeds.
      id = R.id.lifeTimeDiscoutTxt;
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
      ConstraintLayout lifetimeCardRadioBtn =
          (ConstraintLayout) ViewBinder.findChildViewById(id, rootView);
      if (lifetimeCardRadioBtn == null) {
        break missingId;
      }

      id = R.id.monthlyCardRadioBtn;
      ConstraintLayout monthlyCardRadioBtn =
          (ConstraintLayout) ViewBinder.findChildViewById(id, rootView);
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

      id = R.id.premium_puchase_continue_btn;
      MaterialButton premiumPurchaseContinueButton =
          (MaterialButton) ViewBinder.findChildViewById(id, rootView);
      if (premiumPurchaseContinueButton == null) {
        break missingId;
      }

      // From here through thiredX every lookup only guards presence; removing one of these views
      // from the layout makes inflate throw even though no field exposes it.
      id = R.id.purchaseLifeTimeTxt;
      TextView purchaseLifeTimeTxt = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (purchaseLifeTimeTxt == null) {
        break missingId;
      }

      id = R.id.subscriptionMonthlyTxt;
      TextView subscriptionMonthlyTxt = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (subscriptionMonthlyTxt == null) {
        break missingId;
      }

      id = R.id.subscriptionWeeklyTxt;
      TextView subscriptionWeeklyTxt = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (subscriptionWeeklyTxt == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = (TextView) ViewBinder.findChildViewById(id, rootView);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.thiredX;
      ImageView thiredX = (ImageView) ViewBinder.findChildViewById(id, rootView);
      if (thiredX == null) {
        break missingId;
      }

      id = R.id.weeklyCardRadioBtn;
      ConstraintLayout weeklyCardRadioBtn =
          (ConstraintLayout) ViewBinder.findChildViewById(id, rootView);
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

      // Reached only after every lookup returned non-null; rootView is cast here, so a root that
      // is not a ConstraintLayout fails only at this point, after all child checks have passed.
      return new PremiumFragmentBinding((ConstraintLayout) rootView, lifeTimeDiscountText,
          lifeTimePriceText, lifeTimeRadio, lifeTimeTextPrice, lifetimeCardRadioBtn,
          monthlyCardRadioBtn, monthlyDiscountText, monthlyPriceText, monthlyRadio,
          monthlyTextPrice, overallPriceText, premiumCancelButton, premiumPurchaseContinueButton,
          weeklyCardRadioBtn, weeklyDiscountText, weeklyPriceText, weeklyRadio, weeklyTextPrice);
    }
    // Example: if guideline13 is found but guideline16 is not, id holds R.id.guideline16 at the
    // break, getResourceName yields a name of the form package:id/guideline16, and the message is
    // the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so inflate declares nothing and a mismatch
    // between layout and code surfaces at the first inflation rather than at a later null
    // dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
