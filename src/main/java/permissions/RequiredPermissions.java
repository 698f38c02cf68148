package permissions;

import android.Manifest;
import android.os.Build;

/**
 * The storage (media) permissions the app asks for at the dashboard: the media permissions from Android 13,
 * read and write external storage before.
 */
public final class RequiredPermissions {

    public static final String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
            : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private RequiredPermissions() {
    }
}
