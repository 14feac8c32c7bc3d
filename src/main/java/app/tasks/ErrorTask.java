package app.tasks;

import app.callbacks3.VerifyOtpPresenter;
import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.login.fragments.FragmentVerifyOtp;
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;

/**
 * The app's merged task on a target (b), chosen by kind: 2 shows the OTP screen the generic error
 * when the resend answer could not be read.
 */
public final class ErrorTask implements Runnable {
    public final Object b;
    public final int kind;

    public ErrorTask(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void run() {
        FragmentVerifyOtp fragment = (FragmentVerifyOtp) ((VerifyOtpPresenter) b).getView();
        fragment.hideLoader();
        fragment.showMessage(DorvaVoApplication.appContext.getString(R.string.something_went_wrong), true, true);
    }
}
