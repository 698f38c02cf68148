/*
 * Pairs a file with an integer type code and gives the pair value equality.
 */
package app.player.viewmodel;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class FileModel {

    public final File file;
    /**
     * Set by the file listing as 1 for image, 2 for video and 3 otherwise.
     */
    public final int fileType;

    public FileModel(File file, int fileType) {
        // A null file is rejected with an exception at construction.
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
        this.fileType = fileType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileModel)) {
            return false;
        }
        FileModel filesModel = (FileModel) other;
        return Intrinsics.areEqual(this.file, filesModel.file) && this.fileType == filesModel.fileType;
    }

    @Override
    public final int hashCode() {
        // For a file hash of 10 and fileType 3, the result is 10 * 31 + 2 = 312.
        int hashCode = this.file.hashCode() * 31;
        // The file hash times 31, plus the ordinal of the type (fileType - 1).
        return (this.fileType - 1) + hashCode;
    }

    @Override
    public final String toString() {
        return "FilesModel(file=" + this.file + ", fileType=" + this.fileType + ")";
    }
}
