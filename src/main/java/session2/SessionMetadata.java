package session2;

/**
 * Crashlytics settings part that SessionInfo holds; no caller reads a member.
 */
public final class SessionMetadata {
}
