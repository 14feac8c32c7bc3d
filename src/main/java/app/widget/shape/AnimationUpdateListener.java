/*
 * Sends each frame of a ValueAnimator to one of three target types, chosen by kind. Kind 0 updates
 * a ShapeView's animated state, kind 1 calls an ImageView, and any other kind resizes a
 * DraggableDialog. The target is cast on every frame, so kind must match the target's real class,
 * or the first frame throws ClassCastException.
 */
package app.widget.shape;

import android.animation.ValueAnimator;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.video.DraggableDialog;

import carbon.widget.ImageView;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Fixed at construction. 0 means ShapeView, 1 means ImageView, and any other value means
     * DraggableDialog.
     */
    public final int kind;
    public final KeyEvent.Callback target;

    public AnimationUpdateListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // kind 0 and 1 redraw a view; any other kind resizes a dialog to the animated value
    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind){
            case 0:
                ((ShapeView) target).updateAnimatedState();
                ((ShapeView) target).postInvalidateOnAnimation();
                break;
            case 1:
                ((ImageView) target).h();
                ((ImageView) target).postInvalidateOnAnimation();
                break;
            default:
                DraggableDialog dialog = (DraggableDialog) target;
                // The animated value is unboxed as an Integer, so this branch needs an int
                // animator such as ValueAnimator.ofInt.
                int height = (int) animator.getAnimatedValue();
                // Changing the attributes object alone does nothing; setAttributes must be called
                // for the window to apply the new height.
                WindowManager.LayoutParams dialogLayoutParams = dialog.getWindow().getAttributes();
                dialogLayoutParams.height = height;
                dialog.getWindow().setAttributes(dialogLayoutParams);

                ViewGroup.LayoutParams contentLayoutParams = dialog.contentView.getLayoutParams();
                contentLayoutParams.width = height;
                contentLayoutParams.height = height;
                dialog.contentView.setLayoutParams(contentLayoutParams);
                break;
        }
    }
}
