/*
 * Static wrapper that sets the outline a RenderNode uses for its shadow and outline clipping.
 */
package androidx.compose.ui.graphics;

import android.graphics.Outline;
import android.graphics.RenderNode;

public final class a_2 {
    public static void f(RenderNode node, Outline outline) {
        node.setOutline(outline);
    }
}
