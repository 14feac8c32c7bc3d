package actions;

import androidx.collection.x0_2;

import com.dorvavo.app.appUseCases.home.presenters.DelegatingRunnable;
import com.dorvavo.app.appUseCases.login.activities.ActivityLogin;
import com.dorvavo.app.appUseCases.login.api.LoginApi;
import com.dorvavo.app.appUseCases.login.fragments.FragmentRequestOtp;
import com.dorvavo.app.helperPackages.networking.ErrorCallback;
import com.dorvavo.app.helperPackages.networking.NetworkUtils;
import com.dorvavo.app.helperPackages.networking.RetrofitFactory;

import java.util.HashMap;

import app.callbacks3.OtpRequestPresenter;
import app.callbacks3.ResponseCallback;

/**
 * A click of the sign-in screens, picked by kind. Kind 3 is the request-OTP screen's continue:
 * the OTP is asked for the typed number, and ResponseCallback takes the answer.
 */
public final class ClickAction implements Runnable {
    public final Object target;
    public final int kind;

    public ClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            FragmentRequestOtp fragment = (FragmentRequestOtp) target;
            OtpRequestPresenter presenter = fragment.presenter;
            fragment.recordEvent("login_request_otp_clicked");
            fragment.showLoader(null, "only_loader");
            // Kept for the OTP check, which sends this number with the OTP.
            ActivityLogin.PHONE_NUMBER = fragment.phoneNumber;
            HashMap<String, String> params = new HashMap<>();
            // The number goes with the 91 prefix, as the login request sends it.
            params.put("mobile", "91" + fragment.phoneNumber);
            ErrorCallback<Object> onError = error -> presenter.runNowIfResumed(new DelegatingRunnable(presenter, 1));
            NetworkUtils.INSTANCE.enqueueWithListener(
                    RetrofitFactory.buildRetrofit(x0_2.o().toString(), false).create(LoginApi.class).requestOtp(params),
                    new ResponseCallback(presenter, 0), onError);
        }
    }
}
