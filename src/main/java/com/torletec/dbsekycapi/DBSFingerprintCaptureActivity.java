/*
 * Runs the biometric capture step: it shows an iris, face or fingerprint prompt chosen by authMode
 * and launches ECSBioCaptureActivity with device settings for that mode. The returned PID_DATA is
 * turned into a background FingerprintSubmitTask. The task receives this activity, the cleaned PID
 * XML, an auth type derived from the request code and the shared SessionFactory instance, while a
 * non-cancelable dialog kept on the ProgressHelper singleton covers the screen. Capture failures
 * are shown as alerts and leave the screen open; the back view returns an E998 cancel result
 * through sendErrorResult.
 */
package com.torletec.dbsekycapi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.torletec.kyc.KycRequest;
import com.torletec.rdlibrary.ECSBioCaptureActivity;

import base.BaseActivity;
import esign.FingerprintSubmitTask;
import common.AlertHelper;
import common.ProgressHelper;
import common.SessionFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class DBSFingerprintCaptureActivity extends BaseActivity {

    public KycRequest apiParams;
    public String aspTxn, consent, authMode;
    public TextView descView;
    public ImageView imageView;
    public static final int NO_RESULT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fingerprint_capture_dbs);
        // get intent data
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            if (bundle.containsKey("ASP_TXN")) {
                aspTxn = bundle.getString("ASP_TXN");
            }

            if (bundle.containsKey("AUTH_MODE")) {
                authMode = bundle.getString("AUTH_MODE");
            }

            if (bundle.containsKey("Aadhaar_No")) {
                String aadhaarNo = (String) bundle.getSerializable("Aadhaar_No");
            }


            if (bundle.containsKey("API_PARAMS")) {
                apiParams = (KycRequest) bundle.getSerializable("API_PARAMS");
            }

            if (bundle.containsKey("CONSENT")) {
                consent = bundle.getString("CONSENT");
            }
        }

        descView = findViewById(R.id.authDesc);
        imageView = findViewById(R.id.authImage);

        // Needs the AUTH_MODE extra. "3" shows the iris prompt, "4" the face prompt, and any other
        // value, "2" included, the fingerprint prompt.
        if (authMode.equals("3")) {
            descView.setText("IRIS Authentication");
            imageView.setImageResource(R.drawable.eye_scanner);
        } else if (authMode.equals("4")) {
            descView.setText("FACE Authentication");
            imageView.setImageResource(R.drawable.face_scanner);
        } else {
            descView.setText("Fingerprint Authentication");
            imageView.setImageResource(R.drawable.biometric);
        }

        // The back view is the cancel path, since the system back button is ignored on this
        // screen.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendErrorResult(DBSFingerprintCaptureActivity.this, aspTxn, "E998", "Cancel");
            }
        });

        CardView proceedCardview;
        proceedCardview = findViewById(R.id.btnProceedForFingerprint);

        proceedCardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String uidaiEnv;
                // Needs the API_PARAMS extra. Example: an environment of "PROD" or "prod" gives
                // "P"; any other value, such as "staging", gives "PP".
                String env = apiParams.getEnvironment();

                if (env.equalsIgnoreCase("prod")) {
                    uidaiEnv = "P";
                } else {
                    uidaiEnv = "PP";
                }

                Intent intentFinger;
                int intentCode;

                if (authMode.equals("2")) {
                    intentFinger = new Intent(DBSFingerprintCaptureActivity.this, ECSBioCaptureActivity.class);
                    intentFinger.putExtra("OPERATION", "K");
                    intentFinger.putExtra("DEVICETYPE", "F");
                    intentFinger.putExtra("UIDAIENVIRONMENT", uidaiEnv);
                    intentFinger.putExtra("DE", false);
                    intentFinger.putExtra("LR", false);
                    intentFinger.putExtra("PFR", false);
                    intentFinger.putExtra("BTYPE", "2");
                    intentCode = 2;
                } else if (authMode.equals("3")) {
                    intentFinger = new Intent(DBSFingerprintCaptureActivity.this, ECSBioCaptureActivity.class);

                    intentFinger.putExtra("OPERATION", "K");
                    intentFinger.putExtra("DEVICETYPE", "I");
                    intentFinger.putExtra("UIDAIENVIRONMENT", uidaiEnv);
                    intentFinger.putExtra("DE", false);
                    intentFinger.putExtra("LR", false);
                    intentFinger.putExtra("PFR", false);
                    intentFinger.putExtra("BCOUNT", "1");
                    intentCode = 3;
                } else if (authMode.equals("4")) {
                    intentFinger = new Intent(DBSFingerprintCaptureActivity.this, ECSBioCaptureActivity.class);
                    intentFinger.putExtra("OPERATION", "K");
                    intentFinger.putExtra("DEVICETYPE", "FACE");
                    intentFinger.putExtra("UIDAIENVIRONMENT", uidaiEnv);
                    intentFinger.putExtra("PCOUNT", "1");
                    intentFinger.putExtra("BTYPE", "1"); //1 for Face
                    intentFinger.putExtra("DE", false);
                    intentFinger.putExtra("LR", false);
                    intentFinger.putExtra("PFR", false);
                    intentCode = 111;
                } else {
                    return;
                }
                startActivityForResult(intentFinger, intentCode);
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the three capture request codes are handled; results for any other code are
        // ignored.
        if (requestCode == 3 || requestCode == 2 || requestCode == 111) {
            if (data == null) {
                AlertHelper.show(this, "Unable to get PID_DATA");
            } else {
                try {
                    String result = data.getStringExtra("PID_DATA");
                    // When PID_DATA is absent, the capture activity's ERROR_MESSAGE extra becomes
                    // the alert text.
                    if (result == null) {
                        // error in rd service
                        AlertHelper.show(DBSFingerprintCaptureActivity.this, data.getStringExtra("ERROR_MESSAGE"));
                    } else {
                        // Closes "/ >" gaps in self-closing tags, e.g. <Resp errCode="0" / >
                        // becomes <Resp errCode="0" />, before the XML is submitted.
                        result = result.replace("/ >", "/>");
                        String authType;
                        // Request code 2 maps to "FMR,FIR", 3 to "IIR", and 111, the only other
                        // code reaching here, to "FID".
                        if (requestCode == 2)
                            authType = "FMR,FIR";
                        else if (requestCode == 3)
                            authType = "IIR";
                        else
                            authType = "FID";
                        // The dialog is stored on the shared ProgressHelper instance rather than
                        // in a local, so code outside this method can reach it; the user cannot
                        // cancel it.
                        ProgressHelper progressHelper = ProgressHelper.getInstance();
                        progressHelper.dialog = new ProgressDialog(DBSFingerprintCaptureActivity.this);
                        progressHelper.dialog.setMessage("Validating...");
                        progressHelper.dialog.setCancelable(false);
                        progressHelper.dialog.setIndeterminate(true);
                        progressHelper.dialog.show();
                        SessionFactory session = SessionFactory.getInstance();
                        // Submission runs on a new plain Thread, keeping the network work off the
                        // UI thread.
                        new Thread(new FingerprintSubmitTask(DBSFingerprintCaptureActivity.this, result, authType, session)).start();
                    }
                } catch (Exception ex) {
                    // Any exception in this block, including one from dialog or thread setup, is
                    // shown as "PID-" plus its message, which reads "PID-null" when the message is
                    // null.
                    ex.printStackTrace();
                    AlertHelper.show(DBSFingerprintCaptureActivity.this, "PID-" + ex.getMessage());
                    if (ex.getMessage() != null) {
                        ex.getMessage();
                    }
                }
            }
        }

    }

    /**
     * Empty override: the system back button does nothing on this screen.
     */
    @Override
    public final void onBackPressed() {
    }


    /**
     * Static form of the error result used by the back view: builds the same EsignResp XML as the
     * other activities, with a random UUID as resCode and the current default-locale time as ts,
     * and finishes the given activity with RESULT_OK and ERROR true.
     */
    public static void sendErrorResult(DBSFingerprintCaptureActivity DBSFingerprintCaptureActivity, String request, String errCode, String errMsg) {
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
        DBSFingerprintCaptureActivity.setResult(Activity.RESULT_OK, retIntent);
        DBSFingerprintCaptureActivity.finish();
    }
}
