package app.utils;

import android.graphics.PointF;

/** Shared scratch values of the drawing helpers. */
public final class MathUtils {
    public static final PointF point = new PointF();
}
