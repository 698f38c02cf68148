package app.player.viewmodel;

/**
 * Base class for file load results; data is a FilesResponse or null.
 */
public abstract class FilesResultBase {

    public final Object data;

    // When bit 0 of the mask is set, the response is replaced by null
    public FilesResultBase(int mask, FilesResponse filesResponse) {
        this((mask & 1) != 0 ? null : filesResponse);
    }

    public FilesResultBase(Object data) {
        this.data = data;
    }
}
