/*
 * Collects a 12- or 16-character Aadhaar number or VID for the eSign flow and returns every
 * outcome to its caller as an Intent with an ERROR boolean and an XML string. onCreate reads the
 * KycRequest, transaction id and auth mode from the extras and fills the header views from the
 * request XML. It hands proceed and cancel clicks to AadhaarSubmitListener and
 * CancelClickListener, both built with this activity. A TextWatcher keeps the proceed button
 * disabled until the input passes the length check and l_2.j. Results for request code 1 are
 * passed on to the caller, and back presses and missing extras go out through sendErrorResult.
 */
package com.torletec.dbsekycapi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.l_2;
import androidx.compose.ui.text.style.d_2;

import com.torletec.kyc.KycRequest;
import com.google.android.material.textfield.TextInputEditText;

import base.BaseActivity;
import esign.AadhaarSubmitListener;
import esign.CancelClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class BiometricActivity extends BaseActivity {

    /**
     * Fields are public, so the listener objects constructed with this activity can read and
     * change them.
     */
    public String aspTxn;
    public TextView transcIdView,aspIdView,dateTimeView;
    public TextInputEditText  aadhaarInput;
    public CheckBox consentCheckBox;
    public TextView errorView;
    public CardView proceedButton;
    public Spinner consentSpinner;
    public KycRequest apiParams;
    public String consentText;
    public String authMode;

    /**
     * Filled in onCreate with a single entry, matching the single language offered by
     * consentSpinner.
     */
    public final ArrayList<String> consentTexts = new ArrayList<>();

    public BiometricActivity() {
        new Handler();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ekyc_dbs);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Each extra is optional here, but apiParams is dereferenced when the header is
            // filled, so API_PARAMS must be supplied.
            if (bundle.containsKey("API_PARAMS")) {
                apiParams = (KycRequest) bundle.getSerializable("API_PARAMS");
            }

            if (bundle.containsKey("ASP_TXN")) {
                aspTxn = bundle.getString("ASP_TXN");
            }

            if (bundle.containsKey("AUTH_MODE")) {
                authMode = bundle.getString("AUTH_MODE");
            }
        }
        else{
            // With no extras at all, aspTxn is still null, so string concatenation writes
            // txn="null" into the error XML; return stops before any view is looked up.
            sendErrorResult(aspTxn, "E014", "Null Data");
            return;
        }

        consentSpinner = findViewById(R.id.sp_consent);
        errorView = findViewById(R.id.error);
        aspIdView = findViewById(R.id.aspId);
        dateTimeView = findViewById(R.id.dateTime);
        transcIdView = findViewById(R.id.transcId);
        aadhaarInput = findViewById(R.id.etEkycAadhaarNo);
        consentCheckBox = findViewById(R.id.ch_consent);
        proceedButton = findViewById(R.id.btnProceed);

        CheckBox offlineCheckbox = findViewById(R.id.ch_consent);

        // The button starts disabled and blue; on this screen blue marks the disabled state and
        // colorButtonEnabled the enabled one, as the TextWatcher below switches them.
        proceedButton.setCardBackgroundColor(getResources().getColor(R.color.colorBlue));
        proceedButton.setClickable(false);
        proceedButton.setEnabled(false);
        TextView tvProceed = findViewById(R.id.tvBtnText);
        tvProceed.setTextColor(Color.WHITE);

        // The ts, aspId and txn values shown in the header each come from passing the request XML
        // and that key to d_2.i.
        String requestXml = apiParams.getRequestXML();
        String timestamp = d_2.i(requestXml, "ts");
        // Reformats yyyy-MM-dd'T'HH:mm:ss into dd MMM yyyy, HH:mm, dropping the seconds, with
        // month names in the device locale. parse(String) only needs the start of the text to
        // match, so trailing text after the seconds is ignored; a start that does not match shows
        // "Invalid Timestamp".
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault());

        String formattedDate;
        try {
            Date date = inputFormat.parse(timestamp);
            formattedDate = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            formattedDate = "Invalid Timestamp";
        }

        String aspId = d_2.i(requestXml, "aspId");
        String txn = d_2.i(requestXml, "txn");

        aspIdView.setText(aspId);
        transcIdView.setText(txn);
        dateTimeView.setText(formattedDate);

        proceedButton.setOnClickListener(new AadhaarSubmitListener(this));
        findViewById(R.id.cancel).setOnClickListener(new CancelClickListener(this));

        // Re-validates after every edit. Example: "1234" (length 4 after trim) shows the 12-or-16
        // message and disables the button; 12 or 16 characters go on to the l_2.j check; 0 or 1
        // character only clears the error text and leaves the button as it was.
        aadhaarInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            public void afterTextChanged(Editable s) {
                String aadhaarString = s.toString().trim();
                if (aadhaarString.length() > 1) {
                    if (aadhaarString.length() == 16 || aadhaarString.length() == 12) {
                        // The outer check already limits the length to 12 or 16, so this condition
                        // comes down to l_2.j returning false, which shows the validation error
                        // and keeps the button disabled.
                        if (!l_2.j(aadhaarString) && (aadhaarString.length() == 12) || (!l_2.j(aadhaarString) && (aadhaarString.length() == 16))) {
                            errorView.setText("Aadhaar number validation failed. Please recheck the entered VID or Aadhaar number");
                            proceedButton.setCardBackgroundColor(getResources().getColor(R.color.colorBlue));
                            proceedButton.setClickable(false);
                            proceedButton.setEnabled(false);
                        }
                        else {
                            errorView.setText("");
                            proceedButton.setCardBackgroundColor(getResources().getColor(R.color.colorButtonEnabled));
                            proceedButton.setClickable(true);
                            proceedButton.setEnabled(true);
                        }
                    }
                    else {
                        errorView.setText("Please enter 12 digit Aadhaar number or 16 digit VID");
                        proceedButton.setCardBackgroundColor(getResources().getColor(R.color.colorBlue));
                        proceedButton.setClickable(false);
                        proceedButton.setEnabled(false);
                    }
                    TextView tvProceed = findViewById(R.id.tvBtnText);
                    tvProceed.setTextColor(Color.WHITE);
                }
                else {
                    errorView.setText("");
                }
            }
        });

        // consentText holds the numbered consent clauses without the leading authorisation
        // sentence that the consentTexts entry carries.
        consentText="1. Use my Aadhaar / Virtual ID details (as applicable) for the purpose of eSign of documents requested using NSS eSign to authenticate my identity through the Aadhaar based e-KYC services of UIDAI.2. Authenticate my Aadhaar / Virtual ID through OTP or Biometric for authenticating my identity through the Aadhaar Authentication system for obtaining my e-KYC through Aadhaar based e-KYC services of UIDAI and use my Photo and Demographic details (Name, Gender, Date of Birth and Address) for the purpose of eSign of documents requested using NSS eSign.3. I understand that Security and confidentiality of personal identity data provided, for the purpose of Aadhaar based authentication is ensured by NSS and the data will be stored by NSS till such time as mentioned in guidelines from UIDAI from time to time.";

        consentTexts.add(" I hereby authorize Northwind Sign Services (NSS) to 1. Use my Aadhaar / Virtual ID details (as applicable) for the purpose of eSign of documents requested using NSS eSign to authenticate my identity through the Aadhaar based e-KYC services of UIDAI.2. Authenticate my Aadhaar / Virtual ID through OTP or Biometric for authenticating my identity through the Aadhaar Authentication system for obtaining my e-KYC through Aadhaar based e-KYC services of UIDAI and use my Photo and Demographic details (Name, Gender, Date of Birth and Address) for the purpose of eSign of documents requested using NSS eSign.3. I understand that Security and confidentiality of personal identity data provided, for the purpose of Aadhaar based authentication is ensured by NSS and the data will be stored by NSS till such time as mentioned in guidelines from UIDAI from time to time.");
        String[] languageNames = {"English"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, languageNames);

        consentSpinner.setAdapter(adapter);
        consentSpinner.setSelection(0);

        // Disabled again at the end so the button stays off until the TextWatcher accepts input.
        proceedButton.setEnabled(false);
        proceedButton.setClickable(false);
    }


    /**
     * Passes the child activity's outcome on to this activity's caller. Any request code other
     * than 1 ends with an error result; a code-1 result with a null intent does nothing and leaves
     * this screen open.
     */
    @Override
    public final void onActivityResult(int i, int i3, Intent intent) {
        super.onActivityResult(i, i3, intent);
        if (i != 1) {
            sendErrorResult(aspTxn, "Error-", "Null Data");
            return;
        }

        if (intent != null) {
            // ERROR defaults to false, so a child intent without that extra is passed on as a
            // success whose ESIGN_RESPONSE_XML may be null.
            boolean isError = intent.getBooleanExtra("ERROR", false);
            if (isError) {
                String errorXml = intent.getStringExtra("ESIGN_ERROR_XML");

                Intent retIntent = new Intent();
                Bundle retBundle = new Bundle();
                retBundle.putBoolean("ERROR", true);
                retBundle.putString("ESIGN_ERROR_XML", errorXml);

                retIntent.putExtras(retBundle);
                // The result code is RESULT_OK in both branches; the caller tells success from
                // failure by the ERROR extra.
                setResult(RESULT_OK, retIntent);
                finish();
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
        }
    }


    @Override
    public final void onBackPressed() {
        // Back returns an E998 "Cancel" error result and finishes, rather than just closing the
        // screen.
        sendErrorResult(aspTxn, "E998", "Cancel");
    }


    /**
     * Builds an EsignResp element with status "0", the current time as ts, the given transaction
     * as txn and a fresh random UUID as resCode, then finishes with it under ESIGN_ERROR_XML and
     * ERROR true. Example: ("T1", "E998", "Cancel") gives <EsignResp status="0" ts="..." txn="T1"
     * resCode="<uuid>" errCode="E998" errMsg="Cancel"></EsignResp>.
     */
    public final void sendErrorResult(String request, String errCode, String errMsg) {
        // build error result xml
        String format = "yyyy-MM-dd'T'HH:mm:ss";
        // No locale or zone is given, so the default locale and time zone format the timestamp,
        // and no zone suffix is written.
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
