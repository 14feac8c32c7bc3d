/*
 * Static wrapper that sets a RenderNode's horizontal scale factor.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class b {
    public static void e(RenderNode node, float scaleX) {
        node.setScaleX(scaleX);
    }
}
