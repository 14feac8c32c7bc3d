/*
 * Static StringBuilder helpers and a five-value caller, plus an ErrorCallback whose
 * onErrorResponse does nothing with the error it gets.
 */
package androidx.compose.runtime;

public final class r1_2 implements com.dorvavo.app.helperPackages.networking.ErrorCallback {
    public static String a(androidx.recyclerview.widget.RecyclerView rv, StringBuilder sb) {
        // Appends to the caller's builder, so sb keeps the label afterwards; the return is its
        // whole content.
        sb.append(rv.exceptionLabel());
        return sb.toString();
    }
    /**
     * Example: sb holding "id=", str "7" and c ';' yields "id=7;".
     */
    public static String b(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }
    /**
     * Calls x0_2.a once per argument, from first to fifth.
     */
    public static void c(int first, int second, int third, int fourth, int fifth) {
        androidx.collection.x0_2.a(first);
        androidx.collection.x0_2.a(second);
        androidx.collection.x0_2.a(third);
        androidx.collection.x0_2.a(fourth);
        androidx.collection.x0_2.a(fifth);
    }

    @Override
    public void onErrorResponse(Throwable t) {
    }
}
