/*
 * Ends the fingerprint capture activity after a successful KYC reply. It dismisses the shared
 * progress dialog, decodes the Base64 signed XML in the response into a UTF-8 string, and returns
 * it under ESIGN_RESPONSE_XML with RESULT_OK.
 */
package esign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import common.ProgressHelper;

import androidx.activity.m_2;

import com.torletec.kyc.KycResponse;
import com.torletec.dbsekycapi.DBSFingerprintCaptureActivity;

import java.nio.charset.StandardCharsets;

public final class SignSuccessRunnable implements Runnable {
    public final DBSFingerprintCaptureActivity activity;
    public final KycResponse response;

    public SignSuccessRunnable(DBSFingerprintCaptureActivity activity, KycResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void run() {
        ProgressHelper progress = ProgressHelper.getInstance();
        Dialog dialog = progress.dialog;
        if (dialog != null && dialog.isShowing()) {
            progress.dialog.dismiss();
        }
        // Base64.decode throws IllegalArgumentException on badly padded input, so a malformed
        // payload fails here before any result is set.
        String data = response.getESIGN_XML();
        // The signed response arrives Base64 encoded
        String xml = new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
        Intent in_data = new Intent();
        Bundle bundle = m_2.c("ESIGN_RESPONSE_XML", xml);
        // FingerprintSubmitTask posts this runnable only when isError() was false, so this flag is
        // false in that flow.
        bundle.putBoolean("ERROR", response.isError());
        in_data.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK, in_data);
        activity.finish();
    }
}
