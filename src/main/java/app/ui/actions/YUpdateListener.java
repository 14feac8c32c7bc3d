package app.ui.actions;

import android.animation.ValueAnimator;
import android.view.WindowManager;

import app.video.DraggableDialog;

/** Moves the dialog's window to the animated y offset (kind 3, the only one used). */
public final class YUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DraggableDialog target;
    public final int kind;

    public YUpdateListener(DraggableDialog target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        WindowManager.LayoutParams params = target.getWindow().getAttributes();
        params.y = (int) animator.getAnimatedValue();
        target.getWindow().setAttributes(params);
    }
}
