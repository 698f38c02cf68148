package install;

/**
 * Installation part that session2.SessionInfo holds; no caller reads a member.
 */
public final class InstallationData {
}
