package androidx.lifecycle;

import java.io.File;

/** Where the player saves videos: the app folder (DCIM/SpotTimeWarp), made if missing. */
public final class AppFile {
    private AppFile() {
    }

    public static File getSaveVideoDir() {
        return b1_2.G();
    }
}
