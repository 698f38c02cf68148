package com.applovin.impl.mediation.debugger.ui.d;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

/* Library code merged into this class by R8, kept out of the build: it needs obfuscated internals that no served artifact has.
import com.applovin.impl.sdk.e.s_2;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.firebase.installations.FirebaseInstallations;
*/
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.fragments.onboard.OnBoardFragment;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.gallery.MelvaNiaFragment;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.player.TrendingPlayerFragment;
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.trending.TrendingVideosFragment;
/* Library code merged into this class by R8, kept out of the build: it needs obfuscated internals that no served artifact has.
import com.vungle.ads.internal.f1_2;
import com.vungle.ads.n0_2;
import com.vungle.ads.z0_2;
*/

import app.ads.AdDismissListener;

import app.player.binding.FragmentOnBoardBinding;
import app.player.binding.OnBoardBinding;
import app.player.binding.OnBoardThreeBinding;

import app.player.viewmodel.Event;

import app.melvania.PlayerArgs;

import app.trending.TrendingVideosAdapter;

import kotlin.jvm.internal.Intrinsics;

import onboard.LoopingPreparedListener;
import onboard.OnBoardFiveFragment;
import onboard.OnBoardFourFragment;
import onboard.OnBoardFragment2;
import onboard.OnBoardThreeFragment;
import onboard.OnBoardTwoFragment;
import onboard.ViewErrorListener;

import app.adapter.ViewPagerAdapter;

/* Library code merged into this class by R8, kept out of the build: it needs obfuscated internals that no served artifact has.
import resources.ResourceHelper;

import scheduling.TaskQueue;

import executor.TaskExecutor;

import pager.ViewPagerAdapter;

import java.io.IOException;
import java.util.ArrayDeque;
*/
import java.util.List;

/**
 * Runnable that performs one of several deferred actions on {@link #b},
 * selected by the action index {@link #a}.
 */
public final class f_2 implements Runnable {
    /**
     * Selects the action run() performs; any value without a case does nothing. For example,
     * new f_2(editor, 2) commits that editor when run.
     */
    public final int a;
    /**
     * The target of the action. run() casts it to the type the chosen case expects, so a
     * mismatched index and target throw ClassCastException when run, not when built.
     */
    public final Object b;

    @Override
    public final void run() {
        ViewPager2 pager = null;
        // Kinds 0 to 12 (but 2), 21 to 25 and the default were internals of AppLovin, Firebase
        // and Vungle merged into this class by the shrinker; those libraries run their own code,
        // so only the app's kinds remain here.
        switch (this.a) {
            /* Library code merged into this class by R8, kept out of the build: it needs obfuscated internals that no served artifact has.
            case 0:
                ((d_2) this.b).notifyDataSetChanged();
                return;
            case 1:
                com.applovin.impl.mediation.nativeAds.a.c_2.a((com.applovin.impl.mediation.nativeAds.a.c_2) this.b);
                return;
            */
            case 2:
                ((SharedPreferences.Editor) this.b).commit();
                return;
            /* Library code merged into this class by R8, kept out of the build: it needs obfuscated internals that no served artifact has.
            case 3:
                com.applovin.impl.sdk.d.d_2.a((com.applovin.impl.sdk.d.d_2) this.b);
                return;
            case 4:
                com.applovin.impl.sdk.e.f_2.c((com.applovin.impl.sdk.e.f_2) this.b);
                return;
            case 5:
                s_2.c((s_2) this.b);
                return;
            case 6:
                MaxNativeAdView.c((MaxNativeAdView) this.b);
                return;
            case 7:
                MaxAdPlacer.a((MaxAdPlacer) this.b);
                return;
            case 8: {
                TaskQueue queue = (TaskQueue) this.b;
                TaskRunnable runnable = new TaskRunnable(queue, 25);
                ((TaskExecutor) queue.executor).execute(runnable);
                return;
            }
            case 9:
                FirebaseInstallations.b((FirebaseInstallations) this.b);
                return;
            case 10: {
                BillingFlowParamsBuilder params = (BillingFlowParamsBuilder) this.b;
                // Persist the queued items as one separator-joined string
                synchronized ((ArrayDeque) params.items) {
                    SharedPreferences.Editor editor = ((SharedPreferences) params.prefs).edit();
                    String key = (String) params.key;
                    StringBuilder sb = new StringBuilder();
                    for (String item : (ArrayDeque<String>) params.items) {
                        // Every item is followed by the separator, the last one included. For
                        // example, items "a" and "b" with separator "," are stored as "a,b,".
                        sb.append(item).append((String) params.separator);
                    }
                    // commit() writes synchronously, and here it runs while the deque lock is
                    // still held.
                    editor.putString(key, sb.toString()).commit();
                    return;
                }
            }
            case 11: {
                MessageIntentService service = (MessageIntentService) this.b;
                Log.w("FirebaseMessaging",
                        "Service took too long to process intent: " + service.intent.getAction() + " finishing.");
                // trySetResult does not throw if the task is already complete. A late timeout
                // therefore leaves an earlier result in place.
                service.taskCompletionSource.trySetResult(null);
                return;
            }
            case 12: {
                HttpConnectionCloser closer = (HttpConnectionCloser) this.b;
                // The connection is disconnected before its streams are closed. Exceptions from
                // closing are caught below, so they do not escape run().
                closer.connection.disconnect();
                try {
                    closer.connection.getInputStream().close();
                    // getErrorStream returns null when no error response was received, hence the
                    // check.
                    if (closer.connection.getErrorStream() != null) {
                        closer.connection.getErrorStream().close();
                    }
                } catch (IOException | IllegalStateException e) {
                }
                return;
            }
            */
            case 13: {
                AdDismissListener listener = (AdDismissListener) this.b;
                listener.onAdDismissed();
                return;
            }
            case 14: {
                OnBoardFragment onBoardFragment = (OnBoardFragment) this.b;
                boolean isInterstitialLoaded = OnBoardFragment.isInterstitialLoaded;
                try {
                    FragmentOnBoardBinding audioBinding = onBoardFragment.binding;
                    ViewPager2 viewPager;
                    Number number;
                    // Once the view is gone, the binding or pager may be null. number then stays
                    // null and nothing happens.
                    if (audioBinding != null && (viewPager = (ViewPager2) audioBinding.viewPager) != null) {
                        number = viewPager.getCurrentItem();
                    } else {
                        number = null;
                    }
                    if (number != null) {
                        int intValue = number.intValue();
                        ViewPagerAdapter adapter = onBoardFragment.pagerAdapter;
                        if (adapter == null) {
                            // With no adapter, this path ends in an exception that the catch below
                            // prints.
                            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
                            throw null;
                        }
                        List fragments = adapter.fragments;
                        Fragment fragment;
                        // An index at or past the list size gives no fragment, so no branch runs.
                        // For example, with 5 fragments and current item 5, nothing changes.
                        if (intValue < fragments.size()) {
                            fragment = (Fragment) fragments.get(intValue);
                        } else {
                            fragment = null;
                        }
                        // Pages of these types advance by one page. The OnBoardThreeFragment page
                        // calls showAdAndProceed instead of changing the page here.
                        if (fragment instanceof OnBoardFragment2) {
                            FragmentOnBoardBinding pagerBinding = onBoardFragment.binding;
                            if (pagerBinding != null) {
                                // The pager is read again from the binding. If the binding has
                                // become null, setCurrentItem is skipped.
                                pager = (ViewPager2) pagerBinding.viewPager;
                            }
                            if (pager != null) {
                                // ViewPager2 clamps the target to the last page, so calling this
                                // on the last page leaves it there.
                                pager.setCurrentItem(intValue + 1);
                            }
                        } else if (fragment instanceof OnBoardTwoFragment) {
                            FragmentOnBoardBinding pagerBinding = onBoardFragment.binding;
                            if (pagerBinding != null) {
                                pager = (ViewPager2) pagerBinding.viewPager;
                            }
                            if (pager != null) {
                                pager.setCurrentItem(intValue + 1);
                            }
                        } else if (fragment instanceof OnBoardThreeFragment) {
                            onBoardFragment.showAdAndProceed();
                        } else if (fragment instanceof OnBoardFourFragment) {
                            FragmentOnBoardBinding pagerBinding = onBoardFragment.binding;
                            if (pagerBinding != null) {
                                pager = (ViewPager2) pagerBinding.viewPager;
                            }
                            if (pager != null) {
                                pager.setCurrentItem(intValue + 1);
                            }
                        } else if (fragment instanceof OnBoardFiveFragment) {
                            FragmentOnBoardBinding pagerBinding = onBoardFragment.binding;
                            if (pagerBinding != null) {
                                pager = (ViewPager2) pagerBinding.viewPager;
                            }
                            if (pager != null) {
                                pager.setCurrentItem(intValue + 1);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 15: {
                OnBoardFragment2 onBoardFragment2 = (OnBoardFragment2) this.b;
                int startType = OnBoardFragment2.START_TYPE;
                OnBoardBinding binding = onBoardFragment2.binding;
                if (binding != null) {
                    VideoView videoView = binding.videoView;
                    if (videoView != null) {
                        StringBuilder builder = new StringBuilder("android.resource://");
                        Context context = onBoardFragment2.activity;
                        // activity must be set before this runs, otherwise this throws. A missing
                        // binding or videoView is skipped without error.
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        videoView.setVideoURI(Uri.parse(builder.append(context.getPackageName()).append("/2131886111").toString()));
                    }
                }
                // Each step reads the binding again, so each one is skipped on its own if the
                // binding or view is null.
                OnBoardBinding binding2 = onBoardFragment2.binding;
                if (binding2 != null) {
                    VideoView videoView = binding2.videoView;
                    if (videoView != null) {
                        // A null media controller means no playback controls are attached.
                        videoView.setMediaController(null);
                    }
                }
                OnBoardBinding binding3 = onBoardFragment2.binding;
                if (binding3 != null) {
                    VideoView videoView = binding3.videoView;
                    if (videoView != null) {
                        // Case 16 builds the same listener types with argument 1 in place of 0.
                        videoView.setOnPreparedListener(new LoopingPreparedListener(0));
                    }
                }
                OnBoardBinding binding4 = onBoardFragment2.binding;
                if (binding4 != null) {
                    VideoView videoView = binding4.videoView;
                    if (videoView != null) {
                        videoView.setOnErrorListener(new ViewErrorListener(onBoardFragment2, 0));
                    }
                }
                return;
            }
            case 16: {
                OnBoardThreeFragment onBoardFragment3 = (OnBoardThreeFragment) this.b;
                int initialIndex = OnBoardThreeFragment.INITIAL_INDEX;
                OnBoardThreeBinding binding = onBoardFragment3.binding;
                if (binding != null) {
                    VideoView videoView = binding.videoView;
                    if (videoView != null) {
                        StringBuilder builder = new StringBuilder("android.resource://");
                        Context context = onBoardFragment3.activity;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        videoView.setVideoURI(Uri.parse(builder.append(context.getPackageName()).append("/2131886112").toString()));
                    }
                }
                OnBoardThreeBinding binding2 = onBoardFragment3.binding;
                if (binding2 != null) {
                    VideoView videoView = binding2.videoView;
                    if (videoView != null) {
                        videoView.setMediaController(null);
                    }
                }
                OnBoardThreeBinding binding3 = onBoardFragment3.binding;
                if (binding3 != null) {
                    VideoView videoView = binding3.videoView;
                    if (videoView != null) {
                        videoView.setOnPreparedListener(new LoopingPreparedListener(1));
                    }
                }
                OnBoardThreeBinding binding4 = onBoardFragment3.binding;
                if (binding4 != null) {
                    VideoView videoView = binding4.videoView;
                    if (videoView != null) {
                        videoView.setOnErrorListener(new ViewErrorListener(onBoardFragment3, 1));
                    }
                }
                return;
            }
            case 17: {
                MelvaNiaFragment galleryFragment = (MelvaNiaFragment) this.b;
                int defaultIndex = MelvaNiaFragment.DEFAULT_INDEX;
                // The event is posted only while the fragment is visible. Otherwise this run has
                // no effect.
                if (galleryFragment.isVisible()) {
                    galleryFragment.getViewModel().liveEvent.setValue(new Event(Boolean.TRUE));
                }
                return;
            }
            case 18: {
                TrendingPlayerFragment fragment = (TrendingPlayerFragment) this.b;
                com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.databinding.FragmentTrendingPlayerBinding holder = fragment.binding;
                if (holder != null) {
                    ViewPager2 viewPager = (ViewPager2) holder.viewPager;
                    if (viewPager != null) {
                        // args is a lazy value, so the first access computes the arguments.
                        viewPager.setCurrentItem(((PlayerArgs) fragment.args.getValue()).pagerPosition, false);
                    }
                }
                return;
            }
            case 19: {
                TrendingVideosFragment trendingFragment = (TrendingVideosFragment) this.b;
                boolean isDataLoaded = TrendingVideosFragment.isDataLoaded;
                TrendingVideosAdapter adapter2 = trendingFragment.adapter;
                if (adapter2 != null) {
                    // Files are submitted only if the adapter exists. With no adapter, this run
                    // does nothing.
                    adapter2.submitFiles(trendingFragment.files);
                }
                return;
            }
            case 20:
                ((View) this.b).startAnimation(AnimationUtils.loadAnimation(((View) this.b).getContext(), R.anim.zoom_in_out));
                return;
            /* Library code merged into this class by R8, kept out of the build: it needs obfuscated internals that no served artifact has.
            case 21:
                com.vungle.ads.s_2.c((com.vungle.ads.internal.executor.l_2) this.b);
                return;
            case 22:
                n0_2.b((n0_2) this.b);
                return;
            case 23:
                f1_2.a((z0_2) this.b);
                return;
            case 24:
                ConnectionHelper.onRun((ConnectionHelper) this.b);
                return;
            case 25:
                ResourceHelper.onRun((ResourceHelper) this.b);
                return;
            // Reached for any index outside 0 to 25.
            default:
                com.vungle.ads.internal.util.i_2.b((com.vungle.ads.internal.util.i_2) this.b);
                return;
            */
        }
    }

    /**
     * Nothing checks that obj matches index i. The pairing is only tested by the cast in run().
     */
    public f_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }
}
