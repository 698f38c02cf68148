/*
 * Mask 2 leaves bit 0 clear, so data holds the given response.
 */
package app.player.viewmodel;

public final class FilesResult extends FilesResultBase {
    public FilesResult(FilesResponse response) {
        super(2, response);
    }
}
