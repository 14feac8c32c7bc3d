package app.widget.shape;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import utils.ShapeUtils;

/**
 * Supplies the shadow outline for the owning ShapeView.
 */
public final class ShadowOutlineProvider extends ViewOutlineProvider {
    public final ShapeView owner;

    public ShadowOutlineProvider(ShapeView owner) {
        this.owner = owner;
    }

    // Rectangular shapes use the view bounds; other shapes take the outline of the shape drawable.
    @Override
    public final void getOutline(View view, Outline outline) {
        if (!ShapeUtils.isRectangular(owner.shapeModel)) {
            // Bounds are set first so the outline matches the view's current size.
            owner.shapeDrawable.setBounds(0, 0, owner.getWidth(), owner.getHeight());
            owner.shapeDrawable.getOutline(outline);
        } else outline.setRect(0, 0, owner.getWidth(), owner.getHeight());
    }
}
