package androidx.collection;

import java.util.HashMap;

public final class d_2 {
    /** text followed by value. */
    public static String e(String text, Object value) {
        return text + value;
    }

    /** A builder holding first then second, for more to be appended. */
    public static StringBuilder h(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /** A mutable map that starts with the one entry key to value. */
    public static HashMap<String, String> i(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
