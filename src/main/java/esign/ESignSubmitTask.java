/*
 * Posts the request XML from the activity's API params to the eSign server and routes the reply
 * back through runOnUiThread. Before sending, it reads the auth mode, response URL and transaction
 * from that XML and stores them on the activity. They are stored there because the send call, the
 * error path and ESignNavigateTask all read them back later. The auth mode picks the web or the
 * biometric request processor, and the environment picks the production or the UAT host.
 */
package esign;

import android.app.Dialog;

import androidx.compose.ui.text.style.d_2;

import common.ProgressHelper;

import com.torletec.kyc.ESignResponse;
import com.torletec.dbsekycapi.ESignActivity;

/**
 * Requests an eSign session from the server.
 * On an error response the error result is sent back,
 * otherwise auth mode "1" opens the eSign web page
 * and any other auth mode opens the biometric screen.
 */
public final class ESignSubmitTask implements Runnable {
    public final ESignActivity activity;

    public ESignSubmitTask(ESignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ESignResponse signResponse;
        final String xml_string = activity.apiParams.getRequestXML();
        // These three fields must be set before sendRequest, because aspTxn is passed into the
        // request and later read by the error result and ESignNavigateTask.
        activity.pendingTxn = d_2.i(xml_string, "AuthMode");
        activity.pendingAspId = d_2.i(xml_string, "responseUrl");
        activity.aspTxn = d_2.i(xml_string, "txn");
        // Only the exact value "1" uses ESignRequestProcessor; any other auth mode, including an
        // empty one, uses ESignBioRequestProcessor.
        if (activity.pendingTxn.equals("1")) {
            signResponse = (ESignResponse) activity.signer.sendRequest(
                    activity,
                    activity.apiParams.getEnvironment().equalsIgnoreCase("prod") ?
                            "https://esign.example/KycServer/ESignRequestProcessor" :
                            "https://uatesign.example/KycServer/ESignRequestProcessor",
                    xml_string,
                    activity.aspTxn,
                    ESignResponse.class,
                    false);
        } else {
            signResponse = (ESignResponse) activity.signer.sendRequest(
                    activity,
                    activity.apiParams.getEnvironment().equalsIgnoreCase("prod") ?
                            "https://esign.example/KycServer/ESignBioRequestProcessor" :
                            "https://uatesign.example/KycServer/ESignBioRequestProcessor",
                    xml_string,
                    activity.aspTxn,
                    ESignResponse.class,
                    false);
        }

        // When sendRequest returns null, neither branch runs and nothing is posted to the UI
        // thread.
        if (signResponse != null) {
            if (signResponse.isErr()) {
                final String err = signResponse.getErrMsg();
                final String errCode = signResponse.getErrCode();
                // This branch dismisses the progress dialog itself, because ESignNavigateTask, the
                // only other place that dismisses it here, is not run on the error path.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ProgressHelper progress = ProgressHelper.getInstance();
                        Dialog dialog = progress.dialog;
                        if (dialog != null && dialog.isShowing()) {
                            progress.dialog.dismiss();
                        }
                        activity.sendErrorResult(activity.aspTxn, errCode, err);
                    }
                });
            } else {
                activity.runOnUiThread(new ESignNavigateTask(activity, signResponse));
            }
        }
    }
}
