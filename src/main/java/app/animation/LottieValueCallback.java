/*
 * Supplies an animation value on demand. getValueInternal packs the current frame range, start and
 * end values and three progress figures into the callback's single FrameInfo, then passes it to
 * getValue. The base getValue ignores it and returns the fixed value; subclasses override getValue
 * to compute a result from frameInfo.
 */
package app.animation;

import app.composition.AnimationValue;

public class LottieValueCallback<T> {

  public final T value;
  /**
   * One instance per callback, overwritten on every getValueInternal call.
   */
  public final FrameInfo<T> frameInfo =
      new FrameInfo<>();

  public LottieValueCallback(AnimationValue value) {
    this.value = (T) value;
  }

  /**
   * Leaves value null, so unless getValue is overridden the callback yields null.
   */
  public LottieValueCallback() {
    this.value = null;
  }

  /**
   * @param frameInfo A mutable FrameInfo instance. Do not keep a reference
   *                  to this outside of {@link #getValue(FrameInfo)}
   */
  public T getValue(FrameInfo<T> frameInfo) {
    return value;
  }

  public final T getValueInternal(float startFrame, float endFrame, T startValue, T endValue,
      float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
    frameInfo.startFrame = startFrame;
    frameInfo.endFrame = endFrame;
    frameInfo.startValue = startValue;
    frameInfo.endValue = endValue;
    frameInfo.linearKeyframeProgress = linearKeyframeProgress;
    frameInfo.interpolatedKeyframeProgress = interpolatedKeyframeProgress;
    frameInfo.overallProgress = overallProgress;
    return getValue(frameInfo);
  }
}
