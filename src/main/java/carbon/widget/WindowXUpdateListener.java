package carbon.widget;

import android.animation.ValueAnimator;
import android.view.WindowManager;

import app.video.DraggableDialog;

/** Moves the dialog's window to the animated x offset (kind 1, the only one used). */
public final class WindowXUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DraggableDialog target;
    public final int kind;

    public WindowXUpdateListener(DraggableDialog target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        WindowManager.LayoutParams params = target.getWindow().getAttributes();
        params.x = (int) animator.getAnimatedValue();
        target.getWindow().setAttributes(params);
    }
}
