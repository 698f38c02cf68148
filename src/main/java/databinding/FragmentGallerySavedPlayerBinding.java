/*
 * Turns the inflated saved-media player layout into typed fields. inflate inflates unattached,
 * optionally adds the root to parent, and passes it to bind. bind resolves 22 required IDs through
 * ViewBinder.findChildViewById in field order, and it calls the private constructor only when none
 * of them is null. Unlike DashboardBinding, the root is a public field as well as the result of
 * getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import viewutil.ViewBinder;

/**
 * View binding of R.layout.fragment_gallery_saved_player (the saved-media player).
 */
public final class FragmentGallerySavedPlayerBinding {
  /**
   * Public and final, unlike DashboardBinding's private root. It is the cast rootView passed to
   * bind and is never looked up by ID.
   */
  @NonNull
  public final ConstraintLayout root;
  /**
   * videoView and imageViewer must both exist in the layout for bind to succeed. The binding
   * itself does not choose between them.
   */
  @NonNull
  public final VideoView videoView;
  @NonNull
  public final ImageView imageViewer;
  @NonNull
  public final ImageView playPause;
  @NonNull
  public final TextView txtAudioName;
  /**
   * saveCancelLayout is a LinearLayout. saveBtn and cancelBtn are TextViews, and btnProgressBar is
   * a separate required ProgressBar.
   */
  @NonNull
  public final LinearLayout saveCancelLayout;
  @NonNull
  public final TextView saveBtn;
  @NonNull
  public final TextView cancelBtn;
  @NonNull
  public final ProgressBar btnProgressBar;
  @NonNull
  public final ImageView buttonDelete;
  @NonNull
  public final ImageView buttonShare;
  @NonNull
  public final ImageView buttonInfo;
  @NonNull
  public final ImageView buttonBack;
  /**
   * buttonAddAudio is a LinearLayout while buttonAddAudio2 is a TextView. Both IDs are looked up
   * separately and both must exist.
   */
  @NonNull
  public final LinearLayout buttonAddAudio;
  @NonNull
  public final TextView buttonAddAudio2;
  @NonNull
  public final ImageView buttonCancelAudio;
  @NonNull
  public final LinearLayout audioLayout;
  @NonNull
  public final ImageView addIcon;
  /**
   * The four native frames and bannerFrame are plain FrameLayouts; the binding only holds them and
   * fills nothing in.
   */
  @NonNull
  public final FrameLayout largeNativeTop;
  @NonNull
  public final FrameLayout smallNativeTop;
  @NonNull
  public final FrameLayout largeNative;
  @NonNull
  public final FrameLayout smallNative;
  @NonNull
  public final FrameLayout bannerFrame;

  /**
   * Private: only bind constructs a binding, and it passes the arguments in the same order as the
   * fields.
   */
  private FragmentGallerySavedPlayerBinding(@NonNull ConstraintLayout root, @NonNull VideoView videoView, @NonNull ImageView imageViewer, @NonNull ImageView playPause, @NonNull TextView txtAudioName, @NonNull LinearLayout saveCancelLayout, @NonNull TextView saveBtn, @NonNull TextView cancelBtn, @NonNull ProgressBar btnProgressBar, @NonNull ImageView buttonDelete, @NonNull ImageView buttonShare, @NonNull ImageView buttonInfo, @NonNull ImageView buttonBack, @NonNull LinearLayout buttonAddAudio, @NonNull TextView buttonAddAudio2, @NonNull ImageView buttonCancelAudio, @NonNull LinearLayout audioLayout, @NonNull ImageView addIcon, @NonNull FrameLayout largeNativeTop, @NonNull FrameLayout smallNativeTop, @NonNull FrameLayout largeNative, @NonNull FrameLayout smallNative, @NonNull FrameLayout bannerFrame) {
    this.root = root;
    this.videoView = videoView;
    this.imageViewer = imageViewer;
    this.playPause = playPause;
    this.txtAudioName = txtAudioName;
    this.saveCancelLayout = saveCancelLayout;
    this.saveBtn = saveBtn;
    this.cancelBtn = cancelBtn;
    this.btnProgressBar = btnProgressBar;
    this.buttonDelete = buttonDelete;
    this.buttonShare = buttonShare;
    this.buttonInfo = buttonInfo;
    this.buttonBack = buttonBack;
    this.buttonAddAudio = buttonAddAudio;
    this.buttonAddAudio2 = buttonAddAudio2;
    this.buttonCancelAudio = buttonCancelAudio;
    this.audioLayout = audioLayout;
    this.addIcon = addIcon;
    this.largeNativeTop = largeNativeTop;
    this.smallNativeTop = smallNativeTop;
    this.largeNative = largeNative;
    this.smallNative = smallNative;
    this.bannerFrame = bannerFrame;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentGallerySavedPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back unattached and its layout_ attributes
    // are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGallerySavedPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind casts. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_gallery_saved_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGallerySavedPlayerBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. At a break it still names the failed lookup, which the
    // message after the block reports.
    int id;
    // Labeled block: any null lookup breaks to the throw, and only a full run reaches the return.
    // Example: if every view up to txtAudioName exists but saveCancelLayout does not, id is
    // R.id.saveCancelLayout and the message names it.
    missingId: {
      id = R.id.videoView;
      // ViewBinder.findChildViewById takes the ID first and the root second; a null result counts
      // as missing.
      VideoView videoView = ViewBinder.findChildViewById(id, rootView);
      if (videoView == null) {
        break missingId;
      }
      id = R.id.imageViewer;
      ImageView imageViewer = ViewBinder.findChildViewById(id, rootView);
      if (imageViewer == null) {
        break missingId;
      }
      id = R.id.playPause;
      ImageView playPause = ViewBinder.findChildViewById(id, rootView);
      if (playPause == null) {
        break missingId;
      }
      id = R.id.txtAudioName;
      TextView txtAudioName = ViewBinder.findChildViewById(id, rootView);
      if (txtAudioName == null) {
        break missingId;
      }
      id = R.id.saveCancelLayout;
      LinearLayout saveCancelLayout = ViewBinder.findChildViewById(id, rootView);
      if (saveCancelLayout == null) {
        break missingId;
      }
      id = R.id.saveBtn;
      TextView saveBtn = ViewBinder.findChildViewById(id, rootView);
      if (saveBtn == null) {
        break missingId;
      }
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBinder.findChildViewById(id, rootView);
      if (cancelBtn == null) {
        break missingId;
      }
      id = R.id.btnProgressBar;
      ProgressBar btnProgressBar = ViewBinder.findChildViewById(id, rootView);
      if (btnProgressBar == null) {
        break missingId;
      }
      id = R.id.buttonDelete;
      ImageView buttonDelete = ViewBinder.findChildViewById(id, rootView);
      if (buttonDelete == null) {
        break missingId;
      }
      id = R.id.buttonShare;
      ImageView buttonShare = ViewBinder.findChildViewById(id, rootView);
      if (buttonShare == null) {
        break missingId;
      }
      id = R.id.buttonInfo;
      ImageView buttonInfo = ViewBinder.findChildViewById(id, rootView);
      if (buttonInfo == null) {
        break missingId;
      }
      id = R.id.buttonBack;
      ImageView buttonBack = ViewBinder.findChildViewById(id, rootView);
      if (buttonBack == null) {
        break missingId;
      }
      id = R.id.buttonAddAudio;
      LinearLayout buttonAddAudio = ViewBinder.findChildViewById(id, rootView);
      if (buttonAddAudio == null) {
        break missingId;
      }
      id = R.id.buttonAddAudio2;
      TextView buttonAddAudio2 = ViewBinder.findChildViewById(id, rootView);
      if (buttonAddAudio2 == null) {
        break missingId;
      }
      id = R.id.buttonCancelAudio;
      ImageView buttonCancelAudio = ViewBinder.findChildViewById(id, rootView);
      if (buttonCancelAudio == null) {
        break missingId;
      }
      id = R.id.audioLayout;
      LinearLayout audioLayout = ViewBinder.findChildViewById(id, rootView);
      if (audioLayout == null) {
        break missingId;
      }
      id = R.id.addIcon;
      ImageView addIcon = ViewBinder.findChildViewById(id, rootView);
      if (addIcon == null) {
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
      id = R.id.largeNative;
      FrameLayout largeNative = ViewBinder.findChildViewById(id, rootView);
      if (largeNative == null) {
        break missingId;
      }
      id = R.id.smallNative;
      FrameLayout smallNative = ViewBinder.findChildViewById(id, rootView);
      if (smallNative == null) {
        break missingId;
      }
      // This is the last of the 22 lookups, so reaching the return below means every field will be
      // non-null.
      id = R.id.bannerFrame;
      FrameLayout bannerFrame = ViewBinder.findChildViewById(id, rootView);
      if (bannerFrame == null) {
        break missingId;
      }
      // rootView itself is cast, not searched. A layout whose root is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-ID exception.
      return new FragmentGallerySavedPlayerBinding((ConstraintLayout) rootView, videoView, imageViewer, playPause, txtAudioName, saveCancelLayout, saveBtn, cancelBtn, btnProgressBar, buttonDelete, buttonShare, buttonInfo, buttonBack, buttonAddAudio, buttonAddAudio2, buttonCancelAudio, audioLayout, addIcon, largeNativeTop, smallNativeTop, largeNative, smallNative, bannerFrame);
    }
    // getResourceName gives the ID in package:type/entry form, so the message names a resource
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
