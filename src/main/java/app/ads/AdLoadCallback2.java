package app.ads;

/**
 * Notified when a native ad fails to load.
 */
public interface AdLoadCallback2 {
    /**
     * Also called by BannerAdListener when a banner fails, after its container is hidden.
     */
    void onLoadFailed();
}
