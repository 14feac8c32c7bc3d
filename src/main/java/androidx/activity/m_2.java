package androidx.activity;

import android.os.Bundle;
import android.util.Log;

/** The app's merged helper: a one-entry bundle, and a failure logged before the caller goes on. */
public final class m_2 {
    public static Bundle c(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static void f(Throwable throwable) {
        Log.e("Analytics", String.valueOf(throwable.getMessage()), throwable);
    }
}
