package co.quarofen.offlineaadhaar;

import android.app.Activity;
import android.content.Intent;

/**
 * Entry of the offline Aadhaar capture: starts the capture screen for request code 616, whose
 * result carries an AadhaarData under "invoid_aadhaar_data". The capture service itself cannot be
 * had here: the screen is OfflineAadhaarActivity, a stand-in that reports nothing captured.
 */
public final class OfflineAadhaarHelper {
    private final Activity activity;
    private final Intent intent;

    private OfflineAadhaarHelper(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public static OfflineAadhaarHelper with(Activity activity, String title, String authKey, String customerId, String requestId) {
        Intent intent = new Intent(activity, OfflineAadhaarActivity.class)
                .putExtra("title", title).putExtra("auth_key", authKey)
                .putExtra("customer_id", customerId).putExtra("request_id", requestId);
        return new OfflineAadhaarHelper(activity, intent);
    }

    public OfflineAadhaarHelper prefillShareCode(String shareCode) {
        intent.putExtra("share_code", shareCode);
        return this;
    }

    public void start() {
        activity.startActivityForResult(intent, 616);
    }
}
