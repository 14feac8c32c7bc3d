package app.lifecycle;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Permission checks, colours and drawables read through the context's theme (ContextCompat), under
 * the names the screens use for them.
 */
public final class ThemeResources {

    /** Guards the screens' shared resource lookups. */
    public static final Object lock = new Object();
    public static final Object LOCK = lock;

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static final class ColorResolver {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }

        public static int resolve(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class Colors {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class DrawableCompat {
        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }

    public static final class DrawableLoader {
        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }

    public static final class DrawableResolver {
        public static Drawable resolve(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }

    public static final class Drawables {
        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
