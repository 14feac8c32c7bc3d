package app.widget.shape;

import app.ui.actions.AnimationEndListener;

/**
 * Exposes the animator that runs a view's state changes.
 */
public interface StateAnimatorHolder {
    AnimationEndListener getStateAnimator();
}
