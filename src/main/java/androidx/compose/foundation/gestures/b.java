/*
 * Static helpers for view inflation, reading a list from its end, string building and
 * class-loading errors, plus an RxJava Function. Its apply maps a Throwable to the result of
 * GetWidgetByIdsUseCase.fallbackAllWidgetsResponse. The static methods share no state and can be
 * called in any order.
 */
package androidx.compose.foundation.gestures;

import com.dorvavo.app2.appUseCases.home.presenters.GetWidgetByIdsUseCase;

public final class b implements io.reactivex.functions.Function {
    /**
     * Inflates with the context of contextView, which need not be the root the view joins.
     */
    public static android.view.View a(android.view.ViewGroup contextView, int layoutId, android.view.ViewGroup root, boolean attachToRoot) {
		return android.view.LayoutInflater.from(contextView.getContext()).inflate(layoutId, root, attachToRoot);
    }
    /**
     * Indexes from the end: with size 5, offset 1 gives index 4, the last item; offset 0 or one
     * above the size throws IndexOutOfBoundsException.
     */
    public static Object b(java.util.List list, int offsetFromEnd) {
        return list.get(list.size() - offsetFromEnd);
    }
    /**
     * Example: ("a", 1, "b", 2, "c") yields "a1b2c".
     */
    public static String c(String prefix, int mid, String suffix, int last, String end) {
        return new StringBuilder(prefix).append(mid).append(suffix).append(last).append(end).toString();
    }
    public static String d(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }
    public static String e(String prefix, Object first, String suffix, Object second) {
        // Objects are appended through String.valueOf, so a null becomes the text "null".
        return new StringBuilder(prefix).append(first).append(suffix).append(second).toString();
    }
    public static Throwable f(ClassNotFoundException e) {
        // initCause returns the new error itself, so the caller gets a NoClassDefFoundError with e
        // as its cause and must throw it.
        return new NoClassDefFoundError().initCause(e);
    }
    public static void g(Object value) {
        throw null;
    }

    @Override
    public Object apply(Object obj) {
        Throwable exception = (Throwable) obj;
        return GetWidgetByIdsUseCase.fallbackAllWidgetsResponse(exception);
    }
}
