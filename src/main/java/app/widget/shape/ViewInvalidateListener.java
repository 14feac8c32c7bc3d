/*
 * Redraws a ShapeView on each animation frame. It does the same work as kind 0 of
 * AnimationUpdateListener, but with a typed host.
 */
package app.widget.shape;

import android.animation.ValueAnimator;

public final class ViewInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ShapeView host;

    public ViewInvalidateListener(ShapeView host) {
        this.host = host;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The state is updated before the redraw is requested, so the next draw shows the new
        // frame.
        host.updateAnimatedState();
        host.postInvalidateOnAnimation();
    }
}
