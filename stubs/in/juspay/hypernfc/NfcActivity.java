// Stand-in for Juspay HyperSDK (not served): a payment gateway; nothing is paid through it.
package in.juspay.hypernfc;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/** The SDK's card-tap screen: with no SDK it reads no card and finishes with RESULT_CANCELED. */
public class NfcActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }

    public static void t(NfcActivity activity, ImageView view) { }

    public static void u(NfcActivity activity) { }
}
