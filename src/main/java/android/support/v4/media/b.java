package android.support.v4.media;

public final class b {
    /** Reports a caught exception as androidx.activity.m_2.f does. */
    public static void f(Throwable e) {
        androidx.activity.m_2.f(e);
    }
}
