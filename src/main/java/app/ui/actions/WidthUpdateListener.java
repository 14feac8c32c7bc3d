package app.ui.actions;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.video.DraggableDialog;

/** Resizes the dialog's window and content to the animated width (kind 3, the only one used). */
public final class WidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DraggableDialog target;
    public final int kind;

    public WidthUpdateListener(DraggableDialog target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int width = (int) animator.getAnimatedValue();
        WindowManager.LayoutParams params = target.getWindow().getAttributes();
        params.width = width;
        target.getWindow().setAttributes(params);
        ViewGroup.LayoutParams contentParams = target.contentView.getLayoutParams();
        contentParams.width = width;
        target.contentView.setLayoutParams(contentParams);
    }
}
