/*
 * Routes a Retrofit response to one of two presenter tasks. If ResponseUtils judges the response
 * successful it becomes an ActionRunnable, and otherwise a PaymentDispatchTask. Both get code 1
 * and the response, and both are queued through runOrDefer.
 */
package app.presenters;

import com.dorvavo.app.appUseCases.belbevel.taltaRo.activity.ActionRunnable;
import api.callback.ResultCallback;
import com.dorvavo.app.helperPackages.utils.ResponseUtils;

import app.paymentstatus.PaymentDispatchTask;

import retrofit2.Response;

public final class ResponseHandler implements ResultCallback {
  public final ActivityPresenter presenter;

  public ResponseHandler(ActivityPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onResult(Object obj) {
    Response response = (Response) obj;
    ActivityPresenter base = this.presenter;
    // getClass is used only to force a null check on the presenter before it is used.
    base.getClass();
    if (ResponseUtils.isSuccessful(response)) {
      ActionRunnable actionrunnable = new ActionRunnable(base, response, 1);
      base.runOrDefer(actionrunnable);
    } else {
      PaymentDispatchTask paymentdispatchtask = new PaymentDispatchTask(base, response, 1);
      base.runOrDefer(paymentdispatchtask);
    }
  }
}
