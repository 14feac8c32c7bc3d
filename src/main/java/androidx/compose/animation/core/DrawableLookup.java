package androidx.compose.animation.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** The app's drawable lookup: the drawable of id on context's theme. */
public final class DrawableLookup {
    private DrawableLookup() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
