package app.status;

import com.dorvavo.app.appUseCases.simCardBinding.models.ResponseSimBindingStatus;

import api.callback.ResultCallback;
import app.sim.binding.SimBindingPresenter;
import app.sim.ui.SimBindingView;
import retrofit2.Response;

/**
 * Handles the binding-status reply that ActivitySimBinding asks for before binding (kind 1): a
 * device that needs no binding is done at once, any other shows the SIM choice.
 */
public final class StatusCallback implements ResultCallback {
    public final SimBindingPresenter owner;
    public final int kind;

    public StatusCallback(SimBindingPresenter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onResult(Object o) {
        Response response = (Response) o;
        SimBindingView view = owner.view;
        view.hideLoader();
        if (response == null || response.body() == null) {
            view.showLoader(true, "error_view_with_back");
            return;
        }
        ResponseSimBindingStatus status = (ResponseSimBindingStatus) response.body();
        if (status.isStatus() && status.getData() != null && !status.getData().isBindingRequired()) {
            view.simBindingDone();
        } else {
            view.setupSIMUI();
        }
    }
}
