/*
 * A Paint whose setAlpha limits its argument to the range 0..255. Below Android R it writes the
 * alpha into the top byte of the colour, and on R and later it passes the limited value to
 * Paint.setAlpha. Calls to setTextLocales are ignored.
 */
package app.paint;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import app.utils.MathUtils;

public final class ClampedAlphaPaint extends Paint {
    public ClampedAlphaPaint() {
    }

    public ClampedAlphaPaint(int i) {
        super(i);
    }

    public ClampedAlphaPaint(PorterDuff.Mode mode) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so a paint built with a blend mode is also
        // anti-aliased.
        this(1);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override // android.graphics.Paint
    public final void setAlpha(int i) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            PointF point = MathUtils.point;
            // Keeps the RGB bits and replaces the alpha byte. For example, with colour 0x80FF0000,
            // setAlpha(300) is limited to 255, and 255 << 24 | 0xFF0000 gives 0xFFFF0000.
            // setAlpha(-5) gives alpha 0.
            setColor((Math.max(0, Math.min(255, i)) << 24) | (getColor() & 0xFFFFFF));
        } else {
            PointF point = MathUtils.point;
            super.setAlpha(Math.max(0, Math.min(255, i)));
        }
    }

    @Override // android.graphics.Paint
    public final void setTextLocales(LocaleList localeList) {
    }
}
