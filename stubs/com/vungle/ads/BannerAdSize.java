// Stand-in for the Vungle (Liftoff) Ads SDK 7 (com.vungle:vungle-ads), which is not served here.
// Same public names as the real API, only the members the app's copies use; no ad ever loads: every load fails on the main looper.
package com.vungle.ads;

public enum BannerAdSize {
    VUNGLE_MREC(300, 250),
    BANNER(320, 50),
    BANNER_SHORT(300, 50),
    BANNER_LEADERBOARD(728, 90);

    private final int width;
    private final int height;

    BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
