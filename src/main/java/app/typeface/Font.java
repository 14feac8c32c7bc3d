package app.typeface;

import android.graphics.Typeface;

/** The fonts bundled in assets/fonts, with the family and style each one serves. */
public enum Font {
    POPPINS_REGULAR("fonts/poppins_regular.ttf", "poppins", Typeface.NORMAL),
    POPPINS_BOLD("fonts/poppins_bold.ttf", "poppins", Typeface.BOLD),
    POPPINS_MEDIUM("fonts/poppins_medium.ttf", "poppins-medium", Typeface.NORMAL),
    POPPINS_SEMIBOLD("fonts/poppins_semibold.ttf", "poppins-semibold", Typeface.NORMAL);

    private final String path;
    private final String fontFamily;
    private final int textStyle;

    Font(String path, String fontFamily, int textStyle) {
        this.path = path;
        this.fontFamily = fontFamily;
        this.textStyle = textStyle;
    }

    public String getPath() {
        return path;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public int getTextStyle() {
        return textStyle;
    }
}
