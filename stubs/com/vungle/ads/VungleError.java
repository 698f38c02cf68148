// Stand-in for the Vungle (Liftoff) Ads SDK 7 (com.vungle:vungle-ads), which is not served here.
// Same public names as the real API, only the members the app's copies use; no ad ever loads: every load fails on the main looper.
package com.vungle.ads;

public class VungleError extends Exception {
    public static final int AD_FAILED_TO_DOWNLOAD = 10011;

    private final int code;

    public VungleError(int code, String errorMessage) {
        super(errorMessage);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
