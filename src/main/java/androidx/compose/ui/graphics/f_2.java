/*
 * Static wrappers that set a RenderNode's Z rotation and the system window insets on a
 * WindowInsets.Builder.
 */
package androidx.compose.ui.graphics;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class f_2 {
    public static void c(RenderNode node, float rotationZ) {
        // The angle is in degrees around the node's pivot.
        node.setRotationZ(rotationZ);
    }
    public static void e(WindowInsets.Builder builder, Insets systemWindowInsets) {
        builder.setSystemWindowInsets(systemWindowInsets);
    }
}
