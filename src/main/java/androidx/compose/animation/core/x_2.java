package androidx.compose.animation.core;

public final class x_2 {
    /** A builder that starts with text. */
    public static StringBuilder h(String text) {
        return new StringBuilder(text);
    }
}
