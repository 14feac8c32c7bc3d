/*
 * Handles the order-status reply. It first queues a kind-2 l_2, then a kind-2 ResponseRunnable
 * with the response on HTTP success. On failure it either calls qrOrderCanceledSuccessfully(false,
 * "") and queues a RunnableTask, or shows a generic message.
 */
package app.geo;

import androidx.activity.l_2;

import app.dispatch.ResponseRunnable;
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrStatus;
import api.callback.ResultCallback;
import com.dorvavo.app.helperPackages.utils.ResponseUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import api.response.ApiResponse;

import retrofit2.Response;

import app.views.StatusView;

public final class OrderStatusSuccessCallback implements ResultCallback {

    public final OrderStatusPresenter presenter;

    public OrderStatusSuccessCallback(final OrderStatusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(final Object o) {
        final Response response = (Response) o;
        presenter.runOrDefer(new l_2(presenter, 2));
        StatusView view = presenter.view;

        if (ResponseUtils.isSuccessful(response)) {
            presenter.runOrDefer(new ResponseRunnable(presenter, response, 2));
        } else {
            // A 404 with a body carries the error of an order that no longer exists
            boolean isNotFound = response != null && response.code() == 404 && response.body() != null;
            // This branch needs a 404 with a body whose error has a valid message; a 500, or a 404
            // without such a message, falls to the generic text. These fragment calls run at once,
            // not through runOrDefer.
            if (isNotFound && ((ApiResponse) response.body()).getError() != null
                    && StringUtils2.isValidText(((ApiResponse) response.body()).getError().getMessage())) {
                ((FragmentOrderQrStatus) view).qrOrderCanceledSuccessfully(false, "");
                presenter.runOrDefer(new RunnableTask(presenter, response, 0));
            } else {
                ((FragmentOrderQrStatus) view).showMessage("Something went wrong", true, true);
            }
        }
    }
}
