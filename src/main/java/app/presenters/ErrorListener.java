/*
 * Turns a network error into TaskRunnable task 0 and queues it through the presenter's runOrDefer;
 * that task ignores the throwable and shows a generic failure text.
 */
package app.presenters;

import com.dorvavo.app.helperPackages.networking.ErrorCallback;

public final class ErrorListener implements ErrorCallback {
  public final ActivityPresenter presenter;

  public ErrorListener(final ActivityPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onErrorResponse(Throwable throwable) {
    TaskRunnable taskrunnable = new TaskRunnable(this, throwable, 0);
    this.presenter.runOrDefer(taskrunnable);
  }
}
