/*
 * Static colour and tint helpers for widgets: they turn hex strings or theme colours into ints,
 * tint drawables or give them a 1dp stroke, and apply tint lists to check boxes and progress bars.
 */
package app.fonts;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.lifecycle.ThemeResources;
import model.TextElement;

public final class UiStyles {
    public static TextElement titleStyle, descriptionStyle, optionTextStyle, buttonTextStyle;
    /**
     * Of these fields, only progressBackgroundKey is read in this class, as a null check in
     * tintProgressBackground.
     */
    public static String titleKey, descriptionKey, optionTextKey, buttonTextKey, backgroundKey, optionBackgroundKey, optionBorderKey, buttonBackgroundKey, progressValueKey, progressBackgroundKey;

    /**
     * A null color falls back to the theme colour for colorRes, written as eight hex digits:
     * 0xFF112233 becomes "#ff112233", which Color.parseColor turns back into the same int. A
     * non-null string that parseColor rejects throws.
     */
    public static int parseColorOrAttr(Context context, int colorRes, String color) {
        if (color == null) {
            Object lock = ThemeResources.lock;
            color = String.format("#%08x", Integer.valueOf(ThemeResources.Colors.getColor(context, colorRes)));
        }
        return Color.parseColor(color);
    }

    public static Drawable getTintedDrawable(int drawableRes, Context context, int color) {
        // A missing drawable yields an empty, untinted GradientDrawable instead of null.
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null) {
            DrawableCompat.setTint(drawable, color);
            return drawable;
        } else {
            return new GradientDrawable();
        }
    }

    public static GradientDrawable createStrokedBox(Context context, int drawableRes, int strokeColor, int backgroundColor) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // One dp converted to pixels and truncated: density 2.0 gives 2, density 1.5 gives 1.
        int strokeThickness = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.getResources().getDisplayMetrics());
        GradientDrawable box;
        if (drawable != null) {
            // mutate() gives this box its own state, so the stroke and colour do not reach other
            // users of the resource; the resource must be a GradientDrawable or the cast throws.
            box = (GradientDrawable) drawable.mutate();
            box.setStroke(strokeThickness, strokeColor);
            box.setColor(backgroundColor);
        } else {
            box = new GradientDrawable();
        }
        return box;
    }

    public static void tintCheckBox(CheckBox checkbox, int color) {
        // The unchecked (negated) state and the checked state map to the same colour.
        CompoundButtonCompat.setButtonTintList(checkbox, new ColorStateList(new int[][]{new int[]{-android.R.attr.state_checked}, new int[]{android.R.attr.state_checked}}, new int[]{color, color}));
    }

    public static void tintProgressBackground(ProgressBar bar, int color) {
        bar.setProgressBackgroundTintList(ColorStateList.valueOf(color));
        // A configured progress background colour selects SRC. Its value is not read here.
        if (progressBackgroundKey != null) {
            bar.setProgressBackgroundTintMode(PorterDuff.Mode.SRC);
        }
    }

    public static boolean isHexColor(String color) {
        if (color == null) {
            return false;
        }
        // Accepts #RRGGBB or #AARRGGBB in either case: "#1a2B3c" passes, while "#abc" and "1a2b3c"
        // fail.
        Pattern pattern = Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$");
        Matcher matcher = pattern.matcher(color);
        return matcher.matches();
    }

    public static void tintProgress(ProgressBar bar, int color) {
        bar.setProgressTintList(ColorStateList.valueOf(color));
    }
}
