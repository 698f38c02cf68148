package app.viewjson;

/**
 * Tree-walk callback passed to ViewJsonExtractor.fillJson; no caller uses a member of it.
 */
public interface ViewEventListener {
}
