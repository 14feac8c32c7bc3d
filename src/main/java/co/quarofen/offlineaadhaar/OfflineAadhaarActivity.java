package co.quarofen.offlineaadhaar;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the offline Aadhaar capture screen (the download of the signed XML from the
 * identity service, which cannot be had here): it closes at once with RESULT_CANCELED, so the
 * caller takes its not-captured path.
 */
public final class OfflineAadhaarActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
