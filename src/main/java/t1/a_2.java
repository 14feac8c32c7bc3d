package t1;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** The app's resource helpers. */
public final class a_2 {
    public static final class a_3 {
        /** The drawable of the given id, themed for the context. */
        public static Drawable b(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
