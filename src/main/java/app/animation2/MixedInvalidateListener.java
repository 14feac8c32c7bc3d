/*
 * Animator update listener with three per-frame actions chosen by kind: 0 redraws a view, 1
 * invalidates a drawable host, and every other value re-applies an edit text's hint colors. The
 * target's type must match the kind's cast, or the first update throws ClassCastException.
 */
package app.animation2;

import android.animation.ValueAnimator;
import android.view.View;

import carbon.widget.EditText;

import app.drawable.DrawableHost;

public final class MixedInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    // Selects which update is applied to target.
    public final int kind;
    public final Object target;
    public MixedInvalidateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                ((View) target).postInvalidate();
                break;
            case 1:
                DrawableHost drawableHost = (DrawableHost) target;
                drawableHost.invalidateSelf();
                break;
            default:
                EditText editText = (EditText) target;
                // Setting the view's own hint colors again refreshes its hint every frame; the
                // animated value is not used.
                editText.setHintTextColor(editText.getHintTextColors());
                break;
        }
    }
}
