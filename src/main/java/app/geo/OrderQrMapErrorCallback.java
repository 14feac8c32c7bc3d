/*
 * On a network error for the map screen, ignores the throwable and passes a kind-3
 * UiActionRunnable, built with this callback, to the presenter's runOrDefer rather than running
 * anything directly.
 */
package app.geo;

import app.dispatch3.UiActionRunnable;

import com.dorvavo.app.helperPackages.networking.ErrorCallback;

public final class OrderQrMapErrorCallback implements ErrorCallback<Object> {

    public final MapPresenter presenter;

    public OrderQrMapErrorCallback(final MapPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onErrorResponse(final Throwable throwable) {
        UiActionRunnable uiActionRunnable = new UiActionRunnable(this, 3);
        presenter.runOrDefer(uiActionRunnable);
    }
}
