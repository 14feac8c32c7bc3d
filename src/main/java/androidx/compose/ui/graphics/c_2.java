/*
 * Static helpers that look up an accessibility timeout and create a RenderNode.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.view.accessibility.AccessibilityManager;

public final class c_2 {
    public static int a(AccessibilityManager am, int defaultMillis) {
        // Asks the platform for the timeout to use in place of defaultMillis, passing content
        // flags 3.
        return am.getRecommendedTimeoutMillis(defaultMillis, 3);
    }
    public static RenderNode f() {
        // The string is only the node's debug name.
        return new RenderNode("graphicsLayer");
    }
}
