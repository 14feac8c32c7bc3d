/*
 * Static wrappers that set a notification delegate package, a RenderNode's horizontal offset and
 * system gesture insets. They also record attribute data on a ViewPager2.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.util.AttributeSet;
import android.view.WindowInsets;

public final class i_2 {
    public static void c(NotificationManager nm) {
        // The delegate is the fixed package named here; k_2.d clears it again by passing null.
        nm.setNotificationDelegate("com.google.android.gms");
    }
    public static void d(RenderNode node, float translationX) {
        node.setTranslationX(translationX);
    }
    public static void e(WindowInsets.Builder builder, Insets systemGestureInsets) {
        builder.setSystemGestureInsets(systemGestureInsets);
    }
    public static void f(
            androidx.viewpager2.widget.ViewPager2 vp,
            Context context,
            int[] filter,
            AttributeSet attrs,
            TypedArray a) {
        // Both default style slots are 0, so only the given attrs and typed array are recorded.
        vp.saveAttributeDataForStyleable(context, filter, attrs, a, 0, 0);
    }
}
