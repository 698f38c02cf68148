/*
 * Turns the inflated dashboard layout into typed fields. inflate inflates the layout and hands the
 * root to bind. bind looks up each required ID in a fixed order, wraps the included banner root in
 * its own binding, and calls the private constructor only when all lookups succeed. Every field of
 * a binding therefore holds a non-null view found under one root. The root itself stays private
 * and is reached through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of R.layout.activity_dashboard (DashboardActivity): the toolbar, the NavHost's surroundings, the
 * banner area, the bottom tab bar and the two overlays. The helpers also know it as ActivityDashboardBinding.
 */
public final class DashboardBinding {
  /**
   * Kept private; getRoot returns it typed as FrameLayout, matching the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar appToolbar;

  @NonNull
  public final FrameLayout topControls;

  @NonNull
  public final FrameLayout bottomItemA;

  @NonNull
  public final FrameLayout middleControls;

  @NonNull
  public final LinearLayout bottomItemB;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout dashboardBanner;

  /**
   * Not a view but a nested binding over the included banner root, so that root is reached as
   * bannerInclude.getRoot().
   */
  @NonNull
  public final DashboardBannerIncludeBinding bannerInclude;

  @NonNull
  public final FrameLayout cameraControls;

  @NonNull
  public final LinearLayout bottomItemC;

  /**
   * Each tab is a LinearLayout followed by an ImageView and a TextView field: trending, filter
   * with effects, gallery, and setting with settings.
   */
  @NonNull
  public final LinearLayout trendingBtn;

  @NonNull
  public final ImageView trendingIcon;

  @NonNull
  public final TextView trendingLabel;

  @NonNull
  public final LinearLayout filterBtn;

  @NonNull
  public final ImageView effectsIcon;

  @NonNull
  public final TextView effectsLabel;

  /**
   * dashboardCaptureBtn sits between the filter and gallery tabs in field order, but it is a bare
   * ImageView with no label.
   */
  @NonNull
  public final ImageView dashboardCaptureBtn;

  @NonNull
  public final LinearLayout galleryFilesBtn;

  @NonNull
  public final ImageView galleryIcon;

  @NonNull
  public final TextView galleryLabel;

  @NonNull
  public final LinearLayout settingBtn;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final TextView settingsLabel;

  @NonNull
  public final LinearLayout preActionOverlay;

  @NonNull
  public final MaterialButton premiumAction;

  @NonNull
  public final MaterialButton cancelAction;

  @NonNull
  public final FrameLayout interstitialAdLoadingLayout;

  /**
   * Private: bind is the only way to build one, so no binding exists with a missing view.
   */
  private DashboardBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar appToolbar,
      @NonNull FrameLayout topControls, @NonNull FrameLayout bottomItemA, @NonNull FrameLayout middleControls,
      @NonNull LinearLayout bottomItemB, @NonNull FrameLayout adContainer,
      @NonNull FrameLayout dashboardBanner, @NonNull DashboardBannerIncludeBinding bannerInclude,
      @NonNull FrameLayout cameraControls, @NonNull LinearLayout bottomItemC,
      @NonNull LinearLayout trendingBtn, @NonNull ImageView trendingIcon, @NonNull TextView trendingLabel,
      @NonNull LinearLayout filterBtn, @NonNull ImageView effectsIcon, @NonNull TextView effectsLabel,
      @NonNull ImageView dashboardCaptureBtn, @NonNull LinearLayout galleryFilesBtn,
      @NonNull ImageView galleryIcon, @NonNull TextView galleryLabel, @NonNull LinearLayout settingBtn,
      @NonNull ImageView settingsIcon, @NonNull TextView settingsLabel,
      @NonNull LinearLayout preActionOverlay, @NonNull MaterialButton premiumAction,
      @NonNull MaterialButton cancelAction, @NonNull FrameLayout interstitialAdLoadingLayout) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.topControls = topControls;
    this.bottomItemA = bottomItemA;
    this.middleControls = middleControls;
    this.bottomItemB = bottomItemB;
    this.adContainer = adContainer;
    this.dashboardBanner = dashboardBanner;
    this.bannerInclude = bannerInclude;
    this.cameraControls = cameraControls;
    this.bottomItemC = bottomItemC;
    this.trendingBtn = trendingBtn;
    this.trendingIcon = trendingIcon;
    this.trendingLabel = trendingLabel;
    this.filterBtn = filterBtn;
    this.effectsIcon = effectsIcon;
    this.effectsLabel = effectsLabel;
    this.dashboardCaptureBtn = dashboardCaptureBtn;
    this.galleryFilesBtn = galleryFilesBtn;
    this.galleryIcon = galleryIcon;
    this.galleryLabel = galleryLabel;
    this.settingBtn = settingBtn;
    this.settingsIcon = settingsIcon;
    this.settingsLabel = settingsLabel;
    this.preActionOverlay = preActionOverlay;
    this.premiumAction = premiumAction;
    this.cancelAction = cancelAction;
    this.interstitialAdLoadingLayout = interstitialAdLoadingLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so this returns the layout's own root rather than parent. Attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end in bind, so an inflated tree and an existing one pass the same
    // checks.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent required ID.
   */
  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    // Holds the ID looked up last. When a lookup fails it still holds that ID, so the message
    // names it.
    int id;
    // A labeled block: each failed lookup breaks out to the throw after it, and only a full run
    // reaches the return inside. Example: if appToolbar exists but topControls is absent, id is
    // R.id.topControls at the break and the exception names it.
    missingId: {
      id = R.id.appToolbar;
      // findViewById searches rootView itself and its descendants and returns the first match.
      MaterialToolbar appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.topControls;
      FrameLayout topControls = rootView.findViewById(id);
      if (topControls == null) {
        break missingId;
      }

      id = R.id.bottomItemA;
      FrameLayout bottomItemA = rootView.findViewById(id);
      if (bottomItemA == null) {
        break missingId;
      }

      id = R.id.middleControls;
      FrameLayout middleControls = rootView.findViewById(id);
      if (middleControls == null) {
        break missingId;
      }

      id = R.id.bottomItemB;
      LinearLayout bottomItemB = rootView.findViewById(id);
      if (bottomItemB == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.dashboardBanner;
      FrameLayout dashboardBanner = rootView.findViewById(id);
      if (dashboardBanner == null) {
        break missingId;
      }

      // The included root is fetched as a plain View and checked only for null here. Its
      // ConstraintLayout type is checked inside DashboardBannerIncludeBinding.bind.
      id = R.id.bannerInclude;
      View bannerIncludeView = rootView.findViewById(id);
      if (bannerIncludeView == null) {
        break missingId;
      }
      // A root of another type throws ClassCastException from that bind, not the missing-ID
      // exception.
      DashboardBannerIncludeBinding bannerInclude = DashboardBannerIncludeBinding.bind(bannerIncludeView);

      id = R.id.cameraControls;
      FrameLayout cameraControls = rootView.findViewById(id);
      if (cameraControls == null) {
        break missingId;
      }

      id = R.id.bottomItemC;
      LinearLayout bottomItemC = rootView.findViewById(id);
      if (bottomItemC == null) {
        break missingId;
      }

      id = R.id.trendingBtn;
      LinearLayout trendingBtn = rootView.findViewById(id);
      if (trendingBtn == null) {
        break missingId;
      }

      id = R.id.trendingIcon;
      ImageView trendingIcon = rootView.findViewById(id);
      if (trendingIcon == null) {
        break missingId;
      }

      id = R.id.trendingLabel;
      TextView trendingLabel = rootView.findViewById(id);
      if (trendingLabel == null) {
        break missingId;
      }

      id = R.id.filterBtn;
      LinearLayout filterBtn = rootView.findViewById(id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.effectsIcon;
      ImageView effectsIcon = rootView.findViewById(id);
      if (effectsIcon == null) {
        break missingId;
      }

      id = R.id.effectsLabel;
      TextView effectsLabel = rootView.findViewById(id);
      if (effectsLabel == null) {
        break missingId;
      }

      id = R.id.dashboardCaptureBtn;
      ImageView dashboardCaptureBtn = rootView.findViewById(id);
      if (dashboardCaptureBtn == null) {
        break missingId;
      }

      id = R.id.galleryFilesBtn;
      LinearLayout galleryFilesBtn = rootView.findViewById(id);
      if (galleryFilesBtn == null) {
        break missingId;
      }

      id = R.id.galleryIcon;
      ImageView galleryIcon = rootView.findViewById(id);
      if (galleryIcon == null) {
        break missingId;
      }

      id = R.id.galleryLabel;
      TextView galleryLabel = rootView.findViewById(id);
      if (galleryLabel == null) {
        break missingId;
      }

      id = R.id.settingBtn;
      LinearLayout settingBtn = rootView.findViewById(id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.settingsIcon;
      ImageView settingsIcon = rootView.findViewById(id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.settingsLabel;
      TextView settingsLabel = rootView.findViewById(id);
      if (settingsLabel == null) {
        break missingId;
      }

      id = R.id.preActionOverlay;
      LinearLayout preActionOverlay = rootView.findViewById(id);
      if (preActionOverlay == null) {
        break missingId;
      }

      id = R.id.premiumAction;
      MaterialButton premiumAction = rootView.findViewById(id);
      if (premiumAction == null) {
        break missingId;
      }

      id = R.id.cancelAction;
      MaterialButton cancelAction = rootView.findViewById(id);
      if (cancelAction == null) {
        break missingId;
      }

      // This is the last of 27 lookups. Once all are found, the constructor gets the root plus
      // each one in field order.
      id = R.id.interstitialAdLoadingLayout;
      FrameLayout interstitialAdLoadingLayout = rootView.findViewById(id);
      if (interstitialAdLoadingLayout == null) {
        break missingId;
      }

      // The root itself is not looked up by ID. It is cast to FrameLayout, so a layout whose root
      // has another type throws ClassCastException here.
      return new DashboardBinding((FrameLayout) rootView, appToolbar, topControls, bottomItemA,
          middleControls, bottomItemB, adContainer, dashboardBanner, bannerInclude, cameraControls,
          bottomItemC, trendingBtn, trendingIcon, trendingLabel, filterBtn, effectsIcon, effectsLabel,
          dashboardCaptureBtn, galleryFilesBtn, galleryIcon, galleryLabel, settingBtn, settingsIcon,
          settingsLabel, preActionOverlay, premiumAction, cancelAction, interstitialAdLoadingLayout);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name and throws Resources.NotFoundException if the ID has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
