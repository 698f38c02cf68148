package app.ui;

/**
 * The host of a LanguageAdapter: the language screen, which the row clicks reach through the
 * adapter's listener.
 */
public interface LanguageSelectListener {
}
