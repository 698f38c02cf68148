/*
 * Turns the inflated select-audio layout into a holder of typed views. inflate builds the view
 * tree and hands it to bind. bind looks up twelve child views in a fixed order and either returns
 * a complete binding or throws, naming the first absent ID. The constructor is private, so bind is
 * the only way to build one. Every field is final and set once, and getRoot returns the same
 * ConstraintLayout that bind received.
 */
package app.player.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import viewutil.ViewBinder;

/**
 * View binding of R.layout.audio_panel (the select-audio screen).
 */
public final class AudioPanelBinding {
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final EditText mEditText;
  @NonNull
  public final RecyclerView mRecyclerView;
  @NonNull
  public final ImageView buttonBack;
  @NonNull
  public final TextView buttonAddAudio;
  @NonNull
  public final LinearLayout panel;
  @NonNull
  public final FrameLayout bannerFrameTop;
  @NonNull
  public final FrameLayout largeNativeTop;
  @NonNull
  public final FrameLayout smallNativeTop;
  @NonNull
  public final FrameLayout bannerFrameBottom;
  @NonNull
  public final FrameLayout largeNativeBottom;
  @NonNull
  public final FrameLayout smallNativeBottom;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * present.
   */
  private AudioPanelBinding(@NonNull ConstraintLayout root, @NonNull ProgressBar progressBar, @NonNull EditText mEditText, @NonNull RecyclerView mRecyclerView, @NonNull ImageView buttonBack, @NonNull TextView buttonAddAudio, @NonNull LinearLayout panel, @NonNull FrameLayout bannerFrameTop, @NonNull FrameLayout largeNativeTop, @NonNull FrameLayout smallNativeTop, @NonNull FrameLayout bannerFrameBottom, @NonNull FrameLayout largeNativeBottom, @NonNull FrameLayout smallNativeBottom) {
    this.root = root;
    this.progressBar = progressBar;
    this.mEditText = mEditText;
    this.mRecyclerView = mRecyclerView;
    this.buttonBack = buttonBack;
    this.buttonAddAudio = buttonAddAudio;
    this.panel = panel;
    this.bannerFrameTop = bannerFrameTop;
    this.largeNativeTop = largeNativeTop;
    this.smallNativeTop = smallNativeTop;
    this.bannerFrameBottom = bannerFrameBottom;
    this.largeNativeBottom = largeNativeBottom;
    this.smallNativeBottom = smallNativeBottom;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AudioPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's layout_* attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand below. This keeps root as the
    // layout's own top view; passing true would make inflate return parent instead. A non-null
    // parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.audio_panel, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // without a check. The view is added before bind runs, so it stays attached even if bind then
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPanelBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    // Each null check breaks out of this labeled block and skips the return at its end, so leaving
    // the block means a view was missing. For example, if mEditText is absent, the break runs with
    // id equal to R.id.mEditText, and the later ten IDs are never checked.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBinder.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.mEditText;
      EditText mEditText = ViewBinder.findChildViewById(id, rootView);
      if (mEditText == null) {
        break missingId;
      }
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBinder.findChildViewById(id, rootView);
      if (mRecyclerView == null) {
        break missingId;
      }
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBinder.findChildViewById(id, rootView);
      if (buttonBack == null) {
        break missingId;
      }
      id = R.id.buttonAddAudio;
      TextView buttonAddAudio = ViewBinder.findChildViewById(id, rootView);
      if (buttonAddAudio == null) {
        break missingId;
      }
      id = R.id.panel;
      LinearLayout panel = ViewBinder.findChildViewById(id, rootView);
      if (panel == null) {
        break missingId;
      }
      id = R.id.bannerFrameTop;
      FrameLayout bannerFrameTop = ViewBinder.findChildViewById(id, rootView);
      if (bannerFrameTop == null) {
        break missingId;
      }
      id = R.id.largeNativeTop;
      FrameLayout largeNativeTop = ViewBinder.findChildViewById(id, rootView);
      if (largeNativeTop == null) {
        break missingId;
      }
      id = R.id.smallNativeTop;
      FrameLayout smallNativeTop = ViewBinder.findChildViewById(id, rootView);
      if (smallNativeTop == null) {
        break missingId;
      }
      id = R.id.bannerFrameBottom;
      FrameLayout bannerFrameBottom = ViewBinder.findChildViewById(id, rootView);
      if (bannerFrameBottom == null) {
        break missingId;
      }
      id = R.id.largeNativeBottom;
      FrameLayout largeNativeBottom = ViewBinder.findChildViewById(id, rootView);
      if (largeNativeBottom == null) {
        break missingId;
      }
      id = R.id.smallNativeBottom;
      FrameLayout smallNativeBottom = ViewBinder.findChildViewById(id, rootView);
      if (smallNativeBottom == null) {
        break missingId;
      }
      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new AudioPanelBinding((ConstraintLayout) rootView, progressBar, mEditText, mRecyclerView, buttonBack, buttonAddAudio, panel, bannerFrameTop, largeNativeTop, smallNativeTop, bannerFrameBottom, largeNativeBottom, smallNativeBottom);
    }
    // getResourceName turns the numeric ID into its "package:id/name" form for the message. It
    // throws Resources.NotFoundException itself if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
