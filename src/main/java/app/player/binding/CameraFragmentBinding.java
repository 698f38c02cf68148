/*
 * Holds typed references to forty child views of the camera screen plus its root. It only stores
 * what the constructor receives and does no lookup or inflation, so whether every view exists is
 * settled before construction. All fields are public and final, so callers read views straight off
 * the binding. getRoot hands back the same ConstraintLayout that was passed as the first argument.
 */
package app.player.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of R.layout.app_fragment_camera that callers use. AppCameraFragment.onCreateView
 * looks every view up (failing on the first missing one) and builds this binding from them.
 */
public final class CameraFragmentBinding {
  /**
   * The screen's top view, and the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout blackScreenForGlitch;

  /**
   * backBtn, changeFilter and iconView are ShapeableImageView, a Material subclass of ImageView.
   * They accept every ImageView call and also take shape styling.
   */
  @NonNull
  public final ShapeableImageView backBtn;

  @NonNull
  public final FrameLayout bannerFrame;

  /**
   * btnProgressBar and progressBar are two separate ProgressBar fields, each set from its own
   * constructor argument. When changing one, make sure you pick the right field.
   */
  @NonNull
  public final ProgressBar btnProgressBar;

  @NonNull
  public final ImageView buttonCameraBack;

  @NonNull
  public final ConstraintLayout cameraLayout;

  @NonNull
  public final FrameLayout cameraTextureFrame;

  /**
   * cancelBtn and saveBtn are the only MaterialButton fields. Their siblings are typed as
   * ImageView, TextView or layout classes.
   */
  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final ImageView captureBtn;

  @NonNull
  public final ShapeableImageView changeFilter;

  @NonNull
  public final ConstraintLayout customBottomAppBarLayout;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final ShapeableImageView iconView;

  /**
   * imageDot and videoDot are typed as plain View, so callers get only View methods on them unless
   * they cast.
   */
  @NonNull
  public final View imageDot;

  @NonNull
  public final FrameLayout largeNative;

  @NonNull
  public final ConstraintLayout nativeAdConstLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView recordingTimer;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final ImageView saveImageViewer;

  @NonNull
  public final ConstraintLayout saveLayout;

  @NonNull
  public final ImageView savedButtonBack;

  @NonNull
  public final LinearLayout seekBarContainerForSpeed;

  /**
   * seekBarForSpeed is the only SeekBar field. Its listener and range are not set here.
   */
  @NonNull
  public final SeekBar seekBarForSpeed;

  @NonNull
  public final FrameLayout smallNative;

  @NonNull
  public final ImageView speedBtn;

  @NonNull
  public final TextView speedNumber;

  @NonNull
  public final RelativeLayout stopRecordingBtn;

  @NonNull
  public final ImageView switchCameraBtn;

  @NonNull
  public final ImageView timerBtn;

  @NonNull
  public final ConstraintLayout timerContainer;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView txtFilterName;

  @NonNull
  public final TextView txtImage;

  @NonNull
  public final TextView txtVideo;

  @NonNull
  public final ImageView verticalPreviewImage;

  @NonNull
  public final View videoDot;

  @NonNull
  public final ImageView waterFallPreviewImage;

  @NonNull
  public final ImageView waterFallPreviewImageHorizontal;

  public CameraFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout blackScreenForGlitch,
      @NonNull ShapeableImageView backBtn,
      @NonNull FrameLayout bannerFrame,
      @NonNull ProgressBar btnProgressBar,
      @NonNull ImageView buttonCameraBack,
      @NonNull ConstraintLayout cameraLayout,
      @NonNull FrameLayout cameraTextureFrame,
      @NonNull MaterialButton cancelBtn,
      @NonNull ImageView captureBtn,
      @NonNull ShapeableImageView changeFilter,
      @NonNull ConstraintLayout customBottomAppBarLayout,
      @NonNull ImageView flashButton,
      @NonNull ShapeableImageView iconView,
      @NonNull View imageDot,
      @NonNull FrameLayout largeNative,
      @NonNull ConstraintLayout nativeAdConstLayout,
      @NonNull ProgressBar progressBar,
      @NonNull TextView recordingTimer,
      @NonNull MaterialButton saveBtn,
      @NonNull ImageView saveImageViewer,
      @NonNull ConstraintLayout saveLayout,
      @NonNull ImageView savedButtonBack,
      @NonNull LinearLayout seekBarContainerForSpeed,
      @NonNull SeekBar seekBarForSpeed,
      @NonNull FrameLayout smallNative,
      @NonNull ImageView speedBtn,
      @NonNull TextView speedNumber,
      @NonNull RelativeLayout stopRecordingBtn,
      @NonNull ImageView switchCameraBtn,
      @NonNull ImageView timerBtn,
      @NonNull ConstraintLayout timerContainer,
      @NonNull TextView timerText,
      @NonNull ConstraintLayout toolbar,
      @NonNull TextView txtFilterName,
      @NonNull TextView txtImage,
      @NonNull TextView txtVideo,
      @NonNull ImageView verticalPreviewImage,
      @NonNull View videoDot,
      @NonNull ImageView waterFallPreviewImage,
      @NonNull ImageView waterFallPreviewImageHorizontal) {
    this.rootView = rootView;
    this.blackScreenForGlitch = blackScreenForGlitch;
    this.backBtn = backBtn;
    this.bannerFrame = bannerFrame;
    this.btnProgressBar = btnProgressBar;
    this.buttonCameraBack = buttonCameraBack;
    this.cameraLayout = cameraLayout;
    this.cameraTextureFrame = cameraTextureFrame;
    this.cancelBtn = cancelBtn;
    this.captureBtn = captureBtn;
    this.changeFilter = changeFilter;
    this.customBottomAppBarLayout = customBottomAppBarLayout;
    this.flashButton = flashButton;
    this.iconView = iconView;
    this.imageDot = imageDot;
    this.largeNative = largeNative;
    this.nativeAdConstLayout = nativeAdConstLayout;
    this.progressBar = progressBar;
    this.recordingTimer = recordingTimer;
    this.saveBtn = saveBtn;
    this.saveImageViewer = saveImageViewer;
    this.saveLayout = saveLayout;
    this.savedButtonBack = savedButtonBack;
    this.seekBarContainerForSpeed = seekBarContainerForSpeed;
    this.seekBarForSpeed = seekBarForSpeed;
    this.smallNative = smallNative;
    this.speedBtn = speedBtn;
    this.speedNumber = speedNumber;
    this.stopRecordingBtn = stopRecordingBtn;
    this.switchCameraBtn = switchCameraBtn;
    this.timerBtn = timerBtn;
    this.timerContainer = timerContainer;
    this.timerText = timerText;
    this.toolbar = toolbar;
    this.txtFilterName = txtFilterName;
    this.txtImage = txtImage;
    this.txtVideo = txtVideo;
    this.verticalPreviewImage = verticalPreviewImage;
    this.videoDot = videoDot;
    this.waterFallPreviewImage = waterFallPreviewImage;
    this.waterFallPreviewImageHorizontal = waterFallPreviewImageHorizontal;
  }

  /**
   * Returns the root typed as ConstraintLayout, so callers can use its ConstraintLayout methods
   * without a cast.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
