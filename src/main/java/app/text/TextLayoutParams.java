/*
 * A mutable set of text layout settings whose hash covers only the text, font family, line
 * spacing, alignment, max lines, density and overflow.
 */
package app.text;

import android.graphics.PointF;

import androidx.compose.foundation.text.modifiers.r_2;

public final class TextLayoutParams {

    public Alignment alignment;
    public PointF startPoint;
    public PointF endPoint;
    public int softWrapMode;
    public int maxLines;
    public int overflow;
    public String fontFamily;
    public float textSize;
    public float lineSpacing;
    public boolean bold;
    public float density;
    public String text;
    public float spacing;

    public TextLayoutParams() {
    }

    @Override public int hashCode() {
        // text and alignment are dereferenced here, so both must be set before hashing.
        // lineSpacing is added as a float and then cut to an int, so 1.2 and 1.9 add the same
        // amount.
        int h = text.hashCode() * 31;
        h = (int) (r_2.b(fontFamily, h, 31) + lineSpacing) * 31;
        h = (alignment.ordinal() + h) * 31 + maxLines;
        long bits = Float.floatToRawIntBits(density);
        return (h * 31 + (int) (bits ^ bits >>> 32)) * 31 + overflow;
    }

    public TextLayoutParams(int i) {
    }

    public static enum Alignment {
        LEFT_ALIGN,
        RIGHT_ALIGN,
        CENTER,
    }
}
