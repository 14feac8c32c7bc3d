package carbon.widget;

import android.animation.ValueAnimator;
import android.view.View;

/** Moves the view up and down by the animated value, in px (kind 2: the story overlay's bounce). */
public final class TranslationYUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View target;
    public final int kind;

    public TranslationYUpdateListener(View target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        target.setTranslationY((float) animator.getAnimatedValue());
    }
}
