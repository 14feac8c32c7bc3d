package androidx.fragment.app;

import api.response.ApiError;
import api.response.ApiResponse;
import app.callbacks3.VerifyOtpPresenter;
import app.geo.OrderStatusPresenter;
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrStatus;
import com.dorvavo.app.appUseCases.orderQRV2.models.response.OrderStatusDetails;
import com.dorvavo.app.appUseCases.login.fragments.FragmentVerifyOtp;
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter;
import retrofit2.Response;

/**
 * The app's merged task on a target (b) with a value (c), chosen by kind: 1 shows the OTP screen
 * the server's refusal of the OTP; 2 shows the QR-order status screen its status answer; 5 tells the send-money view that loading the payment modes failed.
 */
public final class e_2 implements Runnable {
    public final Object b;
    public final Object c;
    public final int kind;

    public e_2(Object b, Object c, int kind) {
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((FragmentOrderQrStatus) ((OrderStatusPresenter) b).view).showOrderStatus((OrderStatusDetails) ((ApiResponse<?>) ((Response<?>) c).body()).getData());
            return;
        }
        if (kind == 1) {
            FragmentVerifyOtp view = (FragmentVerifyOtp) ((VerifyOtpPresenter) b).getView();
            ApiResponse<?> body = (ApiResponse<?>) ((Response<?>) c).body();
            view.hideLoader();
            view.showMessage(body.getError() != null ? body.getError().getMessage() : body.getMessage(), true, true);
            return;
        }
        SendMoneyPresenter.SendMoneyView view = ((SendMoneyPresenter) b).getView();
        view.notifyLoader(true);
        view.onError((ApiError) c, "payment_modes");
    }
}
