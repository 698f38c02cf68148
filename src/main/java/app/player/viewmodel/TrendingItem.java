/*
 * Immutable value that holds a trending video's id, file path and adLoaded flag, with equality
 * over all three.
 */
package app.player.viewmodel;

import kotlin.jvm.internal.Intrinsics;

public final class TrendingItem{

    public final int id;

    public final String filePath;

    public final boolean adLoaded;

    public TrendingItem(int id, String filePath, boolean adLoaded) {
        this.id = id;
        this.filePath = filePath;
        this.adLoaded = adLoaded;
    }

    @Override
    public final int hashCode() {
        // For id 2 and adLoaded true, the result is (62 + filePath.hashCode()) * 31 + 1. A null
        // filePath throws here, although equals allows it.
        return (this.id * 31 + this.filePath.hashCode()) * 31 + (this.adLoaded ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The output is labelled TrendingDataModel, so log lines show that name.
        return new StringBuilder("TrendingDataModel(id=").append(this.id).append(", filePath=").append(this.filePath)
                .append(", adLoaded=").append(this.adLoaded).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof TrendingItem) {
                TrendingItem model = (TrendingItem) other;
                // Ids are compared first, before the path string.
                if (this.id != model.id)
                    return false;
                if (!Intrinsics.areEqual(this.filePath, model.filePath))
                    return false;
                if (this.adLoaded != model.adLoaded) {
                    return false;
                } else {
                    return true;
                }
            }
            return false;
        }
    }
}
