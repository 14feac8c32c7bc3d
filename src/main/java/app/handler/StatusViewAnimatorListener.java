/*
 * Ties the visibility of the fragment's statusAnimation view to an animator: shown when the
 * animation starts, removed from layout when it ends.
 */
package app.handler;

import android.animation.Animator;

import android.view.View;
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrStatus;

public final class StatusViewAnimatorListener implements Animator.AnimatorListener {

    public final FragmentOrderQrStatus fragment;

    public StatusViewAnimatorListener(final FragmentOrderQrStatus fragment) {
        this.fragment = fragment;
    }

    /**
     * Nothing is needed here, since Animator.cancel also calls onAnimationEnd, which hides the
     * view.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        fragment.statusAnimation.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        fragment.statusAnimation.setVisibility(View.VISIBLE);
    }
}
