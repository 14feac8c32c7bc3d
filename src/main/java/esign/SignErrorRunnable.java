/*
 * Ends the fingerprint capture activity with RESULT_OK and a bundle that sets ERROR to true and
 * holds the server's error XML under ESIGN_ERROR_XML. Because the result code is OK even here,
 * callers must read the ERROR flag to detect failure.
 */
package esign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torletec.dbsekycapi.DBSFingerprintCaptureActivity;

public final class SignErrorRunnable implements Runnable {
    public final DBSFingerprintCaptureActivity activity;
    public final String errorXml;

    public SignErrorRunnable(DBSFingerprintCaptureActivity activity, String errorXml) {
        this.activity = activity;
        this.errorXml = errorXml;
    }

    @Override
    public void run() {
        Intent in_data = new Intent();
        final Bundle bundle = new Bundle();
        bundle.putBoolean("ERROR", true);
        bundle.putString("ESIGN_ERROR_XML", errorXml);
        in_data.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, in_data);
        activity.finish();
    }
}
