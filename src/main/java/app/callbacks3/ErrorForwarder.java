/*
 * Error callback for OtpRequestPresenter: it ignores the Throwable and hands a TaskRunnable2 of
 * kind 4, bound to the presenter, to the presenter's runOrDefer.
 */
package app.callbacks3;

import androidx.activity.TaskRunnable2;

import com.dorvavo.app.helperPackages.baseClasses.LifecycleTaskQueue;
import com.dorvavo.app.helperPackages.networking.ErrorCallback;

public final class ErrorForwarder implements ErrorCallback {
    public final OtpRequestPresenter presenter;


    public ErrorForwarder(OtpRequestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onErrorResponse(Throwable th) {
        LifecycleTaskQueue presenter = this.presenter;
        presenter.runOrDefer(new TaskRunnable2(presenter, 4));
    }
}
