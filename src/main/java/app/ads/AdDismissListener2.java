/*
 * Listener type that extends AdDismissListener and redeclares its no-argument onAdDismissed.
 */
package app.ads;

public interface AdDismissListener2 extends AdDismissListener {
    void onAdDismissed();
}
