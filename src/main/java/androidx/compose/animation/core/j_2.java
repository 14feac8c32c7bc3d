package androidx.compose.animation.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** The app's drawable lookup: the drawable of id on context's theme. */
public final class j_2 {
    private j_2() {
    }

    public static Drawable j(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
