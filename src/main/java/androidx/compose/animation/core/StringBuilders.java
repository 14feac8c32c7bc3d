package androidx.compose.animation.core;

public final class StringBuilders {
    /** A builder that starts with text. */
    public static StringBuilder startingWith(String text) {
        return new StringBuilder(text);
    }
}
