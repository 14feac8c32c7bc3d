package app.ui.actions;

import android.animation.Animator;
import android.animation.ValueAnimator;

/** Makes the animators that views run; a source hands out one when asked. */
public final class AnimationFactory {
    public interface AnimatorSource {
        Animator getAnimator();
    }

    /** A plain animator from 0 to 1, for the caller to give targets and a duration. */
    public static Animator createAnimator() {
        return ValueAnimator.ofFloat(0f, 1f);
    }
}
