/*
 * On a failed status request, queues a kind-1 DeferredAction with this callback as payload, which
 * runs the presenter's showRetryError to hide the loader and show the retry message.
 */
package app.geo;

import com.dorvavo.app.helperPackages.networking.ErrorCallback;

public final class StatusRetryErrorCallback implements ErrorCallback<Object> {

    public final OrderStatusPresenter presenter;

    public StatusRetryErrorCallback(final OrderStatusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onErrorResponse(final Throwable throwable) {
        DeferredAction deferredAction = new DeferredAction(this, 1);
        presenter.runOrDefer(deferredAction);
    }
}
