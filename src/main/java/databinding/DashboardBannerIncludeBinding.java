/*
 * Wraps an already inflated included root: bind checks the view and casts it, and getRoot returns
 * it.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of R.layout.dashboard_banner_include, the collapsible-banner root included in the dashboard.
 */
public final class DashboardBannerIncludeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DashboardBannerIncludeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBannerIncludeBinding bind(@NonNull View rootView) {
    // Gives a named exception before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a ConstraintLayout raises ClassCastException here.
    return new DashboardBannerIncludeBinding((ConstraintLayout) rootView);
  }
}
