package app.fontprovider;

import android.graphics.Typeface;

import androidx.compose.foundation.s1_2;
import androidx.core.provider.FontsContractCompat;

/**
 * Hands the font provider's answer to the app's font callback.
 */
public final class CallbackRelay extends FontsContractCompat.FontRequestCallback {
    public final s1_2 callback;

    public CallbackRelay(s1_2 callback) {
        this.callback = callback;
    }

    @Override
    public void onTypefaceRetrieved(Typeface typeface) {
        callback.u(typeface);
    }

    @Override
    public void onTypefaceRequestFailed(int reason) {
        callback.t(reason);
    }
}
