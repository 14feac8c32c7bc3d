/*
 * Result callback that picks a flow by kind. Kind 0 handles an OTP request response for an
 * OtpRequestPresenter and queues follow-ups by outcome. Any other kind relays a home-page static
 * data response to another ResultCallback. That branch forwards the same Response only when HTTP
 * succeeded and the body is not null, and logs the HTTP code otherwise.
 */
package app.callbacks3;

import androidx.room.f0_2;

import app.dispatch.ResponseRunnable;
import app.dispatch2.DispatchRunnable;
import api.response.ApiResponse;

import com.dorvavo.app.R;
import com.dorvavo.app.appUseCases.home.models.HomePageStaticDataResponse;
import com.dorvavo.app.appUseCases.home.presenters.DelegatingRunnable;
import com.dorvavo.app.appUseCases.login.fragments.FragmentRequestOtp;
import com.dorvavo.app.appUseCases.login.models.ResponseRequestOtpData;
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import api.callback.ResultCallback;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.ResponseUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;

import retrofit2.Response;

public final class ResponseCallback implements ResultCallback {
    public final int kind;
    public final Object target;

    public ResponseCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(Object response) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                OtpRequestPresenter target1 = (OtpRequestPresenter) target; Response response2 = (Response)response; 


                OtpRequestPresenter.View2 view = target1.view;
                // Queued with the view first, on every path, including ones that later throw.
                target1.runOrDefer(new f0_2(view, 1));
                try {
                    if (ResponseUtils.isSuccessful(response2)) {
                        if (((ApiResponse) response2.body()).isSuccess()) {
                            // A successful body also needs data with a non-empty uuid. Otherwise
                            // the generic message is shown directly, which needs the view to be a
                            // FragmentRequestOtp.
                            if (((ApiResponse) response2.body()).getData() != null && StringUtils2.isNotEmpty(((ResponseRequestOtpData) ((ApiResponse) response2.body()).getData()).getUuid())) {
                                target1.runOrDefer(new DispatchRunnable(target1, response2, 3));
                            } else {
                                ((FragmentRequestOtp) view).showMessage(DorvaVoApplication.appContext.getResources().getString(R.string.something_went_wrong), true, true);
                            }
                        } else {
                            target1.runOrDefer(new ResponseRunnable(target1, response2, 3));
                        }
                    } else {
                        // An HTTP failure and any exception both run DelegatingRunnable kind 1,
                        // through runNowIfResumed instead of runOrDefer.
                        HelperUtils.logException(new Throwable(new StringBuilder().append("API REQUEST OTP FAILURE : ").append(response2 != null ? Integer.valueOf(response2.code()) : "").toString()));
                        target1.runNowIfResumed(new DelegatingRunnable(target1, 1));
                    }
                } catch (Exception e) {
                    target1.runNowIfResumed(new DelegatingRunnable(target1, 1));
                }
                break;
            default:
                ResultCallback resultCallback = (ResultCallback) target; Response response3 = (Response)response; 


                if (ResponseUtils.isSuccessful(response3) && response3.body() != null) {
                    HomePageStaticDataResponse homeData = ((HomePageStaticDataResponse) response3.body());

                    // If the target callback is null, forwarding is skipped, so a successful
                    // response goes nowhere.
                    if (resultCallback != null)
                        resultCallback.onResult(response3);
                } else {
                    // Logs, for example, "API HOMEPAGEDATA FAILURE : 404", or nothing after the
                    // colon when the response is null.
                    HelperUtils.logException(new Throwable(new StringBuilder().append("API HOMEPAGEDATA FAILURE : ").append(response3 != null ? Integer.valueOf(response3.code()) : "").toString()));
                }
                break;
        }
    }
}
