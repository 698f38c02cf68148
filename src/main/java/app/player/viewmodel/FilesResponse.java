/*
 * Wraps the list of file models that a listing produced; equality and hash are taken from the
 * list.
 */
package app.player.viewmodel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FilesResponse {

    public final List<FileModel> files;

    public FilesResponse(ArrayList<FileModel> arrayList) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show here.
        this.files = arrayList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilesResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.files, ((FilesResponse) other).files);
    }

    @Override
    public final int hashCode() {
        return this.files.hashCode();
    }

    @Override
    public final String toString() {
        return "FilesResponse(filesModel=" + this.files + ")";
    }
}
