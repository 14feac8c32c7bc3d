package app.tasks;

import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrStatus;

import api.response.ApiResponse2;
import app.geo.OrderStatusPresenter;
import retrofit2.Response;

/** Tells the order-status screen that its QR order was cancelled, with the server's message (app.geo.OrderStatusSuccessCallback). */
public final class ResponseRunnable implements Runnable {
    public final OrderStatusPresenter presenter;
    public final Response<?> response;
    public final int kind;

    public ResponseRunnable(OrderStatusPresenter presenter, Response<?> response, int kind) {
        this.presenter = presenter;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public void run() {
        ApiResponse2<?> body = (ApiResponse2<?>) response.body();
        ((FragmentOrderQrStatus) presenter.view).qrOrderCanceledSuccessfully(true, body != null && body.getMessage() != null ? body.getMessage() : "");
    }
}
