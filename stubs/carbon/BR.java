// Stand-in for the Carbon library's data-binding ids (not served).
package carbon;

public final class BR {
    public static final int _all = 0;
    public static final int data = 1;
}
