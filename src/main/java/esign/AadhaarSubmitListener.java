/*
 * Checks the Aadhaar/VID entry and the consent box on a BiometricActivity, then starts fingerprint
 * capture. The number is checked first and consent second, so each click shows at most one alert.
 * Only when both checks pass does the intent go out, carrying the number and the activity's API
 * params, consent text, transaction and auth mode.
 */
package esign;

import android.content.Intent;
import android.view.View;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.l_2;

import common.AlertHelper;

import com.torletec.dbsekycapi.BiometricActivity;
import com.torletec.dbsekycapi.DBSFingerprintCaptureActivity;

/**
 * Listener for Aadhaar submit button click
 */
public final class AadhaarSubmitListener implements View.OnClickListener {
    public final BiometricActivity activity;

    public AadhaarSubmitListener(BiometricActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dashes are removed before the length check, so "1234-5678-9012" becomes 12 characters
        // and passes the length test.
        String aadhaar = activity.aadhaarInput.getText().toString().replace("-", "");
        // A value is accepted only if it is exactly 12 or 16 characters long after dash removal
        // and also passes l_2.j.
        if (!((aadhaar.length() == 12 || aadhaar.length() == 16) && l_2.j(aadhaar))) {
            AlertHelper.show(activity, "Invalid Aadhaar / VID number!");
        } else if (!activity.consentCheckBox.isChecked()) {
            AlertHelper.show(activity, "Please Select Consent");
        } else {
            Intent intent = new Intent(activity, DBSFingerprintCaptureActivity.class);
            intent.putExtra("Aadhaar_No", aadhaar);
            intent.putExtra("API_PARAMS", activity.apiParams);
            intent.putExtra("CONSENT", activity.consentText);
            intent.putExtra("ASP_TXN", activity.aspTxn);
            // The consent language is fixed to ENGLISH, whatever text the activity holds.
            intent.putExtra("CONSENT_LANGUAGE", "ENGLISH");
            intent.putExtra("AUTH_MODE", activity.authMode);
            // The capture result comes back to the activity under request code 1.
            activity.startActivityForResult(intent, 1);
        }
    }
}
