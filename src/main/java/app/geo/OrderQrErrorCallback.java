/*
 * On a network error for the address screen, ignores the throwable and hands a kind-4 a_2, built
 * with this callback, to the presenter's runOrDefer.
 */
package app.geo;

import androidx.room.a_2;

import com.dorvavo.app.helperPackages.networking.ErrorCallback;

public final class OrderQrErrorCallback implements ErrorCallback {

    public final AddressPresenter presenter;

    public OrderQrErrorCallback(final AddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onErrorResponse(final Throwable throwable) {
        a_2 runnable = new a_2(this, 4);
        presenter.runOrDefer(runnable);
    }
}
