package app.auth.result;

/**
 * Immutable holder for an OTP outcome: a success flag, the code and an error text.
 */
public final class OtpResult2 {
    public final boolean success;
    public final String otp;
    public final String errorMessage;

    public OtpResult2(boolean success, String otp, String errorMessage) {
        this.success = success;
        this.otp = otp;
        this.errorMessage = errorMessage;
    }
}
