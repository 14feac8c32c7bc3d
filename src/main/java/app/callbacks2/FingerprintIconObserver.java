/*
 * Observer that changes a fingerprint dialog's icon and help-text colour when a new integer state
 * arrives, then schedules the dialog's X runnable on handler Q two seconds later. Any pending X is
 * removed first, so each new state restarts the two-second delay instead of queuing another run.
 * The icon changes only for four set transitions and only when u0 is present. The stored previous
 * state Y.w moves forward only when an icon was actually loaded.
 */
package app.callbacks2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.TextView;

import androidx.biometric.FingerprintDialogFragment;
import androidx.biometric.R$drawable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

public final class FingerprintIconObserver implements Observer {
    public final FingerprintDialogFragment fragment;

    public FingerprintIconObserver(FingerprintDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer state = (Integer) obj;
        FingerprintDialogFragment dialogFragment = fragment;
        Handler handler = dialogFragment.Q;
        Runnable resetRunnable = dialogFragment.X;
        handler.removeCallbacks(resetRunnable);
        int newState = state;
        if (dialogFragment.u0 != null) {
            // Worked transitions: 0 to 1, 2 to 1 and 1 to 3 load the fingerprint icon, and 1 to 2
            // loads the error icon. Any other pair, such as 0 to 2 or 1 to 1, leaves the icon and
            // Y.w as they were.
            int previousState = dialogFragment.Y.w;
            Context context = dialogFragment.getContext();
            Drawable icon = null;
            // Without a context no drawable can be loaded, so icon stays null and Y.w keeps its
            // old value.
            if (context != null) {
                int iconRes;
                if (previousState == 0 && newState == 1) {
                    iconRes = R$drawable.fingerprint_dialog_fp_icon;
                    icon = ContextCompat.getDrawable(context, iconRes);
                } else if (previousState == 1 && newState == 2) {
                    iconRes = R$drawable.fingerprint_dialog_error;
                    icon = ContextCompat.getDrawable(context, iconRes);
                } else if (previousState == 2 && newState == 1) {
                    iconRes = R$drawable.fingerprint_dialog_fp_icon;
                    icon = ContextCompat.getDrawable(context, iconRes);
                } else if (previousState == 1 && newState == 3) {
                    iconRes = R$drawable.fingerprint_dialog_fp_icon;
                    icon = ContextCompat.getDrawable(context, iconRes);
                }
            }
            if (icon != null) {
                dialogFragment.u0.setImageDrawable(icon);
                // Only the transitions between the normal and error icons are animated.
                if ((previousState != 0 || newState != 1)
                        && (previousState == 1 && newState == 2 || previousState == 2 && newState == 1)) {
                    FingerprintDialogFragment.c_2.a(icon);
                }
                dialogFragment.Y.w = newState;
            }
        }
        int textState = state;
        TextView helpText = dialogFragment.v0;
        if (helpText != null) {
            // State 2 sets colour Z and every other state sets colour t0, whether or not the icon
            // changed.
            helpText.setTextColor(textState == 2 ? dialogFragment.Z : dialogFragment.t0);
        }
        // Posted on every call, even when u0 and v0 are both null, so X still runs two seconds
        // after the latest state.
        dialogFragment.Q.postDelayed(resetRunnable, 2000L);
    }
}
