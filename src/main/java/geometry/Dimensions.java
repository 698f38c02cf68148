package geometry;

/**
 * Device part that session2.SessionInfo holds; no caller reads a member.
 */
public final class Dimensions {
}
