package tasks;

import api.response.ApiError;
import app.agent.AgentPresenter;

/** Shows the alerts screen the error of an agent request, once the presenter's lifecycle allows (app.ui.handlers.MultiCallbackListener). */
public final class DeferredTask implements Runnable {
    public final AgentPresenter presenter;
    public final ApiError error;
    public final int kind;

    public DeferredTask(AgentPresenter presenter, ApiError error, int kind) {
        this.presenter = presenter;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        presenter.view.hideLoader();
        presenter.view.showMessage(error.getMessage() != null ? error.getMessage() : "", true, true);
    }
}
