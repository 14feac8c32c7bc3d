package android.support.v4.media;

import android.util.Log;

import api.callback.ResultCallback;

/** The app's merged helper: logs a failure that the caller goes on from; as a result callback it ignores the answer. */
public final class b implements ResultCallback<Object> {
    @Override
    public void onResult(Object result) {}

    public static void f(Throwable throwable) {
        Log.e("CFLogger", String.valueOf(throwable.getMessage()), throwable);
    }
}
