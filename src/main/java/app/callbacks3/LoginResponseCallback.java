/*
 * Handles a retrofit response as a ResultCallback, choosing by kind between two flows. Kind 0 is
 * OTP verification with a VerifyOtpPresenter target; any other kind is an order-status flow with
 * an OrderStatusPresenter target. Each branch checks HTTP success and then the ApiResponse body,
 * and queues one follow-up runnable on the target through runOrDefer. On a successful
 * verification, the token is saved under the "visa" preference key before DeferredAction kind 0 is
 * queued.
 */
package app.callbacks3;

import androidx.compose.material.ripple.q_2;
import androidx.fragment.app.e_2;
import androidx.room.a_2;

import app.callbacks2.DispatchingRunnable;
import app.geo.OrderStatusPresenter;
import app.geo.RunnableTask;
import api.response.ApiResponse;
import com.dorvavo.app.R;
import prefs.PreferenceStore;

import com.dorvavo.app.appUseCases.login.fragments.FragmentVerifyOtp;
import com.dorvavo.app.appUseCases.login.models.ResponseLoginData;
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.dorvavo.app.helperPackages.baseClasses.LifecycleTaskQueue;
import api.callback.ResultCallback;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.ResponseUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;

import retrofit2.Response;

public final class LoginResponseCallback implements ResultCallback {
    public final int kind;
    public final LifecycleTaskQueue target;

    public LoginResponseCallback(LifecycleTaskQueue target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(Object response) {
        Object target = this.target;
        // A kind other than 0 needs an OrderStatusPresenter target, or the cast in the default
        // branch throws.
        switch (this.kind) {
            case 0:
                VerifyOtpPresenter target1 = (VerifyOtpPresenter) target; Response response2 = (Response)response; 


                try {
                    if (ResponseUtils.isSuccessful(response2)) {
                        if (((ApiResponse) response2.body()).isSuccess() && ((ApiResponse) response2.body()).getData() != null) {
                            String visaToken = ((ResponseLoginData) ((ApiResponse) response2.body()).getData()).getToken();
                            // If the token is null or empty, nothing is stored and the generic
                            // error is shown straight on the fragment instead of through the
                            // queue.
                            if (StringUtils2.isNotEmpty(visaToken)) {
                                // The token is saved before the redirect action is queued, so it
                                // is already stored whenever that action runs.
                                PreferenceStore.getInstance().putString("visa", visaToken);
                                target1.runOrDefer(new DeferredAction(target1, response2, 0));
                            } else {
                                ((FragmentVerifyOtp) target1.getView()).showMessage(DorvaVoApplication.appContext.getResources().getString(R.string.something_went_wrong), true, true);
                            }
                        } else {
                            target1.runOrDefer(new e_2(target1, response2, 1));
                        }
                    } else {
                        // Logs the HTTP code, for example "API VERIFY OTP FAILURE : 500". A null
                        // response appends an empty string instead.
                        HelperUtils.logException(new Throwable(new StringBuilder().append("API VERIFY OTP FAILURE : ").append(response2 != null ? Integer.valueOf(response2.code()) : "").toString()));
                        target1.runOrDefer(new a_2(target1, 3));
                    }
                } catch (Exception e) {
                    // Any exception in the verification branch, such as a null body, ends here
                    // with q_2 kind 3.
                    target1.runOrDefer(new q_2(target1, 3));
                }
                break;
            default:
                LifecycleTaskQueue lifecycleTaskQueue = (OrderStatusPresenter) target;
                Response response3 = (Response) response;
                if (ResponseUtils.isSuccessful(response3)) {
                    // Queued on every successful HTTP response, before the body's success flag is
                    // checked.
                    lifecycleTaskQueue.runOrDefer(new DispatchingRunnable(lifecycleTaskQueue, 3));
                    if (((ApiResponse) response3.body()).isSuccess() && ((ApiResponse) response3.body()).getData() != null) {
                        lifecycleTaskQueue.runOrDefer(new e_2(lifecycleTaskQueue, response3, 2));
                    } else {
                        // A failed body with no error object or a blank message queues nothing
                        // beyond the DispatchingRunnable above.
                        if (((ApiResponse) response3.body()).getError() != null && StringUtils2.isNotEmpty(((ApiResponse) response3.body()).getError().getMessage())) {
                            lifecycleTaskQueue.runOrDefer(new RunnableTask(lifecycleTaskQueue, response3, 0));
                        }
                    }
                } else {
                    lifecycleTaskQueue.runOrDefer(new q_2(lifecycleTaskQueue, 5));
                }
                break;
        }
    }
}
