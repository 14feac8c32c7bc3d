/*
 * Reports a failure to start the SMS retriever as an unsuccessful OtpResult with an empty code;
 * the exception itself is not passed on.
 */
package app.otp;

import app.auth.result.OtpResult;

import com.google.android.gms.tasks.OnFailureListener;

public final class OtpFailureListener implements OnFailureListener {
    public final SmsOtpRetriever retriever;

    public OtpFailureListener(SmsOtpRetriever smsOtpRetriever) {
        this.retriever = smsOtpRetriever;
    }

    @Override
    public final void onFailure(Exception exception) {
        this.retriever.deliverResult(new OtpResult(false, "", "Failed to initialize SMS Service."));
    }
}
