package androidx.compose.ui.graphics;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.RenderNode;
import android.view.WindowInsets;

import java.util.concurrent.Executor;

/**
 * Static helpers that build a blend-mode colour filter and an empty WindowInsets.Builder, clear a
 * notification delegate, and set outline clipping on a RenderNode. They also bind a service whose
 * callbacks run on a given executor.
 */
public final class k_2 {
    public static BlendModeColorFilter b(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }
    public static WindowInsets.Builder c() {
        return new WindowInsets.Builder();
    }
    public static void d(NotificationManager nm) {
        // Passing null removes any delegate set earlier, such as by i_2.c.
        nm.setNotificationDelegate(null);
    }
    public static void e(RenderNode node, boolean clip) {
        // Clipping follows the outline set on the node, for example through a_2.f.
        node.setClipToOutline(clip);
    }
    public static boolean f(
            int flags,
            Context context,
            Intent intent,
            ServiceConnection conn,
            Executor executor) {
        // The flags come first here but second in bindService. The executor decides which thread
        // receives conn's callbacks, and the result tells whether the bind request was accepted.
        return context.bindService(intent, flags, executor, conn);
    }
}
