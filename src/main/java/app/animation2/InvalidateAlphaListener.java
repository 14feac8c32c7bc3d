/*
 * Per-frame animator listener: kind 0 asks a text view to redraw from any thread, and any other
 * kind copies the animator's current value onto the alpha of the view inside an AlphaHolder.
 */
package app.animation2;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.ui.actions.AlphaHolder;

public final class InvalidateAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    // Selects which update is applied to target.
    public final int kind;
    public final Object target;

    public InvalidateAlphaListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                ((TextView) target).postInvalidate();
                break;
            default:
                AlphaHolder viewAlphaHolder = (AlphaHolder) target;
                // The animator must produce Float values, for example ofFloat(0f, 1f), which gives
                // alpha 0.5 at fraction 0.5; any other value type fails this cast on the first
                // frame.
                viewAlphaHolder.view.setAlpha((Float) animation.getAnimatedValue());
                break;
        }
    }
}
