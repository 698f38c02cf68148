/*
 * Shows the interstitial held in AdState.interstitialAd from a gallery screen, and must run on the
 * main thread because it calls LiveData.setValue. Every variant first checks that its five
 * captured values are non-null. It then posts Event(false) to the view model's volumeLiveData,
 * sets AdState.isShowing, calls show(activity), and attaches an InterstitialFullScreenCallback
 * built from the activity, listener, screen and id. When no ad is held,
 * AdDismissListener.onAdDismissed() is called at once, so the caller's continuation runs on both
 * paths. Only the default variant stamps AdState.lastShownTime on the no-ad path.
 */
package app.ads;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.ads.state.AdState;
import kotlin.jvm.internal.Intrinsics;
import app.player.viewmodel.Event;
import app.player.viewmodel.GalleryViewModel;

public final class InterstitialShowTask implements Runnable {
    // variants 0, 2 and 4 always try to show; the others first check that an ad is loaded
    public final int variant;
    public final GalleryViewModel viewModel;
    public final Activity activity;
    public final AdDismissListener intersCallback;
    public final String adId;
    public final String screen;

    /**
     * Only stores the captured values and checks none of them, so a null shows up only when run()
     * executes. i picks the branch in run(): 0 to 4 match their cases, and every other value takes
     * the default.
     */
    public InterstitialShowTask(GalleryViewModel galleryViewModel, Activity activity, AdDismissListener adDismissListener, String id, String screen, int i) {
        this.variant = i;
        this.viewModel = galleryViewModel;
        this.activity = activity;
        this.intersCallback = adDismissListener;
        this.adId = id;
        this.screen = screen;
    }

    @Override
    public final void run() {
        GalleryViewModel galleryViewModel = this.viewModel;
        AdDismissListener adDismissListener = this.intersCallback;
        String id = this.adId;
        Activity activity = this.activity;
        String screen = this.screen;
        switch (this.variant) {
            case 0:
                // Each checkNotNullParameter throws on a null value, so a missing capture stops
                // run() before the volume event or any ad call.
                Intrinsics.checkNotNullParameter(galleryViewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(adDismissListener, "$intersCallBack");
                Intrinsics.checkNotNullParameter(id, "$id");
                Intrinsics.checkNotNullParameter(screen, "$screen");
                // The event is posted whether or not an ad is held, and before show() is reached.
                galleryViewModel.volumeLiveData.setValue(new Event(Boolean.FALSE));
                if (AdState.interstitialAd != null) {
                    // isShowing goes true before show() is called; the full-screen callback resets
                    // it.
                    AdState.isShowing = true;
                    Log.d("InterstitialAdClassForAll", "showAd:sdfsadfasd ");
                    InterstitialAd interstitialAd = AdState.interstitialAd;
                    if (interstitialAd != null) {
                        // The static field is read and null-checked again just before show().
                        interstitialAd.show(activity);
                    }
                } else {
                    Log.d("InterstitialAdClassForAll", "showAd:else ");
                    // With no ad, the listener runs synchronously on this thread, so the caller
                    // continues as if an ad had been closed.
                    adDismissListener.onAdDismissed();
                }
                // The full-screen callback is attached after show() has been called, and only when
                // an ad is held; the no-ad path has already notified the listener above.
                InterstitialAd interstitialAd2 = AdState.interstitialAd;
                if (interstitialAd2 != null) {
                    interstitialAd2.setFullScreenContentCallback(new InterstitialFullScreenCallback(activity, adDismissListener, screen, id));
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(galleryViewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(adDismissListener, "$intersCallBack");
                Intrinsics.checkNotNullParameter(id, "$id");
                Intrinsics.checkNotNullParameter(screen, "$screen");
                // Variants 1 and 3 test for an ad before posting the volume event; with an ad held
                // they then do what variant 0 does.
                if (AdState.interstitialAd != null) {
                    galleryViewModel.volumeLiveData.setValue(new Event(Boolean.FALSE));
                    if (AdState.interstitialAd != null) {
                        AdState.isShowing = true;
                        Log.d("InterstitialAdClassForAll", "showAd:sdfsadfasd ");
                        InterstitialAd interstitialAd3 = AdState.interstitialAd;
                        if (interstitialAd3 != null) {
                            interstitialAd3.show(activity);
                        }
                    } else {
                        Log.d("InterstitialAdClassForAll", "showAd:else ");
                        adDismissListener.onAdDismissed();
                    }
                    InterstitialAd interstitialAd4 = AdState.interstitialAd;
                    if (interstitialAd4 != null) {
                        interstitialAd4.setFullScreenContentCallback(new InterstitialFullScreenCallback(activity, adDismissListener, screen, id));
                        return;
                    }
                    return;
                }
                // No ad: the same effect as variant 0's else branch, the volume event and then the
                // listener, but without its log line.
                galleryViewModel.volumeLiveData.setValue(new Event(Boolean.FALSE));
                adDismissListener.onAdDismissed();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(galleryViewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(adDismissListener, "$intersCallBack");
                Intrinsics.checkNotNullParameter(id, "$id");
                Intrinsics.checkNotNullParameter(screen, "$screen");
                galleryViewModel.volumeLiveData.setValue(new Event(Boolean.FALSE));
                // Identical in effect to variant 0.
                if (AdState.interstitialAd != null) {
                    AdState.isShowing = true;
                    Log.d("InterstitialAdClassForAll", "showAd:sdfsadfasd ");
                    InterstitialAd interstitialAd5 = AdState.interstitialAd;
                    if (interstitialAd5 != null) {
                        interstitialAd5.show(activity);
                    }
                } else {
                    Log.d("InterstitialAdClassForAll", "showAd:else ");
                    adDismissListener.onAdDismissed();
                }
                InterstitialAd interstitialAd6 = AdState.interstitialAd;
                if (interstitialAd6 != null) {
                    interstitialAd6.setFullScreenContentCallback(new InterstitialFullScreenCallback(activity, adDismissListener, screen, id));
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(galleryViewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(adDismissListener, "$intersCallBack");
                Intrinsics.checkNotNullParameter(id, "$id");
                Intrinsics.checkNotNullParameter(screen, "$screen");
                // Same steps as variant 1.
                if (AdState.interstitialAd != null) {
                    galleryViewModel.volumeLiveData.setValue(new Event(Boolean.FALSE));
                    if (AdState.interstitialAd != null) {
                        AdState.isShowing = true;
                        Log.d("InterstitialAdClassForAll", "showAd:sdfsadfasd ");
                        InterstitialAd interstitialAd7 = AdState.interstitialAd;
                        if (interstitialAd7 != null) {
                            interstitialAd7.show(activity);
                        }
                    } else {
                        Log.d("InterstitialAdClassForAll", "showAd:else ");
                        adDismissListener.onAdDismissed();
                    }
                    InterstitialAd interstitialAd8 = AdState.interstitialAd;
                    if (interstitialAd8 != null) {
                        interstitialAd8.setFullScreenContentCallback(new InterstitialFullScreenCallback(activity, adDismissListener, screen, id));
                        return;
                    }
                    return;
                }
                galleryViewModel.volumeLiveData.setValue(new Event(Boolean.FALSE));
                adDismissListener.onAdDismissed();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(galleryViewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(adDismissListener, "$intersCallBack");
                Intrinsics.checkNotNullParameter(id, "$id");
                Intrinsics.checkNotNullParameter(screen, "$screen");
                galleryViewModel.volumeLiveData.setValue(new Event(Boolean.FALSE));
                // Same steps as variant 0.
                if (AdState.interstitialAd != null) {
                    AdState.isShowing = true;
                    Log.d("InterstitialAdClassForAll", "showAd:sdfsadfasd ");
                    InterstitialAd interstitialAd9 = AdState.interstitialAd;
                    if (interstitialAd9 != null) {
                        interstitialAd9.show(activity);
                    }
                } else {
                    Log.d("InterstitialAdClassForAll", "showAd:else ");
                    adDismissListener.onAdDismissed();
                }
                InterstitialAd interstitialAd10 = AdState.interstitialAd;
                if (interstitialAd10 != null) {
                    interstitialAd10.setFullScreenContentCallback(new InterstitialFullScreenCallback(activity, adDismissListener, screen, id));
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(galleryViewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(adDismissListener, "$intersCallBack");
                Intrinsics.checkNotNullParameter(id, "$id");
                Intrinsics.checkNotNullParameter(screen, "$screen");
                // The default covers every variant other than 0 to 4, and its loaded path matches
                // variant 1.
                if (AdState.interstitialAd != null) {
                    galleryViewModel.volumeLiveData.setValue(new Event(Boolean.FALSE));
                    if (AdState.interstitialAd != null) {
                        AdState.isShowing = true;
                        Log.d("InterstitialAdClassForAll", "showAd:sdfsadfasd ");
                        InterstitialAd interstitialAd11 = AdState.interstitialAd;
                        if (interstitialAd11 != null) {
                            interstitialAd11.show(activity);
                        }
                    } else {
                        Log.d("InterstitialAdClassForAll", "showAd:else ");
                        adDismissListener.onAdDismissed();
                    }
                    InterstitialAd interstitialAd12 = AdState.interstitialAd;
                    if (interstitialAd12 != null) {
                        interstitialAd12.setFullScreenContentCallback(new InterstitialFullScreenCallback(activity, adDismissListener, screen, id));
                        return;
                    }
                    return;
                }
                galleryViewModel.volumeLiveData.setValue(new Event(Boolean.FALSE));
                // Only this no-ad path updates AdState.lastShownTime. It does so before the
                // listener runs, so code the listener starts reads the new time.
                AdState.lastShownTime = SystemClock.elapsedRealtime();
                adDismissListener.onAdDismissed();
                return;
        }
    }
}
