/*
 * Per-frame animator listener with three behaviours selected by kind: 0 redraws a host view, 1
 * copies the animator's Float value onto an AlphaHolder's view alpha, and any other value calls
 * o() on a carbon text view and then schedules its next-frame redraw.
 */
package app.animation2;

import android.animation.ValueAnimator;
import android.view.View;

import carbon.widget.TextView;

import app.ui.actions.AlphaHolder;
import app.widget.shape.HostView;

public final class ViewAlphaRefreshListener implements ValueAnimator.AnimatorUpdateListener {

    public final Object target;
    // Selects which update is applied to target.
    public final int kind;

    public ViewAlphaRefreshListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The holder is assigned only in the kind 1 branch and stays null for the other kinds.
        AlphaHolder viewAlphaHolder = null;
        switch (kind) {
            case 0:
                ((View) (HostView) target).postInvalidate();
                break;
            case 1:
                viewAlphaHolder = (AlphaHolder) target;
                // The animator must yield Floats; for example, ofFloat(0f, 1f) at fraction 0.5
                // sets alpha to 0.5.
                viewAlphaHolder.view.setAlpha((Float) animation.getAnimatedValue());
                break;
            default: {
                TextView textView = (carbon.widget.TextView) target;
                textView.o();
                textView.postInvalidateOnAnimation();
                break;
            }
        }

    }
}
