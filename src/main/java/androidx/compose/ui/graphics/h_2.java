/*
 * Static wrappers that turn off a RenderNode's bounds clipping, set mandatory system gesture
 * insets on a WindowInsets.Builder, and record styled attribute data on a CoordinatorLayout.
 */
package androidx.compose.ui.graphics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class h_2 {
    public static void d(RenderNode node) {
        // With false, drawing may reach past the node's bounds.
        node.setClipToBounds(false);
    }
    public static void e(WindowInsets.Builder builder, Insets mandatorySystemGestureInsets) {
        builder.setMandatorySystemGestureInsets(mandatorySystemGestureInsets);
    }
    public static void f(CoordinatorLayout cl,
                                                       Context context,
                                                       int[] dirty,
                                                       AttributeSet attrs,
                                                       TypedArray a,
                                                       int style) {
        // Here style fills the default style attribute slot and the default style resource is 0,
        // the reverse of the order in g_2.i.
        cl.saveAttributeDataForStyleable(context, dirty, attrs, a, style, 0);
    }
}
