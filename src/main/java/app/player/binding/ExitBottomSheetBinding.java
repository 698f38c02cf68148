/*
 * Keeps the exit bottom sheet's five child views and its root in one holder, which the caller
 * builds after doing its own lookups. rootView is private, unlike the other fields, so the root is
 * reachable only through getRoot.
 */
package app.player.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Views of R.layout.exit_bottom_sheet. ExitBottomSheetFragment looks the views up itself and builds this
 * holder only when all of them exist.
 */
public final class ExitBottomSheetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adLay;

  @NonNull
  public final FrameLayout largeNative;

  @NonNull
  public final FrameLayout smallNative;

  @NonNull
  public final MaterialButton txtTittle;

  @NonNull
  public final View view;

  public ExitBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout adLay,
      @NonNull FrameLayout largeNative, @NonNull FrameLayout smallNative,
      @NonNull MaterialButton txtTittle, @NonNull View view) {
    this.rootView = rootView;
    this.adLay = adLay;
    this.largeNative = largeNative;
    this.smallNative = smallNative;
    this.txtTittle = txtTittle;
    this.view = view;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
