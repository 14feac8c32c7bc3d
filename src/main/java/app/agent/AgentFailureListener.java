package app.agent;

import com.dorvavo.app.helperPackages.networking.ErrorCallback;

import app.presenters.CallbackRunnable;

public final class AgentFailureListener implements ErrorCallback {
  public final AgentPresenter presenter;

  public AgentFailureListener(final AgentPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onErrorResponse(Throwable throwable) {
    // CallbackRunnable case 3 hides the alerts screen's loader and shows the throwable's message.
    this.presenter.runOrDefer(new CallbackRunnable(this, throwable, 3));
  }
}
