package androidx.collection;

import android.util.Log;

/** The app's merged helper: debug (H) and error (I) logging. */
public final class x0_2 {
    private static final String TAG = "DorvaVo";

    public static void H(String message) {
        Log.d(TAG, message);
    }

    public static void I(String message) {
        Log.e(TAG, message);
    }
}
