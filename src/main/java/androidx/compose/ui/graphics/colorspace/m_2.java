package androidx.compose.ui.graphics.colorspace;

import api.callback.ResultCallback;
import api.callback.ResultListener;
import app.agent.AgentFailureListener;
import app.agent.AgentPresenter;
import app.auth.result.OtpResult;
import app.cache.ErrorCategory;
import app.callback.ItemListener;
import app.payment.ui.PaymentOptionAdapter;
import app.session.callback.SessionListener;
import com.dorvavo.app.appUseCases.login.activities.ActivityLogin;
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter2;
import com.dorvavo.app.helperPackages.baseClasses.IntCallback;
import com.dorvavo.app.helperPackages.networking.ErrorCallback;
import qrpresenter.DownloadQrPresenter;
import retrofit2.Response;

/**
 * The app's merged callback on a target (b), chosen by kind: 1 hands the QR details answer to the
 * download screen's presenter; 2 hands a read OTP to the login screen; 6 marks the app picked in a
 * payment option's suggestions; 7 loads the send-money transactions again on a retry; 8 shows a
 * failed payment-options request on the alerts screen; 12 hands cached data to a session listener.
 */
public final class m_2 implements ResultCallback<Object>, ResultListener, ItemListener, IntCallback, ErrorCallback<Object> {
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

    /** A cache that holds nothing tells the listener so; else the cached data goes to it. */
    @Override
    @SuppressWarnings("unchecked")
    public void onItemSelected(Object item) {
        if (kind == 2) {
            ActivityLogin.dispatchOtpResult((ActivityLogin) b, (OtpResult) item);
            return;
        }
        SessionListener<Object> listener = (SessionListener<Object>) b;
        if (item != null) {
            listener.deliver(item, ErrorCategory.CachedData);
        } else {
            listener.onSessionEvent(ErrorCategory.CachedData);
        }
    }

    @Override
    public void onItemClick(int index) {
        ((PaymentOptionAdapter) b).lastSelectedIndex = index;
    }

    @Override
    public void onErrorResponse(Throwable error) {
        new AgentFailureListener((AgentPresenter) b).onErrorResponse(error);
    }
}
