/*
 * Click handler shared by two screens and selected by caseIndex. Index 0 resends an OTP from an
 * OtpDialog, and any other index forwards a survey option click. Whatever the constructor's
 * parameter names say, its second and third arguments become callbackRef and data, and the casts
 * in onClick decide their types.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.sendmoney.callbacks.OtpListener;

import com.ixlatro.androidSDK.networking.models.survey.Datum;
import com.ixlatro.androidSDK.viewCrawler.surveyForms.SurveyFormDialog;

public final class OtpResendClickListener implements View.OnClickListener {

    public final KeyEvent.Callback viewRef;   // OtpDialog or TextView
    public final Object callbackRef;      // OtpListener or Dialog
    public final Object data;         // transaction id or Datum
    public final int caseIndex;

    public OtpResendClickListener(KeyEvent.Callback surveyFormDialog, Object text, Object alertDialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewRef = surveyFormDialog;
        this.callbackRef = text;
        this.data = alertDialog;
    }

    @Override
    public void onClick(View v) {
        switch (caseIndex) {
            case 0: {
                OtpDialog dialog = (OtpDialog) viewRef;
                OtpListener listener = (OtpListener) callbackRef;
                String text = (String) data;
                // The timer text is shown before the timer restarts so its ticks are visible, and
                // the resend link stays hidden until OtpCountDownTimer.onFinish shows it again.
                dialog.timerText.setVisibility(View.VISIBLE);
                dialog.resendButton.setVisibility(View.GONE);
                listener.onResendOtp(text);
                dialog.resendTimer.get().start();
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
