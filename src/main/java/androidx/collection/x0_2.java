package androidx.collection;

import android.net.Uri;
import android.util.Log;

import com.dorvavo.app.helperPackages.networking.ApiUrls;

/**
 * The app's merged helper: debug (H) and error (I) logging, and the base URLs of the merchant
 * services (n, o, p, q, t, v, x, B); an instance is the callback of a request whose answer nobody reads.
 */
public final class x0_2 implements retrofit2.Callback {
    private static final String TAG = "DorvaVo";

    public static void H(String message) {
        Log.d(TAG, message);
    }

    public static void I(String message) {
        Log.e(TAG, message);
    }

    public static Uri n() {
        return Uri.parse(ApiUrls.getUrl("MERCHANT"));
    }

    public static Uri o() {
        return Uri.parse(ApiUrls.getUrl("MERCHANT_V2"));
    }

    public static Uri p() {
        return Uri.parse(ApiUrls.getUrl("MERCHANT_V3"));
    }

    public static Uri q() {
        return Uri.parse(ApiUrls.getUrl("DEPOSIT"));
    }

    public static Uri t() {
        return Uri.parse(ApiUrls.getUrl("KAAS"));
    }

    public static Uri v() {
        return Uri.parse(ApiUrls.getUrl("LENDING"));
    }

    public static Uri x() {
        return Uri.parse(ApiUrls.getUrl("MERCHANT_TRANSACTION"));
    }

    public static Uri B() {
        return Uri.parse(ApiUrls.getUrl("HANDSHAKE"));
    }

    @Override
    public void onResponse(retrofit2.Call call, retrofit2.Response response) {
    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable t) {
    }
}
