/*
 * Holds one audio track's metadata plus a mutable selected flag used by the audio list. Every
 * field but selected is fixed in the constructor. equals and hashCode compare every field,
 * selected included, so calling setSelected changes both results. getPath and getFileName return
 * songPath and displayName.
 */
package app.player.viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class AudioModel {
    public final String title;
    public final String displayName;
    public final String album;
    public final String artist;
    public final long duration;
    public final int songId;
    public final long albumId;
    public final String songPath;
    /**
     * Only field that changes after construction; it starts false and is flipped through
     * setSelected.
     */
    public boolean selected = false;
    public AudioModel(String title, String displayName, String album, String artist, long duration, int songId, long albumId, String songPath) {
        this.title = title;
        this.displayName = displayName;
        this.album = album;
        this.artist = artist;
        this.duration = duration;
        this.songId = songId;
        this.albumId = albumId;
        this.songPath = songPath;
    }

    // Accessors the audio list and its listeners use (isSelected, path, fileName).
    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final String getPath() {
        return this.songPath;
    }

    public final String getFileName() {
        return this.displayName;
    }

    @Override
    public final String toString() {
        // The output is labelled ModelAudio and lists every field, with selected last.
        return new StringBuilder("ModelAudio(title=").append(this.title).append(", displayName=").append(this.displayName)
                .append(", album=").append(this.album).append(", artist=").append(this.artist).append(", duration=").append(this.duration)
                .append(", song_id=").append(this.songId).append(", album_ID=").append(this.albumId).append(", songPath=").append(this.songPath)
                .append(", selected=").append(this.selected).append(')').toString();
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in declaration order with multiplier 31. title, displayName, album,
        // artist and songPath must be non-null here or hashCode throws NullPointerException,
        // although equals accepts nulls.
        int hash = (((((this.title.hashCode() * 31 + this.displayName.hashCode()) * 31) + this.album.hashCode()) * 31) + this.artist.hashCode()) * 31;
        long durationValue = this.duration;
        // A long is folded into an int by XOR of its high and low 32 bits: duration 5 gives 5 ^ 0
        // = 5, while 2^32 gives 1.
        int withSongId = ((hash + ((int) (durationValue ^ (durationValue >>> 32)))) * 31 + this.songId) * 31;
        long albumIdValue = this.albumId;
        // selected adds 1 when true and 0 when false, so two otherwise equal models hash
        // differently once one of them is selected.
        return (((withSongId + ((int) (albumIdValue ^ (albumIdValue >>> 32)))) * 31) + this.songPath.hashCode()) * 31 + (this.selected ? 1 : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof AudioModel) {
                AudioModel model = (AudioModel) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the
                // string fields compare by content.
                if (!Intrinsics.areEqual(this.title, model.title))
                    return false;
                if (!Intrinsics.areEqual(this.displayName, model.displayName))
                    return false;
                if (!Intrinsics.areEqual(this.album, model.album))
                    return false;
                if (!Intrinsics.areEqual(this.artist, model.artist))
                    return false;
                if (this.duration != model.duration)
                    return false;
                if (this.songId != model.songId)
                    return false;
                if (this.albumId != model.albumId)
                    return false;
                if (!Intrinsics.areEqual(this.songPath, model.songPath)) {
                    return false;
                } else {
                    if (this.selected != model.selected) {
                        return false;
                    }
                    return true;
                }
            }
            return false;
        }
    }
}
