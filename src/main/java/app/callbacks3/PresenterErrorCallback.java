/*
 * Error callback for VerifyOtpPresenter: it ignores the Throwable and queues a UiActionRunnable of
 * kind 2, built with this callback, through runOrDefer.
 */
package app.callbacks3;

import com.dorvavo.app.helperPackages.networking.ErrorCallback;

import app.dispatch3.UiActionRunnable;

public final class PresenterErrorCallback implements ErrorCallback {

    public final VerifyOtpPresenter presenter;

    public PresenterErrorCallback(final VerifyOtpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onErrorResponse(Throwable th) {
        presenter.runOrDefer(new UiActionRunnable(this, 2));
    }

}
