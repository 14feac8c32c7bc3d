/*
 * Handles the response to a VerifyOtpPresenter call. It queues m_2 on the view first, then exactly
 * one follow-up by outcome: g0_2 when both HTTP and body succeed, t when the body fails, and u_2
 * when HTTP fails. An exception instead runs ErrorTask kind 2 through runNowIfResumed.
 */
package app.callbacks3;

import androidx.activity.g0_2;
import androidx.fragment.app.m_2;
import androidx.room.t;
import androidx.room.u_2;

import api.response.ApiResponse;
import app.tasks.ErrorTask;

import api.callback.ResultCallback;
import com.dorvavo.app.helperPackages.utils.ResponseUtils;

import retrofit2.Response;

public final class OtpResponseCallback implements ResultCallback {
    public final VerifyOtpPresenter presenter;

    public OtpResponseCallback(VerifyOtpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(Object response2) {
        
        VerifyOtpPresenter target1 = presenter; Response response = (Response)response2; 


        VerifyOtpPresenter.VerifyOtpView mView = target1.getView();
        // Queued before any check, so it is queued even when a later step throws.
        target1.runOrDefer(new m_2(mView, 1));
        try {
            if (ResponseUtils.isSuccessful(response)) {
                if (((ApiResponse) response.body()).isSuccess()) {
                    target1.runOrDefer(new g0_2(target1, 2));
                } else {
                    target1.runOrDefer(new t(target1, 1));
                }
            } else {
                target1.runOrDefer(new u_2(target1, 1));
            }
        } catch (Exception e) {
            target1.runNowIfResumed(new ErrorTask(target1, 2));
        }
    }
}
