/*
 * Reacts to LiveData values on the dashboard screen by changing view visibility, starting banner
 * ads, running permission steps and opening a confirm dialog. onChanged passes each value to
 * invoke, which routes by caseIndex: indices 0, 1, 3 and 4 go to handleResultEvent with an Event,
 * 2 parses a command string, and 5 and above go to handleBannerState with a Boolean. Both helpers
 * switch on caseIndex again, so the same index picks the branch in both steps. Views are reached
 * through the activity's binding field, and an unset binding raises an uninitialized property
 * error instead of being skipped.
 */
package app.dashboard;

import app.camera.CameraPermissions;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.b1_2;

import app.ads.BannerAdManager;
import app.ads.BannerAds;
import app.player.viewmodel.Event;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity.DashboardActivity;
import databinding.DashboardBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import permissions.RequiredPermissions;

// Observer callbacks of DashboardActivity; caseIndex selects which one this instance is.
public final class DashboardHandler extends Lambda implements Function1, Observer {
    /**
     * Activity whose binding, preference helper and permission methods the branches read; apart
     * from the index, the handler keeps no state of its own.
     */
    public final DashboardActivity activity;
    /**
     * Routing key read first in invoke and again inside the helper it calls; invoke names 0 to 5,
     * and any other value takes the default branches.
     */
    public final int caseIndex;

    /**
     * super(1) declares a Kotlin function arity of one argument, matching invoke(Object).
     */
    public DashboardHandler(DashboardActivity dashboardActivity, int i) {
        super(1);
        this.caseIndex = i;
        this.activity = dashboardActivity;
    }

    /**
     * Index 5 treats the Boolean as a go-ahead to load the dashboard banner; any other index
     * reaching here treats it as a pre-action flag that shows or hides preActionOverlay.
     */
    public final void handleBannerState(Boolean booleanValue) {
        int i = this.caseIndex;
        DashboardActivity dashboardActivity = this.activity;
        switch (i) {
            case 5:
                // A null value fails this check with an exception instead of being treated as
                // false.
                Intrinsics.checkNotNullExpressionValue(booleanValue, "it");
                if (booleanValue) {
                    dashboardActivity.getClass();
                    BannerAdManager.Companion.initialize();
                    // Nothing is built while BannerAdManager.bottomBannerAdView is already set,
                    // and a false value does nothing at all.
                    if (BannerAdManager.bottomBannerAdView == null) {
                        // The preference defaults to false, so unless it was saved as true the
                        // second path runs: hide the dashboardBanner frame and hand the included
                        // banner layout plus that frame to BannerAdManager. When true, BannerAds
                        // fills the frame directly.
                        if (dashboardActivity.getPrefHelper().prefs.getBoolean("DashboardBannerOrCollapsing", false)) {
                            DashboardBinding activityDashboardBinding = dashboardActivity.binding;
                            if (activityDashboardBinding != null) {
                                FrameLayout frameLayout = activityDashboardBinding.dashboardBanner;
                                new BannerAds(dashboardActivity, frameLayout, "DASHBOARD");
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        DashboardBinding activityDashboardBinding2 = dashboardActivity.binding;
                        if (activityDashboardBinding2 != null) {
                            View view = activityDashboardBinding2.dashboardBanner;
                            Intrinsics.checkNotNullExpressionValue(view, "binding.dashboardBanner");
                            // 8 is View.GONE, so the frame takes no layout space while
                            // BannerAdManager works with the included layout.
                            view.setVisibility(8);
                            DashboardBinding activityDashboardBinding3 = dashboardActivity.binding;
                            if (activityDashboardBinding3 != null) {
                                ConstraintLayout constraintLayout = activityDashboardBinding3.bannerInclude.getRoot();
                                FrameLayout frameLayout2 = activityDashboardBinding3.dashboardBanner;
                                new BannerAdManager(dashboardActivity, constraintLayout, frameLayout2, "DASHBOARD");
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullExpressionValue(booleanValue, "preAction");
                if (booleanValue.booleanValue()) {
                    // True shows the overlay (0 is View.VISIBLE) only if no interstitial was shown
                    // yet and the app is not purchased; once NavigationCallback sets
                    // isInterstitialShown, true values are ignored.
                    if (!DashboardActivity.isInterstitialShown && !dashboardActivity.getPrefHelper().isAppPurchased()) {
                        DashboardBinding activityDashboardBinding4 = dashboardActivity.binding;
                        if (activityDashboardBinding4 != null) {
                            activityDashboardBinding4.preActionOverlay.setVisibility(0);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return;
                }
                // False always hides the overlay, whatever the interstitial or purchase state.
                DashboardBinding activityDashboardBinding5 = dashboardActivity.binding;
                if (activityDashboardBinding5 != null) {
                    activityDashboardBinding5.preActionOverlay.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    /**
     * Event-driven branches for indices 0, 1, 3 and 4; each reads the event's content once through
     * getContentIfNotHandled and returns quietly when it is null.
     */
    public final void handleResultEvent(Event event) {
        // Permission list handed to b1_2.s by the storage branches below.
        String[] strArr = RequiredPermissions.permissions;
        int i = this.caseIndex;
        DashboardActivity dashboardActivity = this.activity;
        switch (i) {
            // Reached by index 4: a true value makes the top, middle and camera controls visible;
            // false does nothing.
            default:
                Boolean bool = (Boolean) event.getContentIfNotHandled();
                if (bool != null && bool.booleanValue()) {
                    DashboardBinding activityDashboardBinding = dashboardActivity.binding;
                    if (activityDashboardBinding != null) {
                        activityDashboardBinding.topControls.setVisibility(0);
                        DashboardBinding activityDashboardBinding2 = dashboardActivity.binding;
                        if (activityDashboardBinding2 != null) {
                            activityDashboardBinding2.middleControls.setVisibility(0);
                            DashboardBinding activityDashboardBinding3 = dashboardActivity.binding;
                            if (activityDashboardBinding3 != null) {
                                activityDashboardBinding3.cameraControls.setVisibility(0);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            // Index 3 is the mirror case and sets the same three control groups to GONE on a true
            // value.
            case 3:
                Boolean bool2 = (Boolean) event.getContentIfNotHandled();
                if (bool2 != null && bool2.booleanValue()) {
                    DashboardBinding activityDashboardBinding4 = dashboardActivity.binding;
                    if (activityDashboardBinding4 != null) {
                        activityDashboardBinding4.topControls.setVisibility(8);
                        DashboardBinding activityDashboardBinding5 = dashboardActivity.binding;
                        if (activityDashboardBinding5 != null) {
                            activityDashboardBinding5.middleControls.setVisibility(8);
                            DashboardBinding activityDashboardBinding6 = dashboardActivity.binding;
                            if (activityDashboardBinding6 != null) {
                                activityDashboardBinding6.cameraControls.setVisibility(8);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 1:
                // Index 1 acts on any non-null content; the Boolean is read, but its value does
                // not change the outcome.
                Boolean bool3 = (Boolean) event.getContentIfNotHandled();
                if (bool3 != null) {
                    bool3.booleanValue();
                    // isReady is cleared before the work, so a second event that arrives before it
                    // is set again returns here at once.
                    if (!dashboardActivity.isReady) {
                        return;
                    }
                    dashboardActivity.isReady = false;
                    Dialog dialog = b1_2.n;
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    // When CameraPermissions.isGranted holds, only createAppFolder runs. Otherwise CameraPermissions.request receives
                    // cameraLauncher.
                    if (!CameraPermissions.isGranted(dashboardActivity)) {
                        if (!CameraPermissions.isGranted(dashboardActivity)) {
                            CameraPermissions.request(dashboardActivity, dashboardActivity.cameraLauncher);
                        } else if (!b1_2.s(dashboardActivity, strArr)) {
                            dashboardActivity.requestStoragePermissions();
                        } else if (b1_2.s(dashboardActivity, strArr)) {
                            Dialog dialog2 = b1_2.m;
                            if (dialog2 != null) {
                                dialog2.cancel();
                            }
                            dashboardActivity.subscribeToNotifications();
                        }
                    } else {
                        dashboardActivity.createAppFolder();
                    }
                    // Runs after either permission path; new Handler() uses the current thread's
                    // Looper and runs DashboardRunnable index 2 about four seconds later.
                    new Handler().postDelayed(new DashboardRunnable(dashboardActivity, 2), 4000L);
                    return;
                }
                return;
            // Index 0 also ignores the Boolean's value: when b1_2.s is true it cancels dialog
            // b1_2.m if present and subscribes to notifications, otherwise it asks for storage
            // permissions.
            case 0:
                Boolean bool4 = (Boolean) event.getContentIfNotHandled();
                if (bool4 != null) {
                    bool4.booleanValue();
                    dashboardActivity.getClass();
                    if (b1_2.s(dashboardActivity, strArr)) {
                        Dialog dialog3 = b1_2.m;
                        if (dialog3 != null) {
                            dialog3.cancel();
                        }
                        dashboardActivity.subscribeToNotifications();
                        return;
                    } else if (!b1_2.s(dashboardActivity, strArr)) {
                        dashboardActivity.requestStoragePermissions();
                        return;
                    } else {
                        return;
                    }
                }
                return;
        }
    }

    /** As a LiveData observer, each value goes to invoke. */
    @Override
    public final void onChanged(Object obj) {
        invoke(obj);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Indices 0, 1, 3 and 4 expect an Event, and 5 and above a Boolean; a value of the wrong
        // type throws ClassCastException at the cast.
        switch (this.caseIndex) {
            case 0:
                handleResultEvent((Event) obj);
                return Unit.INSTANCE;
            case 1:
                handleResultEvent((Event) obj);
                return Unit.INSTANCE;
            case 2:
                // Index 2 receives a command string; null or unrecognized strings fall through,
                // and only Unit is returned.
                String str = (String) obj;
                if (str != null) {
                    int hashCode = str.hashCode();
                    DashboardActivity dashboardActivity = this.activity;
                    // Switching on hashCode first and then confirming with equals stops colliding
                    // strings from matching; a different string that also hashes to -2109464788
                    // still fails the equals test.
                    switch (hashCode) {
                        case -2109464788:
                            // SHOW_CAMERA_UI, TIMER_STARTED and HIDE_CAMERA_UI each set
                            // cameraControls to GONE.
                            if (str.equals("SHOW_CAMERA_UI")) {
                                DashboardBinding activityDashboardBinding = dashboardActivity.binding;
                                if (activityDashboardBinding != null) {
                                    activityDashboardBinding.cameraControls.setVisibility(8);
                                    break;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            break;
                        case -647131833:
                            if (str.equals("TIMER_STARTED")) {
                                DashboardBinding activityDashboardBinding2 = dashboardActivity.binding;
                                if (activityDashboardBinding2 != null) {
                                    activityDashboardBinding2.cameraControls.setVisibility(8);
                                    break;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            break;
                        case -276246735:
                            if (str.equals("HIDE_CAMERA_UI")) {
                                DashboardBinding activityDashboardBinding3 = dashboardActivity.binding;
                                if (activityDashboardBinding3 != null) {
                                    activityDashboardBinding3.cameraControls.setVisibility(8);
                                    break;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            break;
                        case -165014293:
                            // Only this command opens a dialog, through the activity's
                            // showConfirmDialog.
                            if (str.equals("SHOW_CANCEL_DIALOG")) {
                                dashboardActivity.showConfirmDialog();
                                break;
                            }
                            break;
                    }
                }
                return Unit.INSTANCE;
            case 3:
                handleResultEvent((Event) obj);
                return Unit.INSTANCE;
            case 4:
                handleResultEvent((Event) obj);
                return Unit.INSTANCE;
            case 5:
                handleBannerState((Boolean) obj);
                return Unit.INSTANCE;
            // Index 6 and above also land in handleBannerState, where they take its pre-action
            // overlay branch.
            default:
                handleBannerState((Boolean) obj);
                return Unit.INSTANCE;
        }
    }
}
