package androidx.compose.foundation;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.UUID;

/**
 * The app's merged helper: sequence numbers for the UPI SDK's requests (k), the connectivity check
 * (r), and the base of the font-provider callbacks (t, u).
 */
public class s1_2 {

    /** A new request sequence number: 32 hex digits, unique per call. */
    public static String k() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Whether the device has a connected network. */
    @SuppressWarnings("deprecation")
    public static boolean r(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A font request failed with this reason code. */
    public void t(int reason) {
    }

    /** A font request gave this typeface. */
    public void u(Typeface typeface) {
    }
}
