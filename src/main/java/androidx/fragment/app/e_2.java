package androidx.fragment.app;

import api.response.ApiError2;
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter;

/**
 * The app's merged task on a target (b) with a value (c), chosen by kind: 5 tells the send-money
 * view that loading the payment modes failed.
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
        SendMoneyPresenter.SendMoneyView view = ((SendMoneyPresenter) b).getView();
        view.notifyLoader(true);
        view.onError((ApiError2) c, "payment_modes");
    }
}
