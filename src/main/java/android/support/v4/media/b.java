package android.support.v4.media;

import android.util.Log;

/** The app's merged helper: logs a failure that the caller goes on from. */
public final class b {
    public static void f(Throwable throwable) {
        Log.e("CFLogger", String.valueOf(throwable.getMessage()), throwable);
    }
}
