// Stand-in for the Vungle (Liftoff) Ads SDK 7 (com.vungle:vungle-ads), which is not served here.
// Same public names as the real API, only the members the app's copies use; no ad ever loads: every load fails on the main looper.
package com.vungle.ads;

public interface InterstitialAdListener extends BaseAdListener {
}
