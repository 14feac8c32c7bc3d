package androidx.compose.material.ripple;

import android.os.Looper;

import com.dorvavo.app.R;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

import app.agent.AgentPresenter;
import app.callback.ProgressView;
import app.callbacks3.VerifyOtpPresenter;
import app.geo.OrderQrRetryErrorCallback;
import app.geo.OrderStatusPresenter;
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.dorvavo.app.helperPackages.location.handlers.LocationHelper;

/**
 * The app's merged task on a target (b), chosen by kind: 2 cancels a job (R8's copy of
 * ConstraintTrackingWorker's listener on its future: the constraints job ends with it), 3 ends a
 * failed OTP check (loader hidden, the generic error shown), 4 shows the order-QR address screen's retry error, 5 ends a failed
 * order-status request as 3 does, 6 hides the alerts screen's loader once the agent request is
 * answered, 7 starts the location helper's updates.
 */
public final class q_2 implements Runnable {
    public final Object b;
    public final int kind;

    public q_2(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((Job) b).cancel((CancellationException) null);
            return;
        }
        if (kind == 7) {
            LocationHelper helper = (LocationHelper) b;
            helper.client.requestLocationUpdates(helper.locationRequest.get(), helper.locationCallback.get(), Looper.getMainLooper());
            return;
        }
        if (kind == 4) {
            ((OrderQrRetryErrorCallback) b).presenter.showRetryError();
            return;
        }
        if (kind == 6) {
            ((AgentPresenter) b).view.hideLoader();
            return;
        }
        ProgressView view = kind == 3 ? ((VerifyOtpPresenter) b).getView() : ((OrderStatusPresenter) b).view;
        view.hideLoader();
        view.showMessage(DorvaVoApplication.appContext.getString(R.string.something_went_wrong), true, true);
    }
}
