/*
 * Reacts to single-use events from the dashboard. One class serves many observations, and the int
 * index fixed at construction selects the branch onChanged runs, so each observed stream needs an
 * instance with the matching index. Every branch unwraps its Event through getContentIfNotHandled
 * and does nothing when that returns null. Most branches toggle the activity's bottom items or ad
 * container through its binding, which must be set before an event arrives or the branch throws.
 * Others reapply the stored language to the resources, show or hide the system navigation bar, or
 * navigate by combining the view model's lastQuery string with the current destination.
 */
package app.dashboard;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.lifecycle.Observer;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.activity.DashboardActivity;

import java.util.Locale;

import app.ads.holder.AdHolder;
import databinding.DashboardBinding;
import events.DashboardEvents;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import kotlin.jvm.internal.Intrinsics;
import app.player.viewmodel.Event;

public final class DashboardStateObserver implements Observer {

    /**
     * Picks the branch in onChanged. 0 drives the ad container. 1, 6, 7, 8, 11 and default hide
     * the bottom items. 4, 5 and 10 show them. 2 relabels for the language, 3 navigates and 9
     * toggles the navigation bar. Any value outside 0 to 11 takes the default branch.
     */
    public final int index;

    /**
     * The activity whose binding, view model, navigation controller, resources and window the
     * branches work on. Each branch checks it for null before use.
     */
    public final DashboardActivity activity;

    public DashboardStateObserver(DashboardActivity dashboardActivity, int index) {
        this.index = index;
        this.activity = dashboardActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every branch casts obj to Event, so attaching an instance to a stream of any other type
        // throws ClassCastException on the first value.
        switch (this.index) {
            case 0:
                DashboardActivity dashboardActivity = this.activity;
                Event event = (Event) obj;
                boolean interstitialShown = DashboardActivity.isInterstitialShown;
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                // A null content skips the whole branch, leaving both the static flag and the
                // container untouched.
                Boolean bool = (Boolean) event.getContentIfNotHandled();
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    if (booleanValue) {
                        // The static AdHolder.isAdVisible is written before the binding is
                        // checked, so it changes even when the binding turns out to be missing and
                        // the branch throws.
                        AdHolder.isAdVisible = true;
                        DashboardBinding dashboardBinding = dashboardActivity.binding;
                        if (dashboardBinding != null) {
                            // True shows the ad container and false removes it with GONE, so it
                            // gives up its layout space rather than leaving a blank gap.
                            dashboardBinding.adContainer.setVisibility(View.VISIBLE);
                        } else {
                            // binding is a late-set property of the activity. A null here means
                            // the event arrived before it was set; this call always throws
                            // UninitializedPropertyAccessException, so the throw null after it is
                            // never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        AdHolder.isAdVisible = false;
                        DashboardBinding dashboardBinding2 = dashboardActivity.binding;
                        if (dashboardBinding2 != null) {
                            dashboardBinding2.adContainer.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                return;
            case 1:
                DashboardActivity dashboardActivity2 = this.activity;
                Event event2 = (Event) obj;
                boolean interstitialShown2 = DashboardActivity.isInterstitialShown;
                Intrinsics.checkNotNullParameter(dashboardActivity2, "this$0");
                Boolean bool2 = (Boolean) event2.getContentIfNotHandled();
                if (bool2 != null) {
                    boolean booleanValue2 = bool2.booleanValue();
                    // Only true acts. False is ignored rather than showing the items, which
                    // branches 4, 5 and 10 do instead.
                    if (booleanValue2) {
                        DashboardBinding dashboardBinding3 = dashboardActivity2.binding;
                        if (dashboardBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The binding is read and checked again before each of the three items, so
                        // each write uses the activity's current binding and each can throw on its
                        // own.
                        dashboardBinding3.bottomItemA.setVisibility(View.GONE);
                        DashboardBinding dashboardBinding4 = dashboardActivity2.binding;
                        if (dashboardBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dashboardBinding4.bottomItemB.setVisibility(View.GONE);
                        DashboardBinding dashboardBinding5 = dashboardActivity2.binding;
                        if (dashboardBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dashboardBinding5.bottomItemC.setVisibility(View.GONE);
                    }
                }
                return;
            case 2:
                DashboardActivity dashboardActivity3 = this.activity;
                Event event3 = (Event) obj;
                boolean interstitialShown3 = DashboardActivity.isInterstitialShown;
                Intrinsics.checkNotNullParameter(dashboardActivity3, "this$0");
                Boolean bool3 = (Boolean) event3.getContentIfNotHandled();
                if (bool3 != null) {
                    // The Boolean's value is read and discarded, so any non-null payload, true or
                    // false alike, reapplies the language.
                    bool3.booleanValue();
                    String language = dashboardActivity3.getPrefHelper().getLanguages();
                    // A null stored language yields a null locale, and that null is assigned to
                    // the configuration as it is.
                    Locale locale = language != null ? new Locale(language) : null;
                    Configuration configuration = dashboardActivity3.getResources().getConfiguration();
                    Intrinsics.checkNotNullExpressionValue(configuration, "context.resources.configuration");
                    // The resources' own Configuration object is changed in place and then pushed
                    // back through updateConfiguration with the current display metrics. Later
                    // getString calls on these resources therefore resolve in the new locale.
                    configuration.locale = locale;
                    DisplayMetrics displayMetrics = dashboardActivity3.getResources().getDisplayMetrics();
                    dashboardActivity3.getResources().updateConfiguration(configuration, displayMetrics);
                    DashboardBinding dashboardBinding6 = dashboardActivity3.binding;
                    if (dashboardBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Text already shown does not update when the configuration changes, so each
                    // of the four bottom labels is set again after the update. Fetching the
                    // strings earlier would return the old language.
                    String string = dashboardActivity3.getString(R.string.saved);
                    dashboardBinding6.galleryLabel.setText(string);
                    DashboardBinding dashboardBinding7 = dashboardActivity3.binding;
                    if (dashboardBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String string2 = dashboardActivity3.getString(R.string.trending);
                    dashboardBinding7.trendingLabel.setText(string2);
                    DashboardBinding dashboardBinding8 = dashboardActivity3.binding;
                    if (dashboardBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String string3 = dashboardActivity3.getString(R.string.filters);
                    dashboardBinding8.effectsLabel.setText(string3);
                    DashboardBinding dashboardBinding9 = dashboardActivity3.binding;
                    if (dashboardBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String string4 = dashboardActivity3.getString(R.string.setting);
                    dashboardBinding9.settingsLabel.setText(string4);
                }
                return;
            case 3:
                DashboardActivity dashboardActivity4 = this.activity;
                Event event4 = (Event) obj;
                boolean interstitialShown4 = DashboardActivity.isInterstitialShown;
                Intrinsics.checkNotNullParameter(dashboardActivity4, "this$0");
                // The view model's lastQuery names the action to perform. Each recognised value is
                // compared with Intrinsics.areEqual, which is null-safe, so a null lastQuery falls
                // through to the final else branch.
                Boolean bool4 = (Boolean) event4.getContentIfNotHandled();
                if (bool4 != null) {
                    boolean booleanValue3 = bool4.booleanValue();
                    // Navigation runs only on a true payload. False leaves lastQuery
                    // untouched.
                    if (booleanValue3) {
                        // Runs the action stored in lastQuery, or a default back navigation when none is set
                        if (Intrinsics.areEqual(dashboardActivity4.getViewModel().lastQuery, "cameraback")) {
                            // Each recognised action sets lastQuery to the empty string before
                            // looking at the destination. A later event therefore cannot replay
                            // the same stored action, even when this one navigates nowhere.
                            dashboardActivity4.getViewModel().lastQuery = "";
                            NavDestination destination = dashboardActivity4.getNavController().getCurrentDestination();
                            // A null destination means nothing is navigated. lastQuery has
                            // already been cleared, so the action is dropped rather than kept for
                            // a retry.
                            if (destination != null) {
                                // From the camera screen the action moves forward to trending.
                                // From any other screen it acts as a back press through the
                                // activity.
                                if (destination.getId() == R.id.cameraFragment) {
                                    dashboardActivity4.getNavController().navigate(R.id.action_cameraFragment_to_trendingFragment, null);
                                } else {
                                    dashboardActivity4.onBackPressed();
                                }
                            }
                        } else if (Intrinsics.areEqual(dashboardActivity4.getViewModel().lastQuery, "galleryCamPlayer")) {
                            // For galleryCamPlayer, navigation happens only from
                            // galleryPlayerFragment to the camera. From any other screen nothing
                            // moves, yet lastQuery is already empty.
                            dashboardActivity4.getViewModel().lastQuery = "";
                            NavDestination destination = dashboardActivity4.getNavController().getCurrentDestination();
                            if (destination != null && destination.getId() == R.id.galleryPlayerFragment) {
                                dashboardActivity4.getNavController().navigate(R.id.action_galleryPlayerFragment_to_cameraFragment, null);
                            }
                        } else if (Intrinsics.areEqual(dashboardActivity4.getViewModel().lastQuery, "trendingBtn")) {
                            dashboardActivity4.getViewModel().lastQuery = "";
                            // For example, with lastQuery set to trendingBtn and effectsFragment
                            // current, the second test matches,
                            // action_effectsFragment_to_trendingFragment runs and lastQuery stays
                            // empty. On trendingFragment itself no test matches and nothing
                            // navigates.
                            NavDestination destination = dashboardActivity4.getNavController().getCurrentDestination();
                            if (destination != null) {
                                int destinationId = destination.getId();
                                if (destinationId == R.id.galleryFragment) {
                                    dashboardActivity4.getNavController().navigate(R.id.action_galleryFragment_to_trendingFragment, null);
                                } else if (destinationId == R.id.effectsFragment) {
                                    dashboardActivity4.getNavController().navigate(R.id.action_effectsFragment_to_trendingFragment, null);
                                } else if (destinationId == R.id.settingsFragment) {
                                    dashboardActivity4.getNavController().navigate(R.id.action_settingsFragment_to_trendingFragment, null);
                                } else if (destinationId == R.id.premiumFragment) {
                                    dashboardActivity4.getNavController().navigate(R.id.action_premiumFragment_to_trendingFragment, null);
                                }
                            }
                        } else if (Intrinsics.areEqual(dashboardActivity4.getViewModel().lastQuery, "savedb")) {
                            dashboardActivity4.getViewModel().lastQuery = "";
                            // Gallery is reached from settings, premium, effects or trending. On
                            // the gallery screen itself, or any unlisted one, nothing navigates.
                            NavDestination destination = dashboardActivity4.getNavController().getCurrentDestination();
                            if (destination != null) {
                                int destinationId = destination.getId();
                                if (destinationId == R.id.settingsFragment) {
                                    dashboardActivity4.getNavController().navigate(R.id.action_settingsFragment_to_galleryFragment, null);
                                } else if (destinationId == R.id.premiumFragment) {
                                    dashboardActivity4.getNavController().navigate(R.id.action_premiumFragment_to_galleryFragment, null);
                                } else if (destinationId == R.id.effectsFragment) {
                                    dashboardActivity4.getNavController().navigate(R.id.action_effectsFragment_to_galleryFragment, null);
                                } else if (destinationId == R.id.trendingFragment) {
                                    dashboardActivity4.getNavController().navigate(R.id.action_trendingFragment_to_galleryFragment, null);
                                }
                            }
                        } else if (Intrinsics.areEqual(dashboardActivity4.getViewModel().lastQuery, "dashboardcam")) {
                            dashboardActivity4.getViewModel().lastQuery = "";
                            // For dashboardcam, each of the four routes to the camera passes a
                            // fresh Bundle with SHOW_FILTER_POPUP set to true. premiumFragment is
                            // not among the sources.
                            NavDestination destination = dashboardActivity4.getNavController().getCurrentDestination();
                            if (destination != null) {
                                int destinationId = destination.getId();
                                if (destinationId == R.id.galleryFragment) {
                                    NavController navController = dashboardActivity4.getNavController();
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("SHOW_FILTER_POPUP", true);
                                    navController.navigate(R.id.action_galleryFragment_to_cameraFragment, bundle);
                                } else if (destinationId == R.id.effectsFragment) {
                                    NavController navController = dashboardActivity4.getNavController();
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putBoolean("SHOW_FILTER_POPUP", true);
                                    navController.navigate(R.id.action_effectsFragment_to_cameraFragment, bundle2);
                                } else if (destinationId == R.id.trendingFragment) {
                                    NavController navController = dashboardActivity4.getNavController();
                                    Bundle bundle3 = new Bundle();
                                    bundle3.putBoolean("SHOW_FILTER_POPUP", true);
                                    navController.navigate(R.id.action_trendingFragment_to_cameraFragment, bundle3);
                                } else if (destinationId == R.id.settingsFragment) {
                                    NavController navController = dashboardActivity4.getNavController();
                                    Bundle bundle4 = new Bundle();
                                    bundle4.putBoolean("SHOW_FILTER_POPUP", true);
                                    navController.navigate(R.id.action_settingsFragment_to_cameraFragment, bundle4);
                                }
                                // onCameraOpened runs for any non-null destination, including ones
                                // that matched none of the four routes and therefore did not
                                // navigate.
                                DashboardEvents.Companion.onCameraOpened();
                            }
                        } else if (Intrinsics.areEqual(dashboardActivity4.getViewModel().lastQuery, "settingsBtn")) {
                            dashboardActivity4.getViewModel().lastQuery = "";
                            // Settings is reached from gallery, effects, trending or premium.
                            // Already on settings, nothing happens.
                            NavDestination destination = dashboardActivity4.getNavController().getCurrentDestination();
                            if (destination != null) {
                                int destinationId = destination.getId();
                                if (destinationId == R.id.galleryFragment) {
                                    dashboardActivity4.getNavController().navigate(R.id.action_galleryFragment_to_settingsFragment, null);
                                } else if (destinationId == R.id.effectsFragment) {
                                    dashboardActivity4.getNavController().navigate(R.id.action_effectsFragment_to_settingsFragment, null);
                                } else if (destinationId == R.id.trendingFragment) {
                                    dashboardActivity4.getNavController().navigate(R.id.action_trendingFragment_to_settingsFragment, null);
                                } else if (destinationId == R.id.premiumFragment) {
                                    dashboardActivity4.getNavController().navigate(R.id.action_premiumFragment_to_settingsFragment, null);
                                }
                            }
                        } else if (Intrinsics.areEqual(dashboardActivity4.getViewModel().lastQuery, "effectsBtn")) {
                            dashboardActivity4.getViewModel().lastQuery = "";
                            // Effects is reached from gallery, settings, premium or trending.
                            // Already on effects, nothing happens.
                            NavDestination destination = dashboardActivity4.getNavController().getCurrentDestination();
                            if (destination != null) {
                                int destinationId = destination.getId();
                                if (destinationId == R.id.galleryFragment) {
                                    dashboardActivity4.getNavController().navigate(R.id.action_galleryFragment_to_effectsFragment, null);
                                } else if (destinationId == R.id.settingsFragment) {
                                    dashboardActivity4.getNavController().navigate(R.id.action_settingsFragment_to_effectsFragment, null);
                                } else if (destinationId == R.id.premiumFragment) {
                                    dashboardActivity4.getNavController().navigate(R.id.action_premiumFragment_to_effectsFragment, null);
                                } else if (destinationId == R.id.trendingFragment) {
                                    dashboardActivity4.getNavController().navigate(R.id.action_trendingFragment_to_effectsFragment, null);
                                }
                            }
                        } else {
                            // Reached when lastQuery matches none of the named actions,
                            // including when it is empty. lastQuery is not cleared here, so an
                            // unrecognised value stays in place for the next event.
                            NavDestination destination = dashboardActivity4.getNavController().getCurrentDestination();
                            // Both player screens pop one back stack entry. Gallery, settings and
                            // effects go forward to trending. Trending itself and any unlisted
                            // screen, premium among them, stay put.
                            if (destination != null) {
                                int destinationId = destination.getId();
                                if (destinationId == R.id.playerFragment) {
                                    dashboardActivity4.getNavController().popBackStack();
                                } else if (destinationId == R.id.galleryPlayerFragment) {
                                    dashboardActivity4.getNavController().popBackStack();
                                } else if (destinationId == R.id.galleryFragment) {
                                    dashboardActivity4.getNavController().navigate(R.id.action_galleryFragment_to_trendingFragment, null);
                                } else if (destinationId != R.id.trendingFragment) {
                                    if (destinationId == R.id.settingsFragment) {
                                        // Writes a debug log line before the settings-to-trending
                                        // move. It has no effect on navigation.
                                        Log.d("sdafdsafdsaf", "observers: ");
                                        dashboardActivity4.getNavController().navigate(R.id.action_settingsFragment_to_trendingFragment, null);
                                    } else if (destinationId == R.id.effectsFragment) {
                                        dashboardActivity4.getNavController().navigate(R.id.action_effectsFragment_to_trendingFragment, null);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            case 4:
                DashboardActivity dashboardActivity5 = this.activity;
                Event event5 = (Event) obj;
                boolean interstitialShown5 = DashboardActivity.isInterstitialShown;
                Intrinsics.checkNotNullParameter(dashboardActivity5, "this$0");
                Boolean bool5 = (Boolean) event5.getContentIfNotHandled();
                if (bool5 != null) {
                    boolean booleanValue4 = bool5.booleanValue();
                    // Counterpart to the hiding branches: true makes all three bottom items
                    // visible again, while false and null leave them as they are.
                    if (booleanValue4) {
                        DashboardBinding dashboardBinding10 = dashboardActivity5.binding;
                        if (dashboardBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // As in the hiding branches, the binding is checked again before each
                        // item, so a missing binding throws before the first change.
                        dashboardBinding10.bottomItemA.setVisibility(View.VISIBLE);
                        DashboardBinding dashboardBinding11 = dashboardActivity5.binding;
                        if (dashboardBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dashboardBinding11.bottomItemB.setVisibility(View.VISIBLE);
                        DashboardBinding dashboardBinding12 = dashboardActivity5.binding;
                        if (dashboardBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dashboardBinding12.bottomItemC.setVisibility(View.VISIBLE);
                    }
                }
                return;
            case 5:
                DashboardActivity dashboardActivity6 = this.activity;
                Event event6 = (Event) obj;
                boolean interstitialShown6 = DashboardActivity.isInterstitialShown;
                Intrinsics.checkNotNullParameter(dashboardActivity6, "this$0");
                Boolean bool6 = (Boolean) event6.getContentIfNotHandled();
                if (bool6 != null) {
                    // The value is discarded, so branch 5 shows the bottom items for true and
                    // false alike. This differs from branches 4 and 10, which act only on true.
                    bool6.booleanValue();
                    DashboardBinding dashboardBinding13 = dashboardActivity6.binding;
                    if (dashboardBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Only a null content, from getContentIfNotHandled, skips this branch, so here
                    // the three items become visible unconditionally.
                    dashboardBinding13.bottomItemA.setVisibility(View.VISIBLE);
                    DashboardBinding dashboardBinding14 = dashboardActivity6.binding;
                    if (dashboardBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    dashboardBinding14.bottomItemB.setVisibility(View.VISIBLE);
                    DashboardBinding dashboardBinding15 = dashboardActivity6.binding;
                    if (dashboardBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    dashboardBinding15.bottomItemC.setVisibility(View.VISIBLE);
                }
                return;
            // Same effect as branch 1: true hides the three bottom items, and false or null does
            // nothing. Branches 7, 8, 11 and default repeat this for other streams.
            case 6:
                DashboardActivity dashboardActivity7 = this.activity;
                Event event7 = (Event) obj;
                boolean interstitialShown7 = DashboardActivity.isInterstitialShown;
                Intrinsics.checkNotNullParameter(dashboardActivity7, "this$0");
                Boolean bool7 = (Boolean) event7.getContentIfNotHandled();
                if (bool7 != null) {
                    boolean booleanValue5 = bool7.booleanValue();
                    if (booleanValue5) {
                        DashboardBinding dashboardBinding16 = dashboardActivity7.binding;
                        if (dashboardBinding16 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // GONE removes each item from the layout, so the remaining bottom bar
                        // content can take its space.
                        dashboardBinding16.bottomItemA.setVisibility(View.GONE);
                        DashboardBinding dashboardBinding17 = dashboardActivity7.binding;
                        if (dashboardBinding17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dashboardBinding17.bottomItemB.setVisibility(View.GONE);
                        DashboardBinding dashboardBinding18 = dashboardActivity7.binding;
                        if (dashboardBinding18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dashboardBinding18.bottomItemC.setVisibility(View.GONE);
                    }
                }
                return;
            // Identical to branch 6, kept as a separate index so another stream can hide the
            // bottom items through its own instance.
            case 7:
                DashboardActivity dashboardActivity8 = this.activity;
                Event event8 = (Event) obj;
                boolean interstitialShown8 = DashboardActivity.isInterstitialShown;
                Intrinsics.checkNotNullParameter(dashboardActivity8, "this$0");
                Boolean bool8 = (Boolean) event8.getContentIfNotHandled();
                if (bool8 != null) {
                    boolean booleanValue6 = bool8.booleanValue();
                    if (booleanValue6) {
                        DashboardBinding dashboardBinding19 = dashboardActivity8.binding;
                        if (dashboardBinding19 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dashboardBinding19.bottomItemA.setVisibility(View.GONE);
                        DashboardBinding dashboardBinding20 = dashboardActivity8.binding;
                        if (dashboardBinding20 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dashboardBinding20.bottomItemB.setVisibility(View.GONE);
                        DashboardBinding dashboardBinding21 = dashboardActivity8.binding;
                        if (dashboardBinding21 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dashboardBinding21.bottomItemC.setVisibility(View.GONE);
                    }
                }
                return;
            // Identical to branches 6 and 7. Only true hides the items.
            case 8:
                DashboardActivity dashboardActivity9 = this.activity;
                Event event9 = (Event) obj;
                boolean interstitialShown9 = DashboardActivity.isInterstitialShown;
                Intrinsics.checkNotNullParameter(dashboardActivity9, "this$0");
                Boolean bool9 = (Boolean) event9.getContentIfNotHandled();
                if (bool9 != null) {
                    boolean booleanValue7 = bool9.booleanValue();
                    if (booleanValue7) {
                        DashboardBinding dashboardBinding22 = dashboardActivity9.binding;
                        if (dashboardBinding22 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dashboardBinding22.bottomItemA.setVisibility(View.GONE);
                        DashboardBinding dashboardBinding23 = dashboardActivity9.binding;
                        if (dashboardBinding23 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dashboardBinding23.bottomItemB.setVisibility(View.GONE);
                        DashboardBinding dashboardBinding24 = dashboardActivity9.binding;
                        if (dashboardBinding24 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dashboardBinding24.bottomItemC.setVisibility(View.GONE);
                    }
                }
                return;
            case 9:
                DashboardActivity dashboardActivity10 = this.activity;
                Event event10 = (Event) obj;
                boolean interstitialShown10 = DashboardActivity.isInterstitialShown;
                Intrinsics.checkNotNullParameter(dashboardActivity10, "this$0");
                // Branch 9 carries a String rather than a Boolean. Only the exact values SHOW and
                // HIDE act, and any other string, including an empty one, is ignored.
                String str = (String) event10.getContentIfNotHandled();
                if (str != null) {
                    if (Intrinsics.areEqual(str, "SHOW")) {
                        // API 30 and above use the window's WindowInsetsController, which may be
                        // null, in which case nothing changes. Older versions fall back to system
                        // UI visibility flags on the decor view.
                        if (Build.VERSION.SDK_INT >= 30) {
                            WindowInsetsController insetsController = dashboardActivity10.getWindow().getInsetsController();
                            if (insetsController != null) {
                                insetsController.show(WindowInsets.Type.navigationBars());
                            }
                        } else {
                            // A value of 0 clears every system UI visibility flag, so a previously
                            // hidden navigation bar comes back.
                            dashboardActivity10.getWindow().getDecorView().setSystemUiVisibility(0);
                        }
                    } else if (Intrinsics.areEqual(str, "HIDE")) {
                        if (Build.VERSION.SDK_INT >= 30) {
                            WindowInsetsController insetsController2 = dashboardActivity10.getWindow().getInsetsController();
                            if (insetsController2 != null) {
                                insetsController2.hide(WindowInsets.Type.navigationBars());
                                // With BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, a swipe shows the
                                // bar temporarily and it then hides again, so the hidden state
                                // lasts beyond a single gesture.
                                insetsController2.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                            }
                        } else {
                            // hide navigation bar, immersive sticky
                            dashboardActivity10.getWindow().getDecorView().setSystemUiVisibility(4098);
                        }
                    }
                }
                return;
            // Same as branch 4: true makes all three bottom items visible, and false does nothing.
            case 10:
                DashboardActivity dashboardActivity11 = this.activity;
                Event event11 = (Event) obj;
                boolean interstitialShown11 = DashboardActivity.isInterstitialShown;
                Intrinsics.checkNotNullParameter(dashboardActivity11, "this$0");
                Boolean bool10 = (Boolean) event11.getContentIfNotHandled();
                if (bool10 != null) {
                    boolean booleanValue8 = bool10.booleanValue();
                    if (booleanValue8) {
                        DashboardBinding dashboardBinding25 = dashboardActivity11.binding;
                        if (dashboardBinding25 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dashboardBinding25.bottomItemA.setVisibility(View.VISIBLE);
                        DashboardBinding dashboardBinding26 = dashboardActivity11.binding;
                        if (dashboardBinding26 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dashboardBinding26.bottomItemB.setVisibility(View.VISIBLE);
                        DashboardBinding dashboardBinding27 = dashboardActivity11.binding;
                        if (dashboardBinding27 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dashboardBinding27.bottomItemC.setVisibility(View.VISIBLE);
                    }
                }
                return;
            // Same as branch 6: true hides the three bottom items.
            case 11:
                DashboardActivity dashboardActivity12 = this.activity;
                Event event12 = (Event) obj;
                boolean interstitialShown12 = DashboardActivity.isInterstitialShown;
                Intrinsics.checkNotNullParameter(dashboardActivity12, "this$0");
                Boolean bool11 = (Boolean) event12.getContentIfNotHandled();
                if (bool11 != null) {
                    boolean booleanValue9 = bool11.booleanValue();
                    if (booleanValue9) {
                        DashboardBinding dashboardBinding28 = dashboardActivity12.binding;
                        if (dashboardBinding28 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dashboardBinding28.bottomItemA.setVisibility(View.GONE);
                        DashboardBinding dashboardBinding29 = dashboardActivity12.binding;
                        if (dashboardBinding29 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dashboardBinding29.bottomItemB.setVisibility(View.GONE);
                        DashboardBinding dashboardBinding30 = dashboardActivity12.binding;
                        if (dashboardBinding30 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dashboardBinding30.bottomItemC.setVisibility(View.GONE);
                    }
                }
                return;
            // Reached for any index above 11 or below 0. Like branch 6, it hides the three bottom
            // items on true.
            default:
                DashboardActivity dashboardActivity13 = this.activity;
                Event event13 = (Event) obj;
                boolean interstitialShown13 = DashboardActivity.isInterstitialShown;
                Intrinsics.checkNotNullParameter(dashboardActivity13, "this$0");
                Boolean bool12 = (Boolean) event13.getContentIfNotHandled();
                if (bool12 != null) {
                    boolean booleanValue10 = bool12.booleanValue();
                    if (booleanValue10) {
                        DashboardBinding dashboardBinding31 = dashboardActivity13.binding;
                        if (dashboardBinding31 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dashboardBinding31.bottomItemA.setVisibility(View.GONE);
                        DashboardBinding dashboardBinding32 = dashboardActivity13.binding;
                        if (dashboardBinding32 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dashboardBinding32.bottomItemB.setVisibility(View.GONE);
                        DashboardBinding dashboardBinding33 = dashboardActivity13.binding;
                        if (dashboardBinding33 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The last of the three writes. A missing binding throws before any item
                        // changes, but once the first check passes, the later checks read the same
                        // field again.
                        dashboardBinding33.bottomItemC.setVisibility(View.GONE);
                    }
                }
                return;
        }
    }
}
