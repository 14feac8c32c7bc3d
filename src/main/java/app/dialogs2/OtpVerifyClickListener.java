/*
 * Click handler selected by caseIndex: index 0 submits the code typed in an OtpDialog together
 * with the transaction id, and any other index forwards a survey option click, using the same
 * argument order as the resend listener.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.sendmoney.callbacks.OtpListener;

import com.ixlatro.androidSDK.networking.models.survey.Datum;
import com.ixlatro.androidSDK.viewCrawler.surveyForms.SurveyFormDialog;

public final class OtpVerifyClickListener implements View.OnClickListener {

    public final KeyEvent.Callback viewRef;
    public final Object callbackRef;
    public final Object data;
    public final int caseIndex;

    public OtpVerifyClickListener(KeyEvent.Callback viewRef, Object callListener, Object text, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewRef = viewRef;
        this.callbackRef = callListener;
        this.data = text;
    }

    @Override
    public void onClick(View v) {
        switch (caseIndex) {
            case 0: {
                OtpDialog dialog = (OtpDialog) viewRef;
                OtpListener listener = (OtpListener) callbackRef;
                String text = (String) data;
                // Dismissing first stops the dialog, whose onStop cancels the resend timer; the
                // EditText still holds its text, so reading it afterwards still yields the entered
                // code.
                dialog.dismiss();
                listener.onVerifyOtp(text, dialog.otpField.get().getText().toString());
                break;
            }
            default: {
                TextView dialogButton = (TextView) viewRef;
                Dialog alertDialog = (Dialog) callbackRef;
                Datum eventData = (Datum) data;
                SurveyFormDialog.onOptionClick(dialogButton, alertDialog, eventData, v);
                break;
            }
        }
    }
}
