package app.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** When the dialog's resize ends, its video controls follow the new expanded state. */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final DraggableDialog dialog;

    public AnimationEndListener(DraggableDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (dialog.progressView != null) dialog.progressView.setState(dialog.expanded);
    }
}
