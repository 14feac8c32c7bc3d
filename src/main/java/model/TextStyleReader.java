package model;

import java.util.List;

/** The font a style asks for: its family name, file url, weight and text styles. */
public final class TextStyleReader {
    public final String name;
    public final String url;
    public final Integer weight;
    public final List<String> styles;

    /** A style the config leaves out (null) asks for no font. */
    public TextStyleReader(TextElement style) {
        name = style == null || style.fontFamily == null ? "" : style.fontFamily;
        url = style == null || style.fontUrl == null ? "" : style.fontUrl;
        weight = style == null ? null : style.fontWeight;
        styles = style == null ? null : style.styles;
    }

    public boolean hasFont() {
        return !name.isEmpty();
    }

    public boolean hasFontFile() {
        return !url.isEmpty();
    }

    public boolean hasCustomFont() {
        return hasFont() || hasFontFile();
    }

    public boolean isValid() {
        return hasCustomFont();
    }
}
