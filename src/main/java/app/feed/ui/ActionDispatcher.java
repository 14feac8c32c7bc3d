package app.feed.ui;

import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;

import com.dorvavo.app.appUseCases.belbevel.taltaRo.model.ResponseSubmitNachModel;
import com.dorvavo.app.appUseCases.simCardBinding.models.ResponseSimBindingStatus;

import api.callback.ResultCallback;
import app.settlement.SettlementPresenter;
import app.sim.binding.SimBindingPresenter;
import io.reactivex.functions.Consumer;
import retrofit2.Response;

/**
 * Callback shared by several screens; kind selects the target: 0 the settlement submit reply, 2 a
 * SIM binding status poll, 9 the PSP dialog's window.
 */
public final class ActionDispatcher implements ResultCallback<Object>, Consumer<Object> {
    public final Object target;
    public final int kind;

    public ActionDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult(Object object) {
        Response response = (Response) object;
        if (kind == 0) {
            SettlementPresenter presenter = (SettlementPresenter) target;
            presenter.view.hideLoader();
            if (response != null && response.body() != null && ((ResponseSubmitNachModel) response.body()).getData() != null
                    && ((ResponseSubmitNachModel) response.body()).getData().getDeepLink() != null) {
                presenter.view.redirectWithDeeplink(((ResponseSubmitNachModel) response.body()).getData().getDeepLink());
            } else {
                presenter.view.dataNotFound();
            }
            return;
        }
        // A poll that does not report the SIM bound leaves the timer to poll again.
        SimBindingPresenter owner = (SimBindingPresenter) target;
        if (response != null && response.body() != null && ((ResponseSimBindingStatus) response.body()).isStatus()
                && ((ResponseSimBindingStatus) response.body()).getData() != null
                && !((ResponseSimBindingStatus) response.body()).getData().isBindingRequired()) {
            CountDownTimer timer = owner.countDownTimer;
            if (timer != null) {
                timer.cancel();
                owner.countDownTimer = null;
            }
            owner.view.simBindingDone();
        }
    }

    @Override
    public void accept(Object value) {
        ((Window) value).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
