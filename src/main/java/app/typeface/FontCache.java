package app.typeface;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Helper class made to return the typeface based on the font style.
 */

public final class FontCache {

    /**
     * Cache keyed by asset path. Filled by loadFont and loadFromAsset, so a path that fell back to
     * a system font also maps to that fallback.
     */
    public static final HashMap<String, Typeface> fontsByPath = new HashMap<>();
    /**
     * Indexed by the Typeface style constants NORMAL, BOLD, ITALIC and BOLD_ITALIC (0 to 3), so
     * the array length must stay 4.
     */
    public static final HashMap<String, Typeface>[] fontsByStyle =
            (HashMap<String, Typeface>[]) new HashMap[4];

    static {
        fontsByStyle[Typeface.NORMAL] = new HashMap<>();
        fontsByStyle[Typeface.BOLD] = new HashMap<>();
        fontsByStyle[Typeface.ITALIC] = new HashMap<>();
        fontsByStyle[Typeface.BOLD_ITALIC] = new HashMap<>();

    }

    /*
        * Returns the typeface for the given style and font family.
        *
        * A matching font of the Font enum is loaded from assets; if none loads,
        * the system font of that family is returned.
    * */
    public static Typeface getTypeface(Context context, int textStyle, String fontFamily) {
        // A textStyle outside 0 to 3 throws ArrayIndexOutOfBoundsException here.
        HashMap<String, Typeface> fonts = fontsByStyle[textStyle];
        Typeface tf = fonts.get(fontFamily);
        if (tf != null) {
            return tf;
        }

        // loadFont caches what it loads under both maps, so the next call for this family and
        // style returns at the lookup above.
        for (Font font : Font.values()) {
            if (font.getFontFamily().equals(fontFamily) && font.getTextStyle() == textStyle) {
                tf = loadFont(context, font);
                if (tf != null) {
                    return tf;
                }
            }
        }

        // The system fallback is cached under the family so later calls skip the enum scan.
        // Typeface.DEFAULT is never cached.
        tf = Typeface.create(fontFamily, textStyle);
        if (tf != null) {
            fonts.put(fontFamily, tf);
            return tf;
        }
        return Typeface.DEFAULT;
    }

    /*
     * If loading from assets fails, check that the font exists in the assets folder and is not corrupted.
     * */
    public static Typeface loadFromAsset(Context context, String asset) {
        Typeface tf = fontsByPath.get(asset);
        if (tf != null) {
            return tf;
        }

        for (Font font : Font.values()) {
            if (!font.getPath().equals(asset)) {
                continue;
            }
            tf = loadFont(context, font);
            if (tf != null) {
                return tf;
            }
            // Only the first enum entry with this path is tried.
            break;
        }

        // Exceptions from createFromAsset are not caught here and reach the caller.
        tf = Typeface.createFromAsset(context.getAssets(), asset);
        if (tf != null) {
            fontsByPath.put(asset, tf);
            return tf;
        }
        return Typeface.DEFAULT;
    }

    /*
     * Loads the font from assets, falling back to the system font of the same family, and caches the result.
     * */
    public static Typeface loadFont(Context context, Font font) {
        Typeface tf;
        HashMap<String, Typeface>[] fontsStyle = fontsByStyle;
        HashMap<String, Typeface> fontsPath = fontsByPath;
        try {
            tf = Typeface.createFromAsset(context.getAssets(), font.getPath());
            fontsPath.put(font.getPath(), tf);
            fontsStyle[font.getTextStyle()].put(font.getFontFamily(), tf);
            return tf;
        } catch (Exception e) {
            // If the asset fails, the family's system font is stored under the asset path too.
            // Later lookups of that path return it without retrying the asset.
            tf = Typeface.create(font.getFontFamily(), font.getTextStyle());
            if (tf != null) {
                fontsPath.put(font.getPath(), tf);
                fontsStyle[font.getTextStyle()].put(font.getFontFamily(), tf);
                return tf;
            }
        }
        return null;
    }
}
