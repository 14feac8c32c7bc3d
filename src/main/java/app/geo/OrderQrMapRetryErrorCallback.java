/*
 * Handles a failed map-screen request by ignoring the throwable and queuing a kind-5
 * DispatchRunnable, built with this callback, through the presenter's runOrDefer.
 */
package app.geo;

import app.window.DispatchRunnable;

import com.dorvavo.app.helperPackages.networking.ErrorCallback;

public final class OrderQrMapRetryErrorCallback implements ErrorCallback<Object> {

    public final MapPresenter presenter;

    public OrderQrMapRetryErrorCallback(final MapPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onErrorResponse(final Throwable throwable) {
        DispatchRunnable runnable = new DispatchRunnable(this, 5);
        presenter.runOrDefer(runnable);
    }
}
