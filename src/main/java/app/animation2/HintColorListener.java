/*
 * Animator update listener that, on each frame, either asks a host view to redraw or pushes a
 * carbon text view's current hint colors back into it, depending on the kind set at construction.
 * The animated value is never read.
 */
package app.animation2;

import android.animation.ValueAnimator;
import android.view.View;

import app.widget.shape.HostView;

public final class HintColorListener implements ValueAnimator.AnimatorUpdateListener {

    public final HostView target;
    // Selects which update is applied to target.
    public final int kind;

    public HintColorListener(HostView target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                ((View) target).postInvalidate();
                break;
            default: {
                // Any kind other than 0 needs a carbon TextView as target; otherwise the cast
                // throws on the first frame.
                carbon.widget.TextView textView = (carbon.widget.TextView) target;
                // Passing the view its own hint color list makes it refresh its hint color every
                // frame.
                textView.setHintTextColor(textView.getHintTextColors());
                break;
            }
        }

    }
}
