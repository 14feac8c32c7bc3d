/*
 * Wraps a network error together with this listener in a CallbackRunnable with code 0. It then
 * queues that runnable through the presenter's runOrDefer instead of acting on the error directly.
 */
package app.presenters;

import com.dorvavo.app.helperPackages.networking.ErrorCallback;

public final class FailureListener implements ErrorCallback {
  public final ActivityPresenter presenter;

  public FailureListener(final ActivityPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onErrorResponse(Throwable throwable) {
    CallbackRunnable callbackrunnable = new CallbackRunnable(this, throwable, 0);
    this.presenter.runOrDefer(callbackrunnable);
  }
}
