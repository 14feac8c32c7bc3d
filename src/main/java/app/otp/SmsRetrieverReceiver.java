/*
 * Only the SMS_RETRIEVED action is handled, and any other action is ignored. Missing extras or a
 * missing status produce a failure with the activity's generic error string. A timeout produces a
 * failure with its own message, and any other failed status produces no result. On success the
 * first four-digit run in the message is delivered as the code.
 */
package app.otp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import app.auth.result.OtpResult;

import com.dorvavo.app.R;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handles SMS retriever broadcasts and reports each outcome to the owner as an OtpResult.
 */
public final class SmsRetrieverReceiver extends BroadcastReceiver {
    public final SmsOtpRetriever owner;

    public SmsRetrieverReceiver(SmsOtpRetriever owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(action)) {
            BaseBundle extras = intent.getExtras();
            // Without extras there is no status to read, so the same generic error is sent as for
            // a missing status.
            if (extras != null) {
                Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
                if (status == null) {
                    String errorMessage = this.owner.activity.getString(R.string.something_went_wrong);
                    this.owner.deliverResult(new OtpResult(false, "", errorMessage));
                    return;
                }
                int statusCode = status.getStatusCode();
                // A timeout is reported; any other failed status is dropped without a result.
                if (statusCode != CommonStatusCodes.SUCCESS) {
                    if (statusCode == CommonStatusCodes.TIMEOUT) {
                        this.owner.deliverResult(new OtpResult(false, "", "Time out."));
                        return;
                    }
                    return;
                }
                String message = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                // A success without a message text delivers nothing to the owner.
                if (message != null) {
                    // The OTP is the first group of four digits in the message.
                    Matcher matcher = Pattern.compile("(\\d{4})").matcher(message);
                    // group(0) is the whole match, the same four digits as group 1. Example: "Your
                    // code is 482913" gives "4829". A message with no four digits in a row still
                    // delivers success, but with an empty code.
                    String otp = matcher.find() ? matcher.group(0) : "";
                    this.owner.deliverResult(new OtpResult(true, otp, ""));
                }
                return;
            }
            String errorMessage = this.owner.activity.getString(R.string.something_went_wrong);
            this.owner.deliverResult(new OtpResult(false, "", errorMessage));
        }
    }
}
