/*
 * Callbacks to resend an OTP to a mobile number or verify an entered one.
 */
package app.sendmoney.callbacks;

public interface OtpListener {
    void onResendOtp(String mobile);

    void onVerifyOtp(String mobile, String otp);
}
