/*
 * Drives the height animation started by GridTilesView.updateHeight: on each frame it writes the
 * animated int into the shared layout params and reapplies them, so the view lays out at the new
 * height.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ViewGroup.LayoutParams params;
    public final GridTilesView tilesView;


    public HeightUpdateListener(GridTilesView tilesView, ViewGroup.LayoutParams params) {
        this.tilesView = tilesView;
        this.params = params;
    }


    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        params.height = (int) animation.getAnimatedValue();
        tilesView.setLayoutParams(params);
    }
}
