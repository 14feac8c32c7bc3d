package app.dispatch;

import api.response.ApiResponse;
import app.callbacks3.OtpRequestPresenter;
import app.geo.OrderStatusPresenter;
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrStatus;
import com.dorvavo.app.appUseCases.login.fragments.FragmentRequestOtp;
import retrofit2.Response;

/**
 * The app's merged task on a presenter and a response, chosen by kind: 2 tells the order-status
 * screen that its QR order was cancelled, with the server's message; 3 shows the OTP request
 * screen the server's refusal (its error's message, else its message).
 */
public final class ResponseRunnable implements Runnable {
    public final Object presenter;
    public final Object response;
    public final int kind;

    public ResponseRunnable(Object presenter, Object response, int kind) {
        this.presenter = presenter;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ApiResponse<?> body = (ApiResponse<?>) ((Response<?>) response).body();
            ((FragmentOrderQrStatus) ((OrderStatusPresenter) presenter).view).qrOrderCanceledSuccessfully(true, body != null && body.getMessage() != null ? body.getMessage() : "");
            return;
        }
        FragmentRequestOtp view = (FragmentRequestOtp) ((OtpRequestPresenter) presenter).view;
        ApiResponse<?> body = (ApiResponse<?>) ((Response<?>) response).body();
        view.showMessage(body.getError() != null ? body.getError().getMessage() : body.getMessage(), true, true);
    }
}
