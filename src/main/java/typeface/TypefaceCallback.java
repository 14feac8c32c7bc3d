package typeface;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.fonts.FontLoader;

/**
 * Puts a loaded custom font on a plotline text (kind 18, the only one used) and shows the text,
 * which waited hidden for it; without a font the text shows in its default one.
 */
public final class TypefaceCallback implements FontLoader.TypefaceCallback {
    public final TextView target;
    public final int kind;

    public TypefaceCallback(TextView target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onTypefaceLoaded(Typeface typeface) {
        target.post(() -> {
            if (typeface != null) target.setTypeface(typeface);
            target.setVisibility(View.VISIBLE);
        });
    }
}
