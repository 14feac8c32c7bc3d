package androidx.compose.ui.graphics.colorspace;

import api.callback.ResultCallback;
import api.callback.ResultListener;
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter2;
import qrpresenter.DownloadQrPresenter;
import retrofit2.Response;

/**
 * The app's merged callback on a target (b), chosen by kind: 1 hands the QR details answer to the
 * download screen's presenter; 7 loads the send-money transactions again on a retry.
 */
public final class m_2 implements ResultCallback<Object>, ResultListener {
    public final Object b;
    public final int kind;

    public m_2(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResult(Object response) {
        ((DownloadQrPresenter) b).onQrDetails((Response) response);
    }

    @Override
    public void retry() {
        ((SendMoneyPresenter2) b).loadTransactions();
    }
}
