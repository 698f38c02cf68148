/*
 * A files result whose data is always null, passed straight to the base.
 */
package app.player.viewmodel;

public final class EmptyResult extends FilesResultBase {
    public EmptyResult() {
        super((FilesResponse) null);
    }
}
