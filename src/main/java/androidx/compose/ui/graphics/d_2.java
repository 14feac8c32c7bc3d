/*
 * Static helpers that create a RenderNode with the debug name "Compose" and set its vertical
 * offset.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class d_2 {
    public static RenderNode c() {
        return new RenderNode("Compose");
    }
    public static void f(RenderNode node, float translationY) {
        // The offset is in pixels from the node's position and applies when it is drawn.
        node.setTranslationY(translationY);
    }
}
