/*
 * Observer that writes each new message into the fingerprint dialog's help text and restarts the
 * two-second timer for the dialog's X runnable on handler Q. Because the pending X is removed
 * first, a quick run of messages keeps pushing it back.
 */
package app.callbacks2;

import android.os.Handler;
import android.widget.TextView;

import androidx.biometric.FingerprintDialogFragment;
import androidx.lifecycle.Observer;

public final class FingerprintMessageObserver implements Observer {
    public final FingerprintDialogFragment fragment;

    public FingerprintMessageObserver(FingerprintDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CharSequence message = (CharSequence) obj;
        FingerprintDialogFragment dialogFragment = fragment;
        Handler handler = dialogFragment.Q;
        Runnable resetRunnable = dialogFragment.X;
        handler.removeCallbacks(resetRunnable);
        TextView helpText = dialogFragment.v0;
        // When v0 is null the text is skipped, but the timer still restarts.
        if (helpText != null) {
            helpText.setText(message);
        }
        dialogFragment.Q.postDelayed(resetRunnable, 2000L);
    }
}
