/*
 * Static helpers that copy WindowInsets into a builder, fill a canvas with transparent through a
 * blend mode, and set a RenderNode's camera distance; c has an empty body.
 */
package androidx.compose.ui.graphics;

import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class l_2 {
    public static WindowInsets.Builder b(WindowInsets insets) {
        // The builder starts with every inset of insets, so later setters change only what they
        // touch.
        return new WindowInsets.Builder(insets);
    }
    public static void c() {
    }
    /**
     * With BlendMode.CLEAR this wipes the canvas; with SRC_OVER the pixels stay unchanged.
     */
    public static void d(Canvas canvas, BlendMode mode) {
        // A fully transparent colour, so the effect depends on the blend mode.
        canvas.drawColor(Color.TRANSPARENT, mode);
    }
    public static void f(RenderNode node, float cameraDistance) {
        // Larger distances flatten the perspective of X and Y rotations.
        node.setCameraDistance(cameraDistance);
    }
}
