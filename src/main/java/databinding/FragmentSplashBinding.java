/*
 * Turns the splash layout into one object holding its ConstraintLayout root and eight child views.
 * inflate builds the layout, optionally adds it to the parent, and passes the new root to bind.
 * bind looks up each child id in a fixed order through ViewBinder.findChildViewById. The first
 * lookup that returns null stops the lookups and raises a NullPointerException naming that id. The
 * constructor is reached only when all eight lookups found a view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import viewutil.ViewBinder;

/** Holds the views of R.layout.fragment_splash that SplashFragment uses. */
public final class FragmentSplashBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ProgressBar btnProgressBar;

  @NonNull
  public final Button buttonContinueLarge;

  @NonNull
  public final Button buttonContinueMedium;

  @NonNull
  public final Button buttonContinueSmall;

  @NonNull
  public final FrameLayout largeNative;

  @NonNull
  public final Button retry;

  @NonNull
  public final FrameLayout smallNative;

  @NonNull
  public final TextView textView8;

  public FragmentSplashBinding(@NonNull ConstraintLayout root, @NonNull ProgressBar btnProgressBar,
      @NonNull Button buttonContinueLarge, @NonNull Button buttonContinueMedium,
      @NonNull Button buttonContinueSmall, @NonNull FrameLayout largeNative, @NonNull Button retry,
      @NonNull FrameLayout smallNative, @NonNull TextView textView8) {
    this.root = root;
    this.btnProgressBar = btnProgressBar;
    this.buttonContinueLarge = buttonContinueLarge;
    this.buttonContinueMedium = buttonContinueMedium;
    this.buttonContinueSmall = buttonContinueSmall;
    this.largeNative = largeNative;
    this.retry = retry;
    this.smallNative = smallNative;
    this.textView8 = textView8;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, which is what bind needs. Attaching is then done by hand below.
    View rootView = inflater.inflate(R.layout.fragment_splash, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break the error below names exactly
    // the view that was missing.
    int id;
    // Any null lookup breaks out of this labeled block and skips the return at its end. The lookup
    // order decides which id is reported: if retry and textView8 are both absent, the message
    // names retry.
    missingId: {
      id = R.id.btnProgressBar;
      ProgressBar btnProgressBar = ViewBinder.findChildViewById(id, rootView);
      if (btnProgressBar == null) {
        break missingId;
      }
      id = R.id.buttonContinueLarge;
      Button buttonContinueLarge = ViewBinder.findChildViewById(id, rootView);
      if (buttonContinueLarge == null) {
        break missingId;
      }
      id = R.id.buttonContinueMedium;
      Button buttonContinueMedium = ViewBinder.findChildViewById(id, rootView);
      if (buttonContinueMedium == null) {
        break missingId;
      }
      id = R.id.buttonContinueSmall;
      Button buttonContinueSmall = ViewBinder.findChildViewById(id, rootView);
      if (buttonContinueSmall == null) {
        break missingId;
      }
      id = R.id.largeNative;
      FrameLayout largeNative = ViewBinder.findChildViewById(id, rootView);
      if (largeNative == null) {
        break missingId;
      }
      id = R.id.retry;
      Button retry = ViewBinder.findChildViewById(id, rootView);
      if (retry == null) {
        break missingId;
      }
      id = R.id.smallNative;
      FrameLayout smallNative = ViewBinder.findChildViewById(id, rootView);
      if (smallNative == null) {
        break missingId;
      }
      id = R.id.textView8;
      TextView textView8 = ViewBinder.findChildViewById(id, rootView);
      if (textView8 == null) {
        break missingId;
      }
      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new FragmentSplashBinding((ConstraintLayout) rootView, btnProgressBar,
          buttonContinueLarge, buttonContinueMedium, buttonContinueSmall, largeNative, retry,
          smallNative, textView8);
    }
    // getResourceName gives the full package:type/entry form, so a missing retry is reported as
    // the package name followed by :id/retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
