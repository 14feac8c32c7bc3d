/*
 * On a network error for the status screen, ignores the throwable and queues a kind-1 g0_2 built
 * with the presenter itself rather than this callback.
 */
package app.geo;

import androidx.room.g0_2;

import com.dorvavo.app.helperPackages.networking.ErrorCallback;

public final class StatusErrorCallback implements ErrorCallback {

    public final OrderStatusPresenter presenter;

    public StatusErrorCallback(final OrderStatusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onErrorResponse(final Throwable throwable) {
        presenter.runOrDefer(new g0_2(presenter, 1));
    }
}
