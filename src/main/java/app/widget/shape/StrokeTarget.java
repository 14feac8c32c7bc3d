package app.widget.shape;

import android.content.res.ColorStateList;

/**
 * Receives stroke width and the color list used for the stroke.
 */
public interface StrokeTarget {
    void setStrokeWidth(float width);
    void setStroke(ColorStateList stroke);
}
