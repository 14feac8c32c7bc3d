/*
 * Shows the given message as a short toast when called, and returns null so it fits
 * Callable<Void>. call() must run on a thread with a Looper, usually the main thread, because
 * Toast requires one.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.concurrent.Callable;

public final class ToastTask implements Callable<Void> {
    public final String message;
    public final Context context;

    public ToastTask(final String message, final Context context) {
        this.message = message;
        this.context = context;
    }

    @Override
    public Void call() throws Exception {
        // TextUtils.isEmpty treats both null and "" as empty, so neither one shows a toast.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        return null;
    }
}
