/*
 * Turns the inflated effects layout into one holder of typed views. inflate builds the tree, then
 * looks up twenty-eight child views in a fixed order inside a labeled block. The block either
 * returns the complete binding or falls out to throw, naming the first absent ID. The constructor
 * is public, so a caller that already has the views can build the holder without inflating. Only
 * the root cast and the per-view casts decide the types; the layout itself is not otherwise
 * checked.
 */
package app.player.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import viewutil.ViewBinder;

/**
 * Holds the views of R.layout.filter_effects that FilterEffectsFragment uses: the 14 effect
 * buttons, the pro badges of the 10 reward-lockable GL filters, and the native ad frames.
 */
public final class FilterEffectsBinding {
  /**
   * Typed as ScrollView because inflate casts the layout's top view to one. A different top-level
   * type fails at that cast.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * The ten pro fields pair with ten button fields by suffix, from proMirror with buttonMirror
   * through proXray with buttonXray. buttonVertical, buttonHorizontal and the two water-fall
   * buttons have no pro field.
   */
  @NonNull
  public final ImageView proMirror;

  @NonNull
  public final ImageView proBuzz;

  @NonNull
  public final ImageView proSwirl;

  @NonNull
  public final ImageView proSpiltReflection;

  @NonNull
  public final ImageView proCracked;

  @NonNull
  public final ImageView proDeform;

  @NonNull
  public final ImageView proNoice;

  @NonNull
  public final ImageView proTripleHorizontal;

  @NonNull
  public final ImageView proTripleVertical;

  @NonNull
  public final ImageView proXray;

  /**
   * The button fields are typed as ConstraintLayout, not Button. A view under one of these IDs
   * that is another type makes the cast in inflate throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout buttonVertical;

  @NonNull
  public final ConstraintLayout buttonHorizontal;

  @NonNull
  public final ConstraintLayout buttonWaterFallOne;

  @NonNull
  public final ConstraintLayout buttonWaterFallTwo;

  @NonNull
  public final ConstraintLayout buttonMirror;

  @NonNull
  public final ConstraintLayout buttonBuzz;

  @NonNull
  public final ConstraintLayout buttonSwirl;

  @NonNull
  public final ConstraintLayout buttonSpiltReflection;

  @NonNull
  public final ConstraintLayout buttonCracked;

  @NonNull
  public final ConstraintLayout buttonDeform;

  @NonNull
  public final ConstraintLayout buttonNoice;

  @NonNull
  public final ConstraintLayout buttonTripleHorizontal;

  @NonNull
  public final ConstraintLayout buttonTripleVertical;

  @NonNull
  public final ConstraintLayout buttonXray;

  /**
   * The four FrameLayout fields are separate ad containers, each looked up by its own ID.
   * largeNativeMiddle and smallNativeMiddle are checked last in inflate.
   */
  @NonNull
  public final FrameLayout largeNative;

  @NonNull
  public final FrameLayout smallNative;

  @NonNull
  public final FrameLayout largeNativeMiddle;

  @NonNull
  public final FrameLayout smallNativeMiddle;

  public FilterEffectsBinding(@NonNull ScrollView rootView,
      @NonNull ImageView proMirror,
      @NonNull ImageView proBuzz,
      @NonNull ImageView proSwirl,
      @NonNull ImageView proSpiltReflection,
      @NonNull ImageView proCracked,
      @NonNull ImageView proDeform,
      @NonNull ImageView proNoice,
      @NonNull ImageView proTripleHorizontal,
      @NonNull ImageView proTripleVertical,
      @NonNull ImageView proXray,
      @NonNull ConstraintLayout buttonVertical,
      @NonNull ConstraintLayout buttonHorizontal,
      @NonNull ConstraintLayout buttonWaterFallOne,
      @NonNull ConstraintLayout buttonWaterFallTwo,
      @NonNull ConstraintLayout buttonMirror,
      @NonNull ConstraintLayout buttonBuzz,
      @NonNull ConstraintLayout buttonSwirl,
      @NonNull ConstraintLayout buttonSpiltReflection,
      @NonNull ConstraintLayout buttonCracked,
      @NonNull ConstraintLayout buttonDeform,
      @NonNull ConstraintLayout buttonNoice,
      @NonNull ConstraintLayout buttonTripleHorizontal,
      @NonNull ConstraintLayout buttonTripleVertical,
      @NonNull ConstraintLayout buttonXray,
      @NonNull FrameLayout largeNative,
      @NonNull FrameLayout smallNative,
      @NonNull FrameLayout largeNativeMiddle,
      @NonNull FrameLayout smallNativeMiddle) {
    this.rootView = rootView;
    this.proMirror = proMirror;
    this.proBuzz = proBuzz;
    this.proSwirl = proSwirl;
    this.proSpiltReflection = proSpiltReflection;
    this.proCracked = proCracked;
    this.proDeform = proDeform;
    this.proNoice = proNoice;
    this.proTripleHorizontal = proTripleHorizontal;
    this.proTripleVertical = proTripleVertical;
    this.proXray = proXray;
    this.buttonVertical = buttonVertical;
    this.buttonHorizontal = buttonHorizontal;
    this.buttonWaterFallOne = buttonWaterFallOne;
    this.buttonWaterFallTwo = buttonWaterFallTwo;
    this.buttonMirror = buttonMirror;
    this.buttonBuzz = buttonBuzz;
    this.buttonSwirl = buttonSwirl;
    this.buttonSpiltReflection = buttonSpiltReflection;
    this.buttonCracked = buttonCracked;
    this.buttonDeform = buttonDeform;
    this.buttonNoice = buttonNoice;
    this.buttonTripleHorizontal = buttonTripleHorizontal;
    this.buttonTripleVertical = buttonTripleVertical;
    this.buttonXray = buttonXray;
    this.largeNative = largeNative;
    this.smallNative = smallNative;
    this.largeNativeMiddle = largeNativeMiddle;
    this.smallNativeMiddle = smallNativeMiddle;
  }

  /**
   * Returns the same ScrollView that inflate cast from the inflated root.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it. It throws NullPointerException naming the first required ID
   * that is absent.
   */
  @NonNull
  public static FilterEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand below. This keeps root as the layout's
    // own top view, whereas passing true would make inflate return parent. A non-null parent still
    // supplies the layout parameters.
    View root = inflater.inflate(R.layout.filter_effects, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check. The view is added before any lookup, so it stays in parent even if a lookup then
    // fails and the method throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // id is set before each lookup, so when a lookup fails and breaks out, id still names that
    // view for the message.
    int id;
    // The labeled block is the single exit for any missing view: every null check breaks here and
    // skips the return at its end. For example, if proMirror through proCracked are found but
    // proDeform is absent, the break runs with id equal to R.id.proDeform. The message then names
    // proDeform, and none of the later IDs are checked.
    missingId: {
      id = R.id.proMirror;
      // If a view exists under this ID but is not an ImageView, the explicit cast throws
      // ClassCastException rather than the missing-view exception. The same holds for every cast
      // below.
      ImageView proMirror = (ImageView) ViewBinder.findChildViewById(id, root);
      if (proMirror == null) {
        break missingId;
      }
      id = R.id.proBuzz;
      ImageView proBuzz = (ImageView) ViewBinder.findChildViewById(id, root);
      if (proBuzz == null) {
        break missingId;
      }
      id = R.id.proSwirl;
      ImageView proSwirl = (ImageView) ViewBinder.findChildViewById(id, root);
      if (proSwirl == null) {
        break missingId;
      }
      id = R.id.proSpiltReflection;
      ImageView proSpiltReflection = (ImageView) ViewBinder.findChildViewById(id, root);
      if (proSpiltReflection == null) {
        break missingId;
      }
      id = R.id.proCracked;
      ImageView proCracked = (ImageView) ViewBinder.findChildViewById(id, root);
      if (proCracked == null) {
        break missingId;
      }
      id = R.id.proDeform;
      ImageView proDeform = (ImageView) ViewBinder.findChildViewById(id, root);
      if (proDeform == null) {
        break missingId;
      }
      id = R.id.proNoice;
      ImageView proNoice = (ImageView) ViewBinder.findChildViewById(id, root);
      if (proNoice == null) {
        break missingId;
      }
      id = R.id.proTripleHorizontal;
      ImageView proTripleHorizontal = (ImageView) ViewBinder.findChildViewById(id, root);
      if (proTripleHorizontal == null) {
        break missingId;
      }
      id = R.id.proTripleVertical;
      ImageView proTripleVertical = (ImageView) ViewBinder.findChildViewById(id, root);
      if (proTripleVertical == null) {
        break missingId;
      }
      id = R.id.proXray;
      ImageView proXray = (ImageView) ViewBinder.findChildViewById(id, root);
      if (proXray == null) {
        break missingId;
      }
      // From here the lookups move from the pro images to the button containers, still in field
      // order. When several views are missing, this order decides which ID gets reported.
      id = R.id.buttonVertical;
      ConstraintLayout buttonVertical = (ConstraintLayout) ViewBinder.findChildViewById(id, root);
      if (buttonVertical == null) {
        break missingId;
      }
      id = R.id.buttonHorizontal;
      ConstraintLayout buttonHorizontal = (ConstraintLayout) ViewBinder.findChildViewById(id, root);
      if (buttonHorizontal == null) {
        break missingId;
      }
      id = R.id.buttonWaterFallOne;
      ConstraintLayout buttonWaterFallOne = (ConstraintLayout) ViewBinder.findChildViewById(id, root);
      if (buttonWaterFallOne == null) {
        break missingId;
      }
      id = R.id.buttonWaterFallTwo;
      ConstraintLayout buttonWaterFallTwo = (ConstraintLayout) ViewBinder.findChildViewById(id, root);
      if (buttonWaterFallTwo == null) {
        break missingId;
      }
      id = R.id.buttonMirror;
      ConstraintLayout buttonMirror = (ConstraintLayout) ViewBinder.findChildViewById(id, root);
      if (buttonMirror == null) {
        break missingId;
      }
      id = R.id.buttonBuzz;
      ConstraintLayout buttonBuzz = (ConstraintLayout) ViewBinder.findChildViewById(id, root);
      if (buttonBuzz == null) {
        break missingId;
      }
      id = R.id.buttonSwirl;
      ConstraintLayout buttonSwirl = (ConstraintLayout) ViewBinder.findChildViewById(id, root);
      if (buttonSwirl == null) {
        break missingId;
      }
      id = R.id.buttonSpiltReflection;
      ConstraintLayout buttonSpiltReflection = (ConstraintLayout) ViewBinder.findChildViewById(id, root);
      if (buttonSpiltReflection == null) {
        break missingId;
      }
      id = R.id.buttonCracked;
      ConstraintLayout buttonCracked = (ConstraintLayout) ViewBinder.findChildViewById(id, root);
      if (buttonCracked == null) {
        break missingId;
      }
      id = R.id.buttonDeform;
      ConstraintLayout buttonDeform = (ConstraintLayout) ViewBinder.findChildViewById(id, root);
      if (buttonDeform == null) {
        break missingId;
      }
      id = R.id.buttonNoice;
      ConstraintLayout buttonNoice = (ConstraintLayout) ViewBinder.findChildViewById(id, root);
      if (buttonNoice == null) {
        break missingId;
      }
      id = R.id.buttonTripleHorizontal;
      ConstraintLayout buttonTripleHorizontal = (ConstraintLayout) ViewBinder.findChildViewById(id, root);
      if (buttonTripleHorizontal == null) {
        break missingId;
      }
      id = R.id.buttonTripleVertical;
      ConstraintLayout buttonTripleVertical = (ConstraintLayout) ViewBinder.findChildViewById(id, root);
      if (buttonTripleVertical == null) {
        break missingId;
      }
      id = R.id.buttonXray;
      ConstraintLayout buttonXray = (ConstraintLayout) ViewBinder.findChildViewById(id, root);
      if (buttonXray == null) {
        break missingId;
      }
      // The last four lookups are the FrameLayout frames, with largeNative and smallNative checked
      // before the middle pair.
      id = R.id.largeNative;
      FrameLayout largeNative = (FrameLayout) ViewBinder.findChildViewById(id, root);
      if (largeNative == null) {
        break missingId;
      }
      id = R.id.smallNative;
      FrameLayout smallNative = (FrameLayout) ViewBinder.findChildViewById(id, root);
      if (smallNative == null) {
        break missingId;
      }
      id = R.id.largeNativeMiddle;
      FrameLayout largeNativeMiddle = (FrameLayout) ViewBinder.findChildViewById(id, root);
      if (largeNativeMiddle == null) {
        break missingId;
      }
      id = R.id.smallNativeMiddle;
      FrameLayout smallNativeMiddle = (FrameLayout) ViewBinder.findChildViewById(id, root);
      if (smallNativeMiddle == null) {
        break missingId;
      }
      // Reached only after all twenty-eight lookups returned a view. The root cast throws
      // ClassCastException if the layout's top view is not a ScrollView.
      return new FilterEffectsBinding((ScrollView) root, proMirror, proBuzz, proSwirl, proSpiltReflection, proCracked, proDeform, proNoice, proTripleHorizontal, proTripleVertical, proXray, buttonVertical, buttonHorizontal, buttonWaterFallOne, buttonWaterFallTwo, buttonMirror, buttonBuzz, buttonSwirl, buttonSpiltReflection, buttonCracked, buttonDeform, buttonNoice, buttonTripleHorizontal, buttonTripleVertical, buttonXray, largeNative, smallNative, largeNativeMiddle, smallNativeMiddle);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its "package:id/name"
    // form for the message, and it throws Resources.NotFoundException itself if the ID has no
    // name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
