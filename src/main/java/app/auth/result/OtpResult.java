/*
 * Holds the outcome of an OTP request in three final fields: a success flag, the OTP value and an
 * error message.
 */
package app.auth.result;

public final class OtpResult {
    public final boolean success;
    public final String otp;
    public final String errorMessage;

    public OtpResult(boolean success, String otp, String errorMessage) {
        this.success = success;
        this.otp = otp;
        this.errorMessage = errorMessage;
    }
}
