/*
 * Static wrappers that set a view's transition visibility, a RenderNode's elevation and the stable
 * insets of a WindowInsets.Builder. They also record styled attribute data on a CoordinatorLayout.
 */
package androidx.compose.ui.graphics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class g_2 {
    public static void d(int visibility, android.view.View v) {
        // The visibility comes before the view in this wrapper's parameters.
        v.setTransitionVisibility(visibility);
    }
    public static void f(RenderNode node, float elevation) {
        // Elevation in pixels raises the node's Z, which drives its shadow.
        node.setElevation(elevation);
    }
    public static void h(WindowInsets.Builder builder, Insets stableInsets) {
        builder.setStableInsets(stableInsets);
    }
    public static void i(CoordinatorLayout cl,
                                               Context context,
                                               int[] dirty,
                                               AttributeSet attrs,
                                               TypedArray a,
                                               int defStyleAttr) {
        // The sixth argument of saveAttributeDataForStyleable is the default style resource, so
        // the parameter named defStyleAttr lands there and the style attribute slot gets 0.
        cl.saveAttributeDataForStyleable(context, dirty, attrs, a, 0, defStyleAttr);
    }
}
