package androidx.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class m_2 {
    /** A bundle holding the one value under key (strings, numbers, Parcelable or Serializable values). */
    public static Bundle c(String key, Object value) {
        return BundleKt.bundleOf(new Pair<>(key, value));
    }

    /** Reports a caught exception to the log; the caller carries on. */
    public static void f(Throwable e) {
        Log.e("Analytics", "caught exception", e);
    }
}
