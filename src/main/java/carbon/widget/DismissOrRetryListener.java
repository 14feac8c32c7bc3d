package carbon.widget;

import android.app.Dialog;
import android.view.View;

import com.dorvavo.app.appUseCases.login.activities.ActivityLogin;
import com.dorvavo.app.appUseCases.login.fragments.FragmentVerifyOtp;
import com.dorvavo.app.helperPackages.helperViews.LoaderView;

/**
 * The app's merged listener on a target (b), by kind: a click on 3 (the add-agent dialog's close
 * control) or 7 (a floating campaign's close icon) dismisses that dialog; a retry on 3 (the OTP
 * check's loader) sends the entered OTP again.
 */
public final class DismissOrRetryListener implements View.OnClickListener, LoaderView.RetryListener {
    public final Object b;
    public final int kind;

    public DismissOrRetryListener(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((Dialog) b).dismiss();
    }

    @Override
    public void onRetry() {
        FragmentVerifyOtp fragment = (FragmentVerifyOtp) b;
        fragment.presenter.verifyOtp2(ActivityLogin.PHONE_NUMBER, fragment.otpCode, ActivityLogin.UUID);
    }
}
