package androidx.biometric;

/**
 * The app's observers of the prompt fragment's pending flags, through the fragment's own
 * package-private steps: each does its step once and clears the flag.
 */
public final class BiometricFragmentCalls {
    /** The fingerprint dialog was cancelled: the authentication ends as cancelled by the user, and the prompt goes. */
    public static void onFingerprintDialogCancelled(BiometricFragment fragment) {
        fragment.cancelAuthentication(BiometricFragment.CANCELED_FROM_USER);
        fragment.dismiss();
        fragment.mViewModel.setFingerprintDialogCancelPending(false);
    }

    /** An attempt failed: the dialog says so and the client's callback is told. */
    public static void onAuthenticationFailed(BiometricFragment fragment) {
        fragment.onAuthenticationFailed();
        fragment.mViewModel.setAuthenticationFailurePending(false);
    }
}
