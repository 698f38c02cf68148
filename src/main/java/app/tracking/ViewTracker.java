package app.tracking;

/**
 * Why a view is registered with ViewInfo (the ad-measurement obstruction purpose); no caller reads a
 * member.
 */
public final class ViewTracker {
}
