/*
 * Starts the eSign submission as soon as it is created and passes the outcome on to its caller.
 * With extras present it reads API_PARAMS, shows a non-cancelable dialog kept on the
 * ProgressHelper singleton, and runs ESignSubmitTask on a new thread with this activity, whose
 * apiParams and signer fields are public. Child results come back through onActivityResult and
 * leave as an Intent carrying an ERROR flag. Back presses and missing extras produce an error XML
 * from sendErrorResult.
 */
package com.torletec.dbsekycapi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.torletec.kyc.KycRequest;

import base.BaseActivity;
import common.ProgressHelper;
import common.SessionFactory;
import esign.ESignSubmitTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class ESignActivity extends BaseActivity {

    public KycRequest apiParams;
    public SessionFactory signer;
    public String pendingTxn;
    public String pendingAspId;
    public String aspTxn;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_esign_layout);

        // get intent data
        Bundle bundle = getIntent().getExtras();
        // signer is set from the SessionFactory singleton before the task thread starts.
        signer = SessionFactory.getInstance();

        // With no extras nothing is started and an E014 error result is returned at once; aspTxn
        // is not read from the extras in this class, so the XML shows txn="null" unless the field
        // was set from outside.
        if (bundle != null) {

            if (bundle.containsKey("API_PARAMS")) {
                apiParams = (KycRequest) bundle.getSerializable("API_PARAMS");
            }

            ProgressHelper progressHelper = ProgressHelper.getInstance();
            progressHelper.dialog = new ProgressDialog(ESignActivity.this);
            progressHelper.dialog.setMessage("Please wait...");
            progressHelper.dialog.setCancelable(false);
            progressHelper.dialog.setIndeterminate(true);
            progressHelper.dialog.show();
            new Thread(new ESignSubmitTask(ESignActivity.this)).start();

        } else {
            // missing required data
            sendErrorResult(aspTxn, "E014", "Null Data");
        }


    }


    @Override
    public final void onActivityResult(int i, int i3, Intent intent) {
        super.onActivityResult(i, i3, intent);
        // Request code 1 passes on the child's ERROR flag and its error or response XML unchanged;
        // a null intent turns into an error result.
        if (i == 1) {
            if (intent != null) {
                boolean isError = intent.getBooleanExtra("ERROR", false);
                if (isError) {
                    String errorXml = intent.getStringExtra("ESIGN_ERROR_XML");

                    Intent retIntent = new Intent();
                    Bundle retBundle = new Bundle();
                    retBundle.putBoolean("ERROR", true);
                    retBundle.putString("ESIGN_ERROR_XML", errorXml);

                    retIntent.putExtras(retBundle);
                    setResult(RESULT_OK, retIntent);
                    finish();
                    return;
                } else {
                    String responseXml = intent.getStringExtra("ESIGN_RESPONSE_XML");

                    Intent retIntent = new Intent();
                    Bundle retBundle = new Bundle();
                    retBundle.putBoolean("ERROR", false);
                    retBundle.putSerializable("ESIGN_RESPONSE_XML", responseXml);

                    retIntent.putExtras(retBundle);
                    setResult(RESULT_OK, retIntent);
                    finish();
                }
            } else {
                sendErrorResult(aspTxn, "Error-", "Null Data");
            }

        }if (i == 7){
            Intent retIntent = new Intent();
            Bundle retBundle = new Bundle();
            retBundle.putBoolean("ERROR", false);

            retIntent.putExtras(retBundle);
            setResult(RESULT_OK, retIntent);
            finish();
        }else {
            sendErrorResult(aspTxn, "Error-", "Null Data");
        }
    }


    @Override
    public final void onBackPressed() {
        // Back returns an E998 "Cancel" error result rather than just closing.
        sendErrorResult(aspTxn, "E998", "Cancel");
    }


    /**
     * Same EsignResp error XML as the other activities: status "0", current time as ts, the given
     * transaction as txn and a random UUID as resCode, returned with RESULT_OK and ERROR true.
     */
    public final void sendErrorResult(String request, String errCode, String errMsg) {
        // build error result xml
        String format = "yyyy-MM-dd'T'HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String ref = UUID.randomUUID().toString();

        String errResp = new StringBuilder()
                .append("<EsignResp status=\"" + "0" + "\"")
                .append(" ts=\"" + sdf.format(new Date()) + "\"")
                .append(" txn=\"" + request + "\"")
                .append(" resCode=\"" + ref + "\"")
                .append(" errCode=\"" + errCode + "\"")
                .append(" errMsg=\"" + errMsg + "\"")
                .append("></EsignResp>")
                .toString();

        Intent retIntent = new Intent();
        Bundle retBundle = new Bundle();
        retBundle.putBoolean("ERROR", true);
        retBundle.putString("ESIGN_ERROR_XML", errResp);

        retIntent.putExtras(retBundle);
        setResult(RESULT_OK, retIntent);
        finish();
    }
}
