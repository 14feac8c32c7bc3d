/*
 * One ResultCallback serving two presenters, picked by kind. For 0 the target is a
 * ReferralPresenter: a body whose response text is "success" sets the shared MerchantInfo status
 * to "1" and dismisses the view, while anything else shows an alert or the generic error. For any
 * other kind the target is an AgentPresenter, and every UI step goes through runOrDefer. On full
 * success it switches which splash activity component is enabled, clears the user session and logs
 * out of Branch.
 */
package app.networking.callbacks;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.g0_2;

import androidx.compose.material.ripple.q_2;

import app.agent.AgentPresenter;

import api.response.ApiResponse;

import app.geo.DeferredAction;

import com.dorvavo.app.appUseCases.home.presenters.HomeTaskRunnable;
import com.dorvavo.app.appUseCases.garroro.models.ResponseGarroRo;
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import api.callback.ResultCallback;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.MerchantInfo;
import com.dorvavo.app.helperPackages.utils.ResponseUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.dorvavo.app.helperPackages.utils.UserSessionHelper;
import com.dorvavo.app2.R;

import io.branch.referral.Branch;

import retrofit2.Response;

public final class ResponseDispatcher implements ResultCallback {
    /**
     * 0 selects the referral branch and every other value selects the agent branch; target must
     * have the matching presenter type, or the cast throws.
     */
    public final int kind;
    public final Object target;

    public ResponseDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(Object result) {
        switch (kind) {
            case 0: {
                ReferralPresenter presenter = (ReferralPresenter) target;
                Response value = (Response) result;

                presenter.view.hideLoader();

                try {
                    // Passing ResponseUtils.isSuccessful is not enough. A body whose response text
                    // fails StringUtils2.isValidText, or is not exactly "success", still goes to
                    // the message path.
                    if (ResponseUtils.isSuccessful(value)) {
                        if (!StringUtils2.isValidText(((ResponseGarroRo) value.body()).getResponse()) ||
                                !((ResponseGarroRo) value.body()).getResponse().equals("success")) {
                            // Shows the body's alert if isValidText accepts it, otherwise the
                            // fixed fallback text.
                            presenter.view.showMessage(presenter.rootView, StringUtils2.
                                    isValidText(((ResponseGarroRo) value.body()).getAlertmsg()) ? ((ResponseGarroRo) value.body()).
                                    getAlertmsg() : "Something went wrong", true);
                            return;
                        }
                        // The singleton is updated before the dismiss, so anything that reads it
                        // after dismissal sees "1".
                        MerchantInfo.getInstance().status = "1";
                        presenter.view.onDismiss();

                        return;
                    }

                    // Reached only when isSuccessful fails. The logged text ends with the HTTP
                    // code, or with nothing when value is null, and the user sees the generic
                    // error.
                    HelperUtils.logException(new Throwable("API LINK QR FAILURE : " + (value != null ? value.code() : "")));
                    presenter.view.showMessage(presenter.rootView, presenter.rootView.getResources().getString(R.string.oops_something_went_wrong), true);
                } catch (Exception e) {
                    // Failures from the casts or the view calls end as a shown message instead of
                    // escaping the callback.
                    presenter.view.showMessage(presenter.rootView, e.getMessage(), true);
                }

                return;
            }

            default: {
                AgentPresenter presenter = (AgentPresenter) target;
                Response response = (Response) result;

                // Queued for every response, before success is checked.
                presenter.runOrDefer(new q_2(presenter, 6));

                if (ResponseUtils.isSuccessful(response)) {
                    // A null body or isSuccess() false is handed to HomeTaskRunnable with the
                    // response, and nothing else runs.
                    if (response.body() == null || !((ApiResponse) response.body()).isSuccess()) {
                        presenter.runOrDefer(new HomeTaskRunnable(presenter, response, 1));
                        return;
                    }

                    try {
                        Context context = DorvaVoApplication.appContext;
                        if (context != null) {
                            PackageManager packageManager = context.getPackageManager();
                            if (packageManager != null) {
                                // ActivitySplashClub is disabled and ActivitySplashMain enabled;
                                // DONT_KILL_APP keeps the process running through the change. Any
                                // Throwable here is only logged, so the session is still cleared
                                // afterwards.
                                packageManager.setComponentEnabledSetting(
                                        new ComponentName(DorvaVoApplication.appContext,
                                                "com.dorvavo.app.appUseCases.splash.activities.ActivitySplashClub"),
                                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP
                                );
                                packageManager.setComponentEnabledSetting(
                                        new ComponentName(DorvaVoApplication.appContext,
                                                "com.dorvavo.app.appUseCases.splash.activities.ActivitySplashMain"),
                                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
                                );
                            }
                        }
                    } catch (Throwable t) {
                        HelperUtils.logException(t);
                    }

                    // Runs only on the full-success path, after the component switch has been
                    // attempted.
                    UserSessionHelper.clearSession();

                    // Branch's session is ended too (its own logout request, sent when it can be).
                    Branch.getInstance().logout();

                    // Queued last, after the local session and the Branch session have been ended.
                    presenter.runOrDefer(new DeferredAction(presenter, 4));

                    return;
                }

                // Path for responses that fail ResponseUtils.isSuccessful.
                presenter.runOrDefer(new g0_2(presenter, 4));

                return;
            }
        }
    }
}
