package app.alerts;

import app.agent.AgentPresenter;
import app.dispatch3.UiActionRunnable;

import com.dorvavo.app.helperPackages.networking.ErrorCallback;

public final class AlertsErrorCallback implements ErrorCallback<Object> {

    public final AgentPresenter presenter;

    public AlertsErrorCallback(final AgentPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The throwable is dropped; UiActionRunnable case 4 shows the alerts screen's error view with
     * a retry.
     */
    @Override
    public final void onErrorResponse(final Throwable throwable) {
        presenter.runOrDefer(new UiActionRunnable(this, 4));
    }
}
