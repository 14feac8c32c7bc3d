/*
 * Runs on the UI thread after ESignSubmitTask gets a non-error eSign response. It first dismisses
 * the shared progress dialog. It then chooses the next screen from the auth mode stored in
 * pendingTxn. Mode "1" opens WebViewActivity with the response's eSign URL and the stored response
 * URL, under request code 7. Any other mode opens BiometricActivity with the API params, the
 * transaction and the mode, under request code 1.
 */
package esign;

import android.app.Dialog;
import android.content.Intent;

import common.ProgressHelper;

import com.torletec.kyc.ESignResponse;
import com.torletec.dbsekycapi.BiometricActivity;
import com.torletec.dbsekycapi.ESignActivity;
import com.torletec.dbsekycapi.WebViewActivity;

public final class ESignNavigateTask implements Runnable {
    public final ESignActivity activity;
    public final ESignResponse response;

    public ESignNavigateTask(ESignActivity activity, ESignResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void run() {
        ProgressHelper progress = ProgressHelper.getInstance();
        Dialog dialog = progress.dialog;
        // The null check covers the case where no progress dialog was ever created.
        if (dialog != null && dialog.isShowing()) {
            progress.dialog.dismiss();
        }
        final Intent intent;
        final int requestCode;

        // pendingTxn holds the AuthMode value that ESignSubmitTask read from the request XML, so
        // "1" selects the web flow.
        if (activity.pendingTxn.equals("1")) {
            intent = new Intent(activity, WebViewActivity.class);
            // pendingAspId holds the "responseUrl" value that ESignSubmitTask read from the
            // request XML.
            intent.putExtra("TRACE_URL", activity.pendingAspId);
            intent.putExtra("ESIGN_URL", response.getEsignUrl());
            response.getEsignUrl();
            requestCode = 7;
        } else {
            intent = new Intent(activity, BiometricActivity.class);
            intent.putExtra("API_PARAMS", activity.apiParams);
            intent.putExtra("ASP_TXN", activity.aspTxn);
            intent.putExtra("AUTH_MODE", activity.pendingTxn);
            requestCode = 1;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
