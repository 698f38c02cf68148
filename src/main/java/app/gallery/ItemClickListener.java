package app.gallery;

/**
 * Marks the screen that receives the gallery grid's taps (MelvaNiaFragment); ClickHandler kind 1
 * casts it back to that screen.
 */
public interface ItemClickListener {
}
