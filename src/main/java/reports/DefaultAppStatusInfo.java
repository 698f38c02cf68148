package reports;

/**
 * The AppStatusInfo that session2.AppInfo is built with.
 */
public final class DefaultAppStatusInfo implements AppStatusInfo {
}
