package reports;

/**
 * Status part of the Crashlytics app data that session2.AppInfo holds; no caller reads a member.
 */
public interface AppStatusInfo {
}
