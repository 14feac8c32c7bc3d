/*
 * Reports a user cancel as an error result for the activity's current transaction, with error code
 * E998 and the message "Cancel".
 */
package esign;

import android.view.View;

import com.torletec.dbsekycapi.BiometricActivity;

/**
 * Listener for Cancel button click
 */
public final class CancelClickListener implements View.OnClickListener {
    public final BiometricActivity activity;

    public CancelClickListener(BiometricActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendErrorResult(activity.aspTxn, "E998", "Cancel");
    }
}
