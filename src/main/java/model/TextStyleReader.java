package model;

import java.util.List;

/** The font a style asks for: its family name, file url, weight and text styles. */
public final class TextStyleReader {
    public final String name;
    public final String url;
    public final Integer weight;
    public final List<String> styles;

    public TextStyleReader(TextElement style) {
        name = style.fontFamily == null ? "" : style.fontFamily;
        url = style.fontUrl == null ? "" : style.fontUrl;
        weight = style.fontWeight;
        styles = style.styles;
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
