/*
 * Records a video file by drawing bitmaps onto a MediaRecorder input surface. startRecording must
 * run first: it configures and starts the recorder and stores its surface, and until then
 * drawFrame does nothing. stopRecording stops and releases the recorder and clears both fields, so
 * later frames are ignored again. Failures are logged and swallowed, not thrown to the caller.
 */
package app.prefs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.Surface;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class ScreenRecorder {
  public final int height;
  public Surface inputSurface;
  public MediaRecorder recorder;
  public final String outputPath;
  public final int width;

  public ScreenRecorder(String outputFilePath, int width, int height) {
    Intrinsics.checkNotNullParameter(outputFilePath, "outputFilePath");
    this.outputPath = outputFilePath;
    this.width = width;
    this.height = height;
  }

  /**
   * A null bitmap is ignored, and any exception from locking or drawing is only printed, so one
   * bad frame does not stop the recording.
   */
  public final void drawFrame(Bitmap bitmap) {
    if (bitmap == null) {
      return;
    }
    try {
      drawOnSurface(bitmap);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void drawOnSurface(Bitmap bitmap) {
    Surface surface = this.inputSurface;
    if (surface != null) {
      // Passing null as the dirty rectangle locks the whole surface.
      Canvas canvas = surface.lockCanvas(null);
      // The frame is scaled to the surface, whose size is the (evened) video size.
      canvas.drawBitmap(bitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
      // Posting the canvas hands the drawn frame to the encoder, and the surface cannot be locked
      // again until this call.
      surface.unlockCanvasAndPost(canvas);
    }
  }

  public final void startRecording() {
    // Example: a width of 1081 and height of 1920 produce a 1080 by 1920 video, since odd sizes
    // are rounded down by one.
    int width = this.width;

    int height = this.height;
    MediaRecorder mediaRecorder = null;
    try {
      Log.d("afasdfsafasd34", "width: " + width);
      Log.d("afasdfsafasd34", "height: " + height);
      Log.d("afasdfsafasd34", "height: " + ((height % 2 == 0) ? height : height - 1));
      mediaRecorder = new MediaRecorder();
      mediaRecorder.setVideoSource(2);
      mediaRecorder.setOutputFormat(2);
      mediaRecorder.setVideoEncoder(2);
      // 25,000,000 bits per second, which is 25 Mbit/s.
      mediaRecorder.setVideoEncodingBitRate(25000000);
      mediaRecorder.setOutputFile(this.outputPath);
      // The encoder needs an even width and height.
      mediaRecorder.setVideoSize(((width % 2 == 0) ? width : width - 1), ((height % 2 == 0) ? height : height - 1));
      try {
        // If prepare fails, the IOException is only logged, and the start call that follows then
        // lands in the outer catch when it throws.
        mediaRecorder.prepare();
      } catch (IOException e) {
        Log.d("sdafiuhdsauifgdsaf", "Exception: " + e.getMessage());
        e.printStackTrace();
      }
      mediaRecorder.start();
      // The fields are set only after start succeeds, so drawFrame never sees a recorder that is
      // half configured.
      this.recorder = mediaRecorder;
      this.inputSurface = mediaRecorder.getSurface();
    } catch (Exception e) {
      Log.d("sdafiuhdsauifgdsaf", "Exception: ssss ");
      e.printStackTrace();
      // The recorder's native resources are released on failure, and the fields are cleared so no
      // stale surface is used.
      if (mediaRecorder != null) {
        mediaRecorder.release();
        this.recorder = null;
        this.inputSurface = null;
      }
    }
  }

  public final void stopRecording() {
    try {
      Log.d("sdafiuhdsauifgdsaf", "stopRecording: ");
      MediaRecorder mediaRecorder = this.recorder;
      if (mediaRecorder != null) {
        try {
          mediaRecorder.stop();
        } finally {
          mediaRecorder.release();
          this.recorder = null;
          this.inputSurface = null;
        }
      }
      this.recorder = null;
    } catch (Exception e) {
      Log.d("sdafiuhdsauifgdsaf", "Exception: ");
      e.printStackTrace();
    }
  }
}
