/*
 * Holds one animation segment: a start and end value of type T over a frame range, with either one
 * interpolator or separate x and y interpolators. getStartProgress and getEndProgress turn those
 * frames into fractions of the composition's frame span, computing each once and caching it in
 * startProgress and endProgress. Keyframes built without a composition always report progress 0 to
 * 1, and isStatic is true whenever no interpolator is set.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import app.composition.Composition;
import app.shape.ShapeData;

public class Keyframe<T> {

  public final Composition composition;
  public final T startValue;
  public T endValue;
  public final Interpolator interpolator;
  public final Interpolator xInterpolator;
  public final Interpolator yInterpolator;
  public final float startFrame;
  /**
   * endFrame can be reassigned, but getEndProgress caches its result on the first call, so a later
   * change to endFrame is not reflected in endProgress.
   */
  public Float endFrame;

  public float startFloatValue = -3987645.8f;
  public float endFloatValue = -3987645.8f;
  public int startIntValue = 784923401;
  public int endIntValue = 784923401;
  // Float.MIN_VALUE marks a progress value that has not been computed yet
  public float startProgress = Float.MIN_VALUE;
  public float endProgress = Float.MIN_VALUE;
  public PointF startPoint = null;
  public PointF endPoint = null;

  public Keyframe(Composition composition,
      T startValue, T endValue, Interpolator interpolator,
      float startFrame, Float endFrame) {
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
   * Split x/y form: the single interpolator stays null and endFrame is always null here, so with a
   * composition getEndProgress returns 1.
   */
  public Keyframe(Composition composition,
      T startValue, T endValue, Interpolator xInterpolator,
      Interpolator yInterpolator, float startFrame) {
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
   * The PointF arguments are cast to T unchecked; generics are erased, so no type check happens at
   * construction.
   */
  public Keyframe(Composition composition,
      PointF startValue, PointF endValue, Interpolator interpolator,
      Interpolator xInterpolator, Interpolator yInterpolator, float startFrame,
      Float endFrame) {
    this.composition = composition;
    this.startValue = (T) startValue;
    this.endValue = (T) endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * For a value that never changes: there is no composition, so progress is fixed at 0 to 1, and
   * no interpolator, so isStatic returns true.
   */
  public Keyframe(T staticValue) {
    composition = null;
    startValue = staticValue;
    endValue = staticValue;
    interpolator = null;
    xInterpolator = null;
    yInterpolator = null;
    startFrame = Float.MIN_VALUE;
    endFrame = Float.MAX_VALUE;
  }

  public Keyframe(ShapeData startValue, ShapeData endValue) {
    this.composition = null;
    this.startValue = (T) startValue;
    this.endValue = (T) endValue;
    interpolator = null;
    xInterpolator = null;
    yInterpolator = null;
    startFrame = Float.MIN_VALUE;
    endFrame = Float.MAX_VALUE;
  }

  public final float getStartProgress() {
    if (composition == null) {
      return 0f;
    }
    // Example: composition frames 0 to 100 and startFrame 25 give 25 / 100 = 0.25. If the
    // composition's start and end frames are equal, the float division yields an infinite or NaN
    // result.
    if (startProgress == Float.MIN_VALUE) {
      startProgress =
          (startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
    }
    return startProgress;
  }

  public final float getEndProgress() {
    if (composition == null) {
      return 1f;
    }
    if (endProgress == Float.MIN_VALUE) {
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        // End progress is start progress plus the keyframe's length as a fraction of the
        // composition; startFrame 25 and endFrame 50 over frames 0 to 100 give 0.25 + 0.25 = 0.5.
        float startProgress = getStartProgress();
        float endValueProgress =
            (endFrame - startFrame) / (composition.endFrame - composition.startFrame);
        endProgress = startProgress + endValueProgress;
      }
    }
    return endProgress;
  }

  public final boolean isStatic() {
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  @Override public final String toString() {
    return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame="
        + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
  }
}
