/*
 * Handles the order-QR creation reply for the map screen. It always queues a kind-2 u_2 first. It
 * then queues an OrderCreatedAction carrying the redirect flag when the HTTP call and body both
 * succeed with data, or a kind-3 MultiTaskRunnable when the HTTP call failed.
 */
package app.geo;

import androidx.room.u_2;

import app.dispatch3.MultiTaskRunnable;
import api.callback.ResultCallback;
import com.dorvavo.app.helperPackages.utils.ResponseUtils;
import com.dorvavo.app.appUseCases.orderQRV2.models.response.OrderQrResponse;

import retrofit2.Response;

public final class OrderQrMapSuccessCallback implements ResultCallback {

    public final boolean redirectOnSuccess;
    public final MapPresenter presenter;

    public OrderQrMapSuccessCallback(final MapPresenter presenter, final boolean redirectOnSuccess) {
        this.presenter = presenter;
        this.redirectOnSuccess = redirectOnSuccess;
    }

    @Override
    public final void onResult(final Object o) {
        final Response response = (Response) o;
        presenter.runOrDefer(new u_2(presenter, 2));

        if (ResponseUtils.isSuccessful(response)) {
            // A successful HTTP reply whose body lacks the success flag or data queues nothing
            // further.
            if (((OrderQrResponse) response.body()).isSuccess() && ((OrderQrResponse) response.body()).getData() != null) {
                presenter.runOrDefer(new OrderCreatedAction(presenter, response, redirectOnSuccess));
            }
        } else {
            presenter.runOrDefer(new MultiTaskRunnable(presenter, 3));
        }
    }
}
