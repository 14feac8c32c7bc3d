package typeface;

import android.graphics.Typeface;

/** Keeps the last typeface a font load delivered. */
public final class TypefaceHolder {
    public Typeface typeface;
}
