/*
 * Holds one animation keyframe: its start and end values and frames, and either one interpolator
 * or separate x and y interpolators. getStartProgress and getEndProgress turn frame numbers into
 * fractions of the composition's frame range. Each caches its result in startProgress or
 * endProgress on the first call, and getEndProgress builds on getStartProgress. A keyframe built
 * from a single value has no composition, so its progress always runs from 0 to 1. endFrame and
 * endValue stay writable after construction.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe {

    public final LottieComposition composition;
    public final float startFrame;
    /**
     * May be null; getEndProgress then treats the keyframe as lasting to the end of the
     * composition (progress 1).
     */
    public Float endFrame;
    public final Object startValue;
    public Object endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    // Float.MIN_VALUE marks a progress value that has not been computed yet.
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    public PointF startPoint = null;
    public PointF endPoint = null;


  public float startValueFloat = -3.9876458E6F;
  public float endValueFloat = -3.9876458E6F;
  public int startValueInt = 784923401;
  public int endValueInt = 784923401;


  public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }
  /**
   * Uses separate x and y interpolators with no shared one, and leaves endFrame null, so the end
   * progress comes out as 1.
   */
  public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = null;
  }

  /**
   * Takes point values and sets all three interpolators at once.
   */
  public Keyframe(LottieComposition composition, PointF startValue, PointF endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Builds a keyframe that keeps the same value throughout, spanning the widest float frame range
   * and with no composition or interpolators.
   */
  public Keyframe(Object value) {
    this.composition = null;
    this.startValue = value;
    this.endValue = value;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;

  }

  /**
   * Only a keyframe with no interpolator of any kind counts as static, so one built with only x
   * and y interpolators is not static.
   */
  public final boolean isStatic() {
    return (this.interpolator == null) && (this.xInterpolator == null) && (this.yInterpolator == null);
  }

  public final float getStartProgress() {
    if (this.composition == null) {
      // Without a composition there is no frame range to measure against, so the keyframe starts
      // at the beginning.
      return 0.0F;
    }
    if (this.startProgress == Float.MIN_VALUE) {
      // Example: for composition frames 0 to 60 and a startFrame of 30, the result is (30 - 0) /
      // (60 - 0) = 0.5.
      this.startProgress = ((this.startFrame - this.composition.getStartFrame()) / (this.composition.getEndFrame() - this.composition.getStartFrame()));
    }
    return this.startProgress;
  }

  public final float getEndProgress() {
    if (this.composition == null) {
      return 1.0F;
    }
    if (this.endProgress == Float.MIN_VALUE)
    {
      if (this.endFrame == null) {
        this.endProgress = 1.0F;
      } else {
        float f = getStartProgress();
        // The frame span is divided by the composition length and added to the start progress.
        // Example: frames 0 to 60, startFrame 30 and endFrame 45 give 0.5 + 15 / 60 = 0.75.
        float f2 = (this.endFrame - this.startFrame) / (this.composition.getEndFrame() - this.composition.getStartFrame());
        this.endProgress = (f + f2);
      }
    }
    return this.endProgress;
  }

  @Override
  public final String toString() {
    return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
  }
}
