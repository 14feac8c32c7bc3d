/*
 * Runnable that passes a fixed error code and message to onAuthenticationError on the b object of
 * the fragment's Q view model.
 */
package app.callbacks2;

import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricViewModel;

public final class AuthErrorRunnable implements Runnable {
    public final BiometricFragment fragment;
    public final int errorCode;
    public final CharSequence errorString;

    public AuthErrorRunnable(BiometricFragment biometricFragment, int errorCode, CharSequence errorString) {
        this.fragment = biometricFragment;
        this.errorCode = errorCode;
        this.errorString = errorString;
    }

    @Override
    public final void run() {
        BiometricViewModel viewModel = this.fragment.Q;
        // b is filled with a new f_2 first when unset, so the call on the next lines never runs on
        // null.
        if (viewModel.b == null) {
            viewModel.b = new androidx.biometric.f_2();
        }
        viewModel.b.onAuthenticationError(this.errorCode, this.errorString);
    }
}
