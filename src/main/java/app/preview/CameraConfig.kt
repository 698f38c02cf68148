package app.preview

import android.content.Context
import android.util.Size

/**
 * Initial camera configuration: the size of the preview container. The camera's surface buffer
 * takes this size, so preview frames match the view they are drawn into.
 */
class CameraConfig(context: Context, size: Size) {
    @JvmField
    val previewSizeLazy: Lazy<Size> = lazy { size }
}
