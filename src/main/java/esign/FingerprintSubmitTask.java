/*
 * Sends a KYC request for the fingerprint capture screen to the KYC service and turns the reply
 * into the activity's result. The environment in the activity's API params picks the production or
 * the UAT host. A reply is passed to SignErrorRunnable or SignSuccessRunnable on the UI thread,
 * depending on its error flag. A null reply instead goes directly to the activity's static error
 * result.
 */
package esign;

import androidx.collection.e_2;

import common.SessionFactory;

import com.torletec.kyc.KycRequestMarker;
import com.torletec.kyc.KycResponse;
import com.torletec.dbsekycapi.DBSFingerprintCaptureActivity;

/**
 * Submit fingerprint data to server
 */
public final class FingerprintSubmitTask implements Runnable {
    public final DBSFingerprintCaptureActivity activity;
    public final String xml;
    public final SessionFactory client;

    public FingerprintSubmitTask(
            DBSFingerprintCaptureActivity activity, String xml, String aadhaar, SessionFactory client) {
        this.activity = activity;
        this.xml = xml;
        this.client = client;
    }

    @Override
    public void run() {
        KycRequestMarker kycRequestMarker = new KycRequestMarker();
        String consent = activity.consent;

        e_2.r(xml.getBytes());
        e_2.r(activity.apiParams.getRequestXML().getBytes());

        // The transaction id passed here is the aspTxn held by the capture activity, which is the
        // same value it received in the ASP_TXN extra.
        KycResponse response = (KycResponse) client.sendRequest(
                activity,
                activity.apiParams.getEnvironment()
                        .equalsIgnoreCase("prod") ?
                        "https://esign.example/KycServer/SimpleKycDemoService" :
                        "https://uatesign.example/KycServer/SimpleKycDemoService",
                kycRequestMarker,
                activity.aspTxn,
                KycResponse.class,
                true);
        if (response != null) {
            // On error, the server's error XML is forwarded unchanged so the caller receives it as
            // it came back.
            if (response.isError()) {
                String eMsg = response.getErrXML();
                activity.runOnUiThread(new SignErrorRunnable(activity, eMsg));
            } else {
                activity.runOnUiThread(new SignSuccessRunnable(activity, response));
            }
        } else {
            // A missing reply is reported with error code "Error" and the literal message "null".
            DBSFingerprintCaptureActivity.sendErrorResult(activity, activity.aspTxn, "Error", "null");
        }
    }
}
