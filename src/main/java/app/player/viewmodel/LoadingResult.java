/*
 * Mask 3 has bit 0 set, so the base stores null data.
 */
package app.player.viewmodel;

public final class LoadingResult extends FilesResultBase {
    public LoadingResult() {
        super(3, null);
    }
}
