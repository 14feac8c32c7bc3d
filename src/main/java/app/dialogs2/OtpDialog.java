/*
 * Shows a non-cancelable dialog anchored to the bottom of the screen, where the user enters a
 * one-time code for a transaction id, with a 60-second countdown before a resend link appears. The
 * verify and resend listeners read back the public otpField, timerText, resendButton and
 * resendTimer fields, so these fields are the state shared with them. When the timer finishes, it
 * swaps timerText for resendButton. A resend click swaps them back and restarts the timer, and
 * onStop and onStart pause and restart it.
 */
package app.dialogs2;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.lifecycle.ThemeResources;
import app.sendmoney.callbacks.OtpListener;
import lazy.LazyValue;
import common.MainThreadPoster;

import com.dorvavo.app.R;
import com.dorvavo.app.helperPackages.baseClasses.AmountTextWatcher;
import com.dorvavo.app.helperPackages.utils.MerchantInfo;

import java.util.Locale;

public class OtpDialog extends Dialog {

    public final LazyValue<EditText> otpField = LazyValue.of(()->findViewById(R.id.et_otp));
    public final TextView timerText;
    public final TextView resendButton;
    /**
     * Created on the first get(); the constructor, onStart, onStop and the resend listener all act
     * on this one instance, so a restart resets it rather than starting a second timer.
     */
    public final LazyValue<CountDownTimer> resendTimer = LazyValue.of(()-> new OtpCountDownTimer(OtpDialog.this));

    public static final int defaultMode = 0;

    /*
     * OTP verification dialog, takes OtpListener implementation for callbacks
     * It uses OtpListener methods to verify or regenerate OTP
     */
    public OtpDialog(Context context, final String bpTransactionId, final OtpListener iOtp) {
        super(context);
        setContentView(R.layout.dialog_otp);
        setCancelable(false);

        final String message;
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        final Window window = getWindow();
        synchronized (MainThreadPoster.class) {
            if (window != null) {
                final WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                window.setBackgroundDrawable(ThemeResources.DrawableCompat.getDrawable(getContext(), R.drawable.dialog_background_with_corners));
                window.setAttributes(attributes);
            }
        }

        String name = MerchantInfo.getName();
        message =
                String.format(getContext().getString(R.string.verification_code_message), name);

        ((TextView) findViewById(R.id.tv_message)).setText(message);
        Button verifyButton = findViewById(R.id.verify_otp_btn);
        // defaultMode 0 selects the OTP branch of the shared listener, which reads the code from
        // otpField on click.
        verifyButton.setOnClickListener(new OtpVerifyClickListener(OtpDialog.this, iOtp, bpTransactionId,defaultMode));
        timerText = findViewById(R.id.otp_expire_in);
        resendButton = findViewById(R.id.otp_resend);
        resendButton.setOnClickListener(new OtpResendClickListener(OtpDialog.this, iOtp, bpTransactionId,defaultMode));

        // The verify button is enabled while the field holds a code.
        otpField.get().addTextChangedListener(new AmountTextWatcher(text -> verifyButton.setEnabled(!text.isEmpty())));
        resendTimer.get().start();
    }

    @Override
    public void onBackPressed() {
        // Back closes the dialog even though it is set non-cancelable.
        dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts only while the countdown is still showing; once it has finished and the resend
        // link is visible, the timer stays idle. A restart begins again from the full 60 seconds,
        // not from where onStop cut it off.
        if (timerText.getVisibility() == View.VISIBLE) {
            resendTimer.get().cancel();
            resendTimer.get().start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        resendTimer.get().cancel();
    }

    public static final class OtpCountDownTimer extends CountDownTimer {
        public final OtpDialog dialog;

        public OtpCountDownTimer(OtpDialog otpDialog) {
            super(60000, 1000);
            dialog = otpDialog;
        }

        @Override
        public void onFinish() {
            dialog.resendButton.setVisibility(View.VISIBLE);
            dialog.timerText.setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, zero-padded: 45000 ms gives 00:45 and 5000 ms gives 00:05,
            // and the fixed 00 minutes suits the 60-second total.
            String text = String.format(Locale.ENGLISH, "00:%02d", millisUntilFinished / 1000);
            dialog.timerText.setText(text);
        }
    }

}
