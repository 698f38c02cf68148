/*
 * Static helpers in four groups. Rectangle tests and distances for the Android focus directions
 * left, up, right and down (17, 33, 66 and 130, as the exception text names them), where a
 * combines b and p to rank two candidate rectangles. Bitmap drawing, cropping and strip-shifting
 * for a line-scan camera effect, plus a Glide drawable-to-bitmap conversion that pairs its result
 * with the non-recycling pool b. Thin wrappers over the CameraX Futures utilities. Camera-fragment
 * helpers that switch the photo/video controls, read preferences and send a broadcast; none of the
 * groups share mutable state.
 */
package androidx.camera.extensions.internal.sessionprocessor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.b1_2;

import app.prefs.AppPrefs;

import com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.R;

import app.player.binding.CameraFragmentBinding;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.locks.Lock;




import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.google.common.util.concurrent.ListenableFuture;

import kotlinx.coroutines.internal.Symbol;

import java.util.concurrent.Executor;

import app.player.viewmodel.GalleryViewModel;

import androidx.core.content.ContextCompat;

/**
 * Every member is static, so the class is only a namespace and is never used through an instance.
 */
public abstract class f_2 {
    // A pool that never recycles: bitmaps owned by a BitmapDrawable are paired with it.
    public static final BitmapPool b = new BitmapPoolAdapter() {
        @Override
        public void put(Bitmap bitmap) {
        }
    };
    /**
     * Distinct marker objects; each string only labels the marker when it is printed.
     */
    public static final Symbol c = new Symbol("STATE_REG");
    public static final Symbol d = new Symbol("STATE_COMPLETED");
    public static final Symbol e = new Symbol("STATE_CANCELLED");
    public static final Symbol f = new Symbol("NO_RESULT");
    public static final Symbol g = new Symbol("PARAM_CLAUSE_0");

    // Whether rect1 beats rect2 as the next focus target from source in the given direction.
    public static boolean a(int direction, Rect source, Rect rect1, Rect rect2) {
        // Both rectangles are tested against the same beam, so the rule below looks only at which
        // of them overlaps it.
        boolean rect1InBeam = b(direction, source, rect1);
        boolean rect2InBeam = b(direction, source, rect2);
        // rect1 can win only when it alone is in the beam; if both or neither are, the caller must
        // compare by other measures.
        if (rect2InBeam || !rect1InBeam) {
            return false;
        }
        // Becomes true when rect2 lies wholly past the source's edge in the travel direction.
        boolean rect2Beyond;
        if (direction == 17) {
            rect2Beyond = source.left >= rect2.right;
        } else if (direction == 33) {
            rect2Beyond = source.top >= rect2.bottom;
        } else if (direction == 66) {
            rect2Beyond = source.right <= rect2.left;
        } else if (direction == 130) {
            rect2Beyond = source.bottom <= rect2.top;
        } else {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // If rect2 is not wholly ahead, the in-beam rect1 is preferred outright.
        if (!rect2Beyond) {
            return true;
        }
        // Horizontally an in-beam candidate always wins; vertically it must also be closer than
        // rect2's far edge.
        if (direction == 17 || direction == 66) {
            return true;
        }
        int majorDistance = p(direction, source, rect1);
        int farEdgeDistance;
        if (direction != 17) {
            if (direction != 33) {
                if (direction != 66) {
                    if (direction != 130) {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                    farEdgeDistance = rect2.bottom - source.bottom;
                } else {
                    farEdgeDistance = rect2.right - source.right;
                }
            } else {
                farEdgeDistance = source.top - rect2.top;
            }
        } else {
            farEdgeDistance = source.left - rect2.left;
        }
        // Example, direction 130 with source (0,0,100,100), rect1 (0,150,100,200) and rect2
        // (200,120,300,400): majorDistance is 150-100=50, farEdgeDistance is 400-100=300, and
        // 50<300 so rect1 wins; max(1, …) keeps the bound at least 1.
        return majorDistance < Math.max(1, farEdgeDistance);
    }

    // Whether dest overlaps the beam cast from source in the given direction.
    public static boolean b(int direction, Rect source, Rect dest) {
        // Directions 17 and 66 fall through to the last line and test vertical overlap; 33 and 130
        // test horizontal overlap.
        if (direction != 17) {
            if (direction == 33) {
                return !(dest.right < source.left || dest.left > source.right);
            }
            if (direction != 66) {
                if (direction != 130) {
                    throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                }
                return !(dest.right < source.left || dest.left > source.right);
            }
        }
        // The comparisons are strict, so rectangles that only share an edge still count as
        // overlapping.
        return !(dest.bottom < source.top || dest.top > source.bottom);
    }

    /**
     * Draws bitmap2 over bitmap1, both anchored at the top-left; the result is as large as the
     * widest and tallest input, and any area neither covers stays transparent.
     */
    public static Bitmap c(Bitmap bitmap1, Bitmap bitmap2) {
        Bitmap bitmap = Bitmap.createBitmap(
                Math.max(bitmap1.getWidth(), bitmap2.getWidth()),
                Math.max(bitmap1.getHeight(), bitmap2.getHeight()),
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmap1, 0f, 0f, null);
        canvas.drawBitmap(bitmap2, 0f, 0f, null);
        return bitmap;
    }

    /**
     * Converts a drawable's current frame into a BitmapResource at the drawable's intrinsic size,
     * falling back to width and height when it has none; Integer.MIN_VALUE means the original size
     * was requested.
     */
    public static BitmapResource d(BitmapPool pool, Drawable drawable, int width, int height) {
        Drawable current = drawable.getCurrent();
        boolean isRecyclable = false;
        Bitmap bitmap;
        // The drawable's own bitmap is reused without copying, so it is paired with pool b and is
        // never handed back for reuse.
        if (current instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) current).getBitmap();
        } else if (!(current instanceof Animatable)) {
            // With the original size requested and no intrinsic width, there is nothing to size
            // the bitmap by, so no bitmap is made.
            if (width == Integer.MIN_VALUE && current.getIntrinsicWidth() <= 0) {
                if (Log.isLoggable("DrawableToBitmap", 5)) {
                    Log.w("DrawableToBitmap", "Unable to draw " + current + " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic width");
                }
                bitmap = null;
            } else if (height != Integer.MIN_VALUE || current.getIntrinsicHeight() > 0) {
                // Intrinsic dimensions win over requested ones; a 200x200 request for a drawable
                // with intrinsic size -1 gives a 200x200 bitmap.
                if (current.getIntrinsicWidth() > 0) {
                    width = current.getIntrinsicWidth();
                }
                if (current.getIntrinsicHeight() > 0) {
                    height = current.getIntrinsicHeight();
                }
                // The lock is held while drawing into the pooled bitmap and is released in finally
                // even if draw throws.
                Lock lock = TransformationUtils.getBitmapDrawableLock();
                lock.lock();
                bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
                try {
                    Canvas canvas = new Canvas(bitmap);
                    current.setBounds(0, 0, width, height);
                    current.draw(canvas);
                    // Detaches the canvas so it holds no reference to the pooled bitmap.
                    canvas.setBitmap(null);
                } finally {
                    lock.unlock();
                }
            } else {
                if (Log.isLoggable("DrawableToBitmap", 5)) {
                    Log.w("DrawableToBitmap", "Unable to draw " + current + " to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic height");
                }
                bitmap = null;
            }
            // This branch marks the result recyclable even when bitmap was left null.
            isRecyclable = true;
        } else {
            bitmap = null;
        }
        // BitmapResource.obtain returns null for a null bitmap, so callers get null from the
        // skipped branches.
        return BitmapResource.obtain(bitmap, isRecyclable ? pool : b);
    }

    /**
     * Returns a copy of input with a 20 px strip in line_color down its right edge; input itself
     * is not drawn on.
     */
    public static Bitmap e(Bitmap input, Activity activity) {
        int width = input.getWidth();
        int height = input.getHeight();
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(input, 0f, 0f, null);
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(activity, R.color.line_color));

        // Determine line thickness
        float lineThickness = 20f;

        // Calculate line positions
        float lineRight = width;
        float lineLeft = lineRight - lineThickness;

        // Draw the right border
        canvas.drawRect(lineLeft, 0f, lineRight, height, paint);

        return newBitmap;
    }

    /**
     * Same as e but the 20 px strip runs along the bottom edge; the original bitmap is left
     * unchanged.
     */
    public static Bitmap f(Bitmap originalBitmap, Activity activity) {
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();

        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(originalBitmap, 0f, 0f, null);

        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(activity, R.color.line_color));

        // Draw a line at the bottom of the bitmap
        float lineThickness = 20f;

        float x1 = 0f;
        float y1 = height - lineThickness;
        float x2 = width;
        float y2 = height;

        canvas.drawRect(x1, y1, x2, y2, paint);

        return newBitmap;
    }

    /**
     * Reads a future that must already be complete; an unfinished one fails the precondition with
     * IllegalStateException instead of blocking.
     */
    public static Object g(Future future) throws ExecutionException {
        boolean done = future.isDone();
        androidx.core.util.Preconditions.checkState(done, "Future was expected to be done, " + future);
        return k(future);
    }

    /**
     * Crops the region cropWidth wide and full height from the top-left of source and scales it by
     * finalScale; cropWidth must not exceed source's width, or Bitmap.createBitmap throws.
     */
    public static Bitmap h(Bitmap source, int cropWidth, int targetWidth, int targetHeight) {
        int height = source.getHeight();
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        // Calculate scale to fit within desired dimensions
        float widthScale = sourceWidth > targetWidth ? (float) targetWidth / sourceWidth : 1f;
        float heightScale = sourceHeight > targetHeight ? (float) targetHeight / sourceHeight : 1f;
        // Scale is never above 1, so images only shrink; e.g. source 2000x1000 into target
        // 1000x1000 gives widthScale 0.5, heightScale 1 and finalScale 0.5, with translations 0
        // and 250.
        float finalScale = widthScale < heightScale ? widthScale : heightScale;

        // Calculate translation values
        float xTranslation = (targetWidth - sourceWidth * finalScale) / 2;
        float yTranslation = (targetHeight - sourceHeight * finalScale) / 2;

        // Create transformation matrix
        Matrix matrix = new Matrix();
        matrix.postScale(finalScale, finalScale); // Apply scaling
        matrix.postTranslate(xTranslation, yTranslation); // Apply translation

        // Create a new bitmap with transformed content
        return Bitmap.createBitmap(source, 0, 0, cropWidth, height, matrix, true);
    }

    /**
     * Maps the stored camera filter type to its icon resource.
     */
    public static int i(Activity activity) {
        String filterType = AppPrefs.getInstance(activity).getCameraFilterType();
        // A null or unrecognised filter type falls through to the generic effects icon.
        if (filterType != null) {
            switch (filterType) {
                case "FILTER_HORIZONTAL":
                    return R.drawable.icon_horizontal;
                case "TRIPLE_HORIZONTAL":
                    return R.drawable.icon_triple_two;
                case "FILTER_VERTICAL":
                    return R.drawable.icon_vertical;
                case "TRIPLE_VERTICAL":
                    return R.drawable.icon_triple;
                case "FILTER_WATERFALL_ONE":
                    return R.drawable.icon_waterfall;
                case "FILTER_WATERFALL_TWO":
                    return R.drawable.icon_waterfall_two;
                case "BASIC_DEFORM":
                    return R.drawable.icon_deform;
                case "SWIRL":
                    return R.drawable.icon_swirl;
                case "REFRACTION":
                    return R.drawable.icon_buzz;
                case "CRACKED":
                    return R.drawable.icon_crack;
                case "MIRROR":
                    return R.drawable.icon_mirror;
                case "NOISE_WARP":
                    return R.drawable.icon_noise;
                case "WATER_REFLECTION":
                    return R.drawable.icon_split;
                case "X_RAY":
                    return R.drawable.icon_x_ray;
                default:
                    break;
            }
        }
        return R.drawable.effects_ic; // default icon resource
    }

    // Waits for the future without giving up on interrupts, restoring the interrupt flag afterwards.
    public static Object k(Future future) throws ExecutionException {
        // Remembers whether any interrupt arrived while waiting, so the flag can be restored once
        // after the wait.
        boolean interrupted = false;
        try {
            // Each interrupt restarts the wait, so this returns only when the future finishes;
            // ExecutionException and cancellation still propagate out.
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException unused) {
                    interrupted = true;
                }
            }
        } finally {
            // Runs on both return and exception, so callers up the stack still see the interrupt.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Switches the camera fragment's controls to photo mode and stores the video-capture flag as
     * false.
     */
    public static void m(CameraFragmentBinding cameraFragmentBinding, Activity activity, GalleryViewModel galleryViewModel) {
        AppPrefs instance = AppPrefs.getInstance(activity);
        // Only acts while canLoadMore is true and clears it first, so a repeated call does nothing
        // until the flag is set again.
        if (galleryViewModel.canLoadMore) {
            galleryViewModel.canLoadMore = false;
            // A null binding passes null views to b1_2.e0; below, every view access is
            // null-checked, so a null binding changes only the flag and the preference.
            b1_2.e0(cameraFragmentBinding != null ? cameraFragmentBinding.txtImage : null, galleryViewModel);
            b1_2.e0(cameraFragmentBinding != null ? cameraFragmentBinding.captureBtn : null, galleryViewModel);
            if (cameraFragmentBinding != null) {
                ImageView imageView = cameraFragmentBinding.captureBtn;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.icon_camera_image);
                }
            }
            if (cameraFragmentBinding != null) {
                TextView textView = cameraFragmentBinding.txtImage;
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(activity, R.color.app_button_color));
                }
            }
            if (cameraFragmentBinding != null) {
                TextView textView = cameraFragmentBinding.txtVideo;
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(activity, R.color.white));
                }
            }
            if (cameraFragmentBinding != null) {
                View photoIndicator = cameraFragmentBinding.imageDot;
                if (photoIndicator != null) {
                    photoIndicator.setVisibility(View.VISIBLE);
                }
            }
            if (cameraFragmentBinding != null) {
                View videoIndicator = cameraFragmentBinding.videoDot;
                if (videoIndicator != null) {
                    videoIndicator.setVisibility(View.INVISIBLE);
                }
            }

            // The preference is written only when the mode actually switched.
            instance.prefs.edit().putBoolean("is_capturing_video_oo", false).apply();
        }
    }

    /**
     * Returns an already-completed future holding obj.
     */
    public static ListenableFuture n(Object obj) {
        return Futures.immediateFuture(obj);
    }

    // Whether dest lies in the given direction from source.
    public static boolean o(int direction, Rect source, Rect dest) {
        // Example for 17: source (100,0,200,50) and dest (0,0,150,50) qualify, since 200>150 and
        // 100>0; dest (50,0,250,50) does not, because it reaches past the source's right edge.
        if (direction != 17) {
            if (direction != 33) {
                if (direction != 66) {
                    if (direction != 130) {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                    return !((source.top >= dest.top && source.bottom > dest.top) || source.bottom >= dest.bottom);
                }
                return !((source.left >= dest.left && source.right > dest.left) || source.right >= dest.right);
            }
            return !((source.bottom <= dest.bottom && source.top < dest.bottom) || source.top <= dest.top);
        }
        return !((source.right <= dest.right && source.left < dest.right) || source.left <= dest.left);
    }

    // Distance along the direction of travel between the near edges of source and dest.
    public static int p(int direction, Rect source, Rect dest) {
        int from;
        int to;
        if (direction == 17) {
            from = source.left;
            to = dest.right;
        } else if (direction == 33) {
            from = source.top;
            to = dest.bottom;
        } else if (direction == 66) {
            from = dest.left;
            to = source.right;
        } else if (direction == 130) {
            from = dest.top;
            to = source.bottom;
        } else {
            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // Overlap or wrong-side placement clamps to 0; e.g. direction 66 with source.right 100
        // gives 30 for dest.left 130 and 0 for dest.left 80.
        return Math.max(0, from - to);
    }

    // Distance between the centers of source and dest across the direction of travel.
    public static int q(int direction, Rect source, Rect dest) {
        // Directions 17 and 66 fall through to compare vertical centers; halves use integer
        // division, so odd sizes round down.
        if (direction != 17) {
            if (direction == 33) {
                return Math.abs((source.left + (source.width() / 2)) - (dest.left + (dest.width() / 2)));
            }
            if (direction != 66) {
                if (direction != 130) {
                    throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                }
                return Math.abs((source.left + (source.width() / 2)) - (dest.left + (dest.width() / 2)));
            }
        }
        return Math.abs((source.top + (source.height() / 2)) - (dest.top + (dest.height() / 2)));
    }

    /**
     * Cancelling the returned future does not cancel the input future.
     */
    public static ListenableFuture r(ListenableFuture future) {
        return Futures.nonCancellationPropagating(future);
    }

    /**
     * Copies the outcome of future into completer, running the callback on executor.
     */
    public static void s(boolean propagateCancellation, ListenableFuture future, CallbackToFutureAdapter.Completer completer, Executor executor) {
        // These calls throw NullPointerException on a null argument before any callback is
        // registered.
        future.getClass();
        completer.getClass();
        executor.getClass();
        Futures.addCallback(future, new FutureCallback() {
            @Override
            public void onSuccess(Object result) {
                completer.set(result);
            }

            @Override
            public void onFailure(Throwable t) {
                completer.setException(t);
            }
        }, executor);
        // When requested, cancelling the completer's future cancels the source with interruption,
        // on the thread that cancels.
        if (propagateCancellation) {
            completer.addCancellationListener(() -> future.cancel(true), CameraXExecutors.directExecutor());
        }
    }

    /**
     * Sends a broadcast with action DASHBOARD_BROADCAST and code as an int extra; no receiver
     * package is set.
     */
    public static void u(Activity context, int code) {
        Intent intent = new Intent("DASHBOARD_BROADCAST");
        intent.putExtra("DASHBOARD_BROADCAST_CODE", code);
        // Send the broadcast
        context.sendBroadcast(intent);
    }

    /**
     * Applies function to the result on executor; a failed input future fails the returned one
     * without calling function.
     */
    public static ListenableFuture v(ListenableFuture future, androidx.arch.core.util.Function function, Executor executor) {
        return Futures.transform(future, function, executor);
    }

    /**
     * Mirror of m for video mode: the video indicator and text are highlighted and the preference
     * is stored as true, under the same canLoadMore guard.
     */
    public static void w(CameraFragmentBinding cameraFragmentBinding, Activity activity, GalleryViewModel galleryViewModel) {
        AppPrefs instance = AppPrefs.getInstance(activity);
        if (galleryViewModel.canLoadMore) {
            galleryViewModel.canLoadMore = false;
            b1_2.e0(cameraFragmentBinding != null ? cameraFragmentBinding.txtVideo : null, galleryViewModel);
            b1_2.e0(cameraFragmentBinding != null ? cameraFragmentBinding.captureBtn : null, galleryViewModel);
            if (cameraFragmentBinding != null) {
                ImageView imageView = cameraFragmentBinding.captureBtn;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.icon_camera_video);
                }
            }
            if (cameraFragmentBinding != null) {
                View photoIndicator = cameraFragmentBinding.imageDot;
                if (photoIndicator != null) {
                    photoIndicator.setVisibility(View.INVISIBLE);
                }
            }
            if (cameraFragmentBinding != null) {
                View videoIndicator = cameraFragmentBinding.videoDot;
                if (videoIndicator != null) {
                    videoIndicator.setVisibility(View.VISIBLE);
                }
            }

            if (cameraFragmentBinding != null) {
                TextView textView = cameraFragmentBinding.txtVideo;
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(activity, R.color.app_button_color));
                }
            }
            if (cameraFragmentBinding != null) {
                TextView textView = cameraFragmentBinding.txtImage;
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(activity, R.color.white));
                }
            }
            instance.prefs.edit().putBoolean("is_capturing_video_oo", true).apply();
        }
    }

    /**
     * Builds one frame of a vertically scrolling effect: a strip of doubleTimeSpeed rows from
     * warpedFace goes on top, and reWarpedFace is drawn shifted down beneath it.
     */
    public static Bitmap x(Bitmap warpedFace, Bitmap reWarpedFace, int doubleTimeSpeed) {
        int warpedFaceHeight;
        int caseFaceWidth;
        warpedFaceHeight = warpedFace.getHeight();
        caseFaceWidth = warpedFace.getWidth();

        // The strip starts at half height, so height/2 + doubleTimeSpeed must not exceed the
        // height, or createBitmap throws.
        Bitmap topHalf = Bitmap.createBitmap(warpedFace, 0, warpedFaceHeight / 2, warpedFace.getWidth(), doubleTimeSpeed);

        int reWidth = caseFaceWidth;
        int reHeight = warpedFaceHeight / 2;
        Bitmap bottomHalf = Bitmap.createBitmap(reWidth, reHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bottomHalf);
        if (reWarpedFace != null) {
            // With reWarpedFace 100x200 and doubleTimeSpeed 4, its last 4 rows fall off the
            // 100x200 output; when it is null, only the strip is drawn on a transparent frame.
            canvas.drawBitmap(reWarpedFace, 0f, doubleTimeSpeed, null);
        }
        // Drawn second so the fresh strip covers rows 0 to doubleTimeSpeed-1.
        canvas.drawBitmap(topHalf, 0f, 0f, null);
        return bottomHalf;
    }

    /**
     * Horizontal counterpart of x: a speed-wide column strip from warpedFace's middle goes on the
     * left, and reWarpedFace is drawn shifted right by speed.
     */
    public static Bitmap y(Bitmap warpedFace, Bitmap reWarpedFace, int speed) {

        int warpedFaceHeight = warpedFace.getHeight();
        int warpedFaceWidth = warpedFace.getWidth() / 2;

        // Requires width/2 + speed to fit inside warpedFace's width; the output is width/2 wide
        // and full height.
        Bitmap rightHalf = Bitmap.createBitmap(warpedFace, warpedFaceWidth, 0, speed, warpedFace.getHeight());

        int reWidth = warpedFaceWidth;
        int reHeight = warpedFaceHeight;
        Bitmap leftHalf = Bitmap.createBitmap(reWidth, reHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(leftHalf);
        if (reWarpedFace != null) {
            // The rightmost speed columns of reWarpedFace fall outside the half-width output.
            canvas.drawBitmap(reWarpedFace, speed, 0f, null); // Draw the overlay bitmap if available
        }
        canvas.drawBitmap(rightHalf, 0f, 0f, null);
        return leftHalf;
    }

    /**
     * Turns the stored line speed into a value: 1 gives 4, 2 gives 6, and any other value gives 2.
     */
    public static int j(AppPrefs appPreferences) {
        int lineSpeedValue = appPreferences.getLineSpeed();
        int lineSpeedDoubleFlag = 1;
        int lineSpeedTripleFlag = 2;

        int mode = 2;
        if (lineSpeedValue == lineSpeedDoubleFlag) {
            mode = 4;
        } else if (lineSpeedValue == lineSpeedTripleFlag) {
            mode = 6;
        }
        return mode;
    }

    /**
     * Keeps the top newHeight rows at full width; newHeight must be positive and no more than the
     * input height.
     */
    public static Bitmap l(Bitmap input, int newHeight) {
        return Bitmap.createBitmap(input, 0, 0, input.getWidth(), newHeight);
    }
}
