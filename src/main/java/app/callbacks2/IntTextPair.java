/*
 * Value pair of an int code and a text message whose equality and hash compare the message by its
 * string content. For example, a String and a StringBuilder holding the same characters make equal
 * pairs.
 */
package app.callbacks2;

import java.util.Arrays;

public final class IntTextPair {
    public final int code;
    public final CharSequence message;

    public IntTextPair(int i, CharSequence text) {
        code = i;
        message = text;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof IntTextPair)) {
            return false;
        }
        IntTextPair other = (IntTextPair) o;
        if (code != other.code) {
            return false;
        }
        // Both messages are reduced through toString(): two null messages match, and a null
        // message never matches a non-null one.
        CharSequence messageText = message;
        String text1 = null;
        String msgTextStr1 = messageText != null ? messageText.toString() : null;
        CharSequence messageText2 = other.message;
        if (messageText2 != null) {
            text1 = messageText2.toString();
        }
        if (msgTextStr1 == null && text1 == null) {
            return true;
        }
        return msgTextStr1 != null && msgTextStr1.equals(text1);
    }

    @Override
    public int hashCode() {
        Integer integer = code;
        CharSequence messageText = message;
        // Hashing the same toString form keeps hashCode consistent with equals for equal text held
        // in different CharSequence types.
        CharSequence charSequence = messageText != null ? messageText.toString() : null;
        return Arrays.hashCode(new Object[]{integer, charSequence});
    }
}
