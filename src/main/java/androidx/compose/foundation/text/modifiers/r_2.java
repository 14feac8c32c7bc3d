package androidx.compose.foundation.text.modifiers;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

/** String and hash helpers; an instance hands a stream's error to RxJava's global handler. */
public final class r_2 implements Consumer<Throwable> {
    @Override
    public void accept(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    /** One step of a field-by-field hash: text's hash added to hash, times multiplier. */
    public static int b(String text, int hash, int multiplier) {
        return (hash + text.hashCode()) * multiplier;
    }

    /** first followed by second. */
    public static String f(String first, String second) {
        return first + second;
    }

    /** The builder's text with value and then end appended. */
    public static String g(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }
}
