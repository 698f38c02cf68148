package app.camera

import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.opengl.GLUtils
import android.util.Log
import android.util.Size
import android.view.TextureView
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.camera.core.CameraSelector
import app.camera2.CameraController
import app.camera2.FilterProgram
import app.camera2.FrameAvailableListener
import render.CameraRenderer
import app.preview.CameraConfig
import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.camera.AppCameraFragment
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext

/**
 * Runnable posted by [AppCameraFragment]; [action] selects the UI step:
 *   0 = show the controls when hidden, 1 = add the preview TextureView,
 *   2 = set up EGL and start the camera, 3 = hide the camera preview,
 *   4 = show the captured bitmap while recording, 5 = fade out the flash overlay,
 *   6 = refresh the camera, else = clear the pending capture.
 */
class CameraUiTask(
    val fragment: AppCameraFragment,
    val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                if (fragment.binding?.customBottomAppBarLayout?.visibility != View.VISIBLE) {
                    // Exceptions from resetCameraUi are printed and not rethrown, so they do not
                    // reach the looper.
                    try { fragment.resetCameraUi() } catch (e: Exception) { e.printStackTrace() }
                }
            }
            1 -> {
                // Case 2 builds its preview Size from recordWidth and recordHeight, so this case
                // must run before it.
                val containerHeight = fragment.binding?.cameraTextureFrame?.height
                val containerWidth = fragment.binding?.cameraTextureFrame?.width
                val lp = fragment.binding?.cameraTextureFrame?.layoutParams
                if (lp != null) {
                    // The frame takes the container's height; its width is left as the layout set
                    // it.
                    lp.height = containerHeight!!
                }
                fragment.binding?.cameraTextureFrame?.layoutParams = lp
                if (containerHeight != null && containerWidth != null) {
                    fragment.recordHeight = containerHeight
                    fragment.recordWidth = containerWidth
                }
                val textureView = TextureView(fragment.mActivity)
                fragment.binding?.cameraTextureFrame?.addView(textureView)
                // The fragment receives the surface callbacks. Case 2 returns early until
                // fragment.surfaceTexture is non-null.
                textureView.surfaceTextureListener = fragment
                fragment.cameraTextureView = textureView
            }
            2 -> try {
                val st = fragment.surfaceTexture ?: return
                val extraX = fragment.surfaceWidth
                val extraY = fragment.surfaceHeight
                // Setup runs only once, because cameraRenderer is assigned only at the end. A
                // run that throws part way leaves it null, so a later run starts over.
                if (fragment.isViewDestroyed) return
                if (fragment.cameraRenderer != null) return
                val ctx = fragment.mActivity
                val size = Size(fragment.recordWidth, fragment.recordHeight)
                val cameraConfig = CameraConfig(ctx, size)
                // Drops a queued switchTask before the black cover is shown.
                fragment.switchHandler?.removeCallbacks(fragment.switchTask)
                fragment.binding?.blackScreenForGlitch?.visibility = View.VISIBLE
                if (!fragment.isViewDestroyed) {
                    val renderer = CameraRenderer(ctx)
                    // The surface size is stored negated, which tells drawFilter to set the viewport to it
                    // on the first frame; for example, a 1280 high surface gives surfaceHeight -1280.
                    val adjustedHeight = -extraY
                    renderer.surfaceWidth = -extraX
                    renderer.surfaceHeight = adjustedHeight
                    Log.d("sadfjuhsdaufdsaf", "initGL: $adjustedHeight")

                    // EGL setup on the preview SurfaceTexture
                    renderer.egl10 = EGLContext.getEGL() as EGL10
                    val display = renderer.egl10.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
                    renderer.eglDisplay = display
                    if (display == EGL10.EGL_NO_DISPLAY) {
                        throw Exception("eglGetDisplay failed: " + GLUtils.getEGLErrorString(renderer.egl10.eglGetError()))
                    }
                    // Receives the EGL major and minor version.
                    val version = IntArray(2)
                    if (!renderer.egl10.eglInitialize(renderer.eglDisplay, version)) {
                        throw Exception("eglInitialize failed: " + GLUtils.getEGLErrorString(renderer.egl10.eglGetError()))
                    }
                    val numConfigs = IntArray(1)
                    val configs = arrayOfNulls<EGLConfig>(1)
                    // RGBA8888, OpenGL ES 2, no depth or stencil
                    val configAttribs = intArrayOf(
                        12352, 4, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12325, 0, 12326, 0,
                        12344
                    )
                    // At most one matching config is requested; zero matches throws below.
                    if (!renderer.egl10.eglChooseConfig(renderer.eglDisplay, configAttribs, configs, 1, numConfigs)) {
                        throw IllegalArgumentException("eglChooseConfig failed: " + GLUtils.getEGLErrorString(renderer.egl10.eglGetError()))
                    }
                    val config = if (numConfigs[0] > 0) configs[0] else null
                    if (config == null) {
                        throw Exception("eglConfig not initialized")
                    }
                    val contextAttribs = intArrayOf(12440, 2, 12344)
                    // EGL_NO_CONTEXT as the share context means GL objects belong to this context
                    // alone.
                    renderer.eglContext = renderer.egl10.eglCreateContext(
                        renderer.eglDisplay, config, EGL10.EGL_NO_CONTEXT, contextAttribs
                    )
                    val surface = renderer.egl10.eglCreateWindowSurface(renderer.eglDisplay, config, st, null)
                    renderer.eglSurface = surface
                    if (surface != null && surface != EGL10.EGL_NO_SURFACE) {
                        // The GL calls below need this context current. If making it current
                        // fails, no texture or camera SurfaceTexture is created.
                        if (renderer.egl10.eglMakeCurrent(
                                renderer.eglDisplay, renderer.eglSurface, renderer.eglSurface, renderer.eglContext
                            )
                        ) {
                            // 36197 = GL_TEXTURE_EXTERNAL_OES
                            val textures = IntArray(1)
                            GLES20.glGenTextures(1, textures, 0)
                            GLES20.glBindTexture(36197, textures[0])
                            GLES20.glTexParameterf(36197, 10241, 9729.0f)
                            GLES20.glTexParameterf(36197, 10240, 9729.0f)
                            GLES20.glTexParameteri(36197, 10242, 33071)
                            GLES20.glTexParameteri(36197, 10243, 33071)
                            renderer.textureId = textures[0]
                            // This SurfaceTexture is handed to startCamera; each new frame is
                            // reported to FrameAvailableListener.
                            renderer.cameraSurfaceTexture = SurfaceTexture(renderer.textureId)
                            renderer.cameraSurfaceTexture.setOnFrameAvailableListener(FrameAvailableListener(renderer))
                        }
                    } else {
                        // Reading the error resets EGL's error state; setup then continues without
                        // a camera texture.
                        renderer.egl10.eglGetError()
                    }

                    val filterType = fragment.prefHelper.cameraFilterType
                    renderer.filter = FilterProgram(ctx, filterType)
                    val cam = CameraController(cameraConfig)
                    fragment.cameraController = cam
                    // The camera starts only when the TextureView from case 1 exists.
                    fragment.cameraTextureView?.let { tv ->
                        cam.startCamera(fragment.mContext, fragment.viewLifecycleOwner,
                            renderer.cameraSurfaceTexture, tv,
                            if (fragment.isBackCamera) CameraSelector.LENS_FACING_BACK else CameraSelector.LENS_FACING_FRONT,
                            DelayedHandlerTask(fragment, 0))
                    }
                    fragment.cameraRenderer = renderer
                }
            } catch (e: Exception) { e.printStackTrace() }
            3 -> {
                fragment.binding?.blackScreenForGlitch?.visibility = View.GONE
            }
            4 -> {
                if (AppCameraFragment.isCapturing) {
                    fragment.binding?.verticalPreviewImage?.setImageBitmap(fragment.resultBitmap)
                }
            }
            5 -> {
                val overlay = fragment.binding?.txtFilterName ?: return
                val fade = AlphaAnimation(1.0f, 0.0f).apply {
                    // A 250 ms fade; fillAfter keeps the overlay at alpha 0 after it ends.
                    duration = 250
                    fillAfter = true
                }
                overlay.startAnimation(fade)
            }
            6 -> {
                fragment.refreshCamera()
            }
            else -> {
                // Any unlisted action value clears the pending-capture flag.
                fragment.isCaptureStarted = false
            }
        }
    }
}
