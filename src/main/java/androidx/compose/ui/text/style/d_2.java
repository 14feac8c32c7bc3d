package androidx.compose.ui.text.style;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's merged helper: an attribute read from request XML, and whether a push template's big
 * image could not be loaded.
 */
public final class d_2 {
    /** Set when the big image of a push template failed to load; the template then hides it. */
    public static boolean a;

    /** The value of the first attribute called name in xml ({@code name="value"}), or "". */
    public static String i(String xml, String name) {
        Matcher matcher = Pattern.compile("\\b" + Pattern.quote(name) + "\\s*=\\s*\"([^\"]*)\"").matcher(xml);
        return matcher.find() ? matcher.group(1) : "";
    }
}
