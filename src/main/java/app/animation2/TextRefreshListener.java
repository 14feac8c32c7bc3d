/*
 * Animator update listener that, each frame, either posts a plain view redraw for kind 0 or, for
 * any other kind, calls q() on a carbon text view and then schedules its redraw for the next
 * animation frame.
 */
package app.animation2;

import android.animation.ValueAnimator;
import android.view.View;

import carbon.widget.TextView;

public final class TextRefreshListener implements ValueAnimator.AnimatorUpdateListener {

    public final View target;
    // Selects which update is applied to target.
    public final int kind;

    /**
     * The constructor takes kind first, unlike the sibling listeners, which take the target first.
     */
    public TextRefreshListener(int kind, View target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                target.postInvalidate();
                break;
            default: {
                TextView textView = (TextView) target;
                textView.q();
                textView.postInvalidateOnAnimation();
                break;
            }
        }

    }
}
