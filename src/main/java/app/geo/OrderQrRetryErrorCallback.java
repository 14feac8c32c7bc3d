/*
 * On a failed address-screen retry request, ignores the throwable and hands a kind-4 q_2, built
 * with this callback, to the presenter's runOrDefer.
 */
package app.geo;

import androidx.compose.material.ripple.q_2;

import com.dorvavo.app.helperPackages.networking.ErrorCallback;

public final class OrderQrRetryErrorCallback implements ErrorCallback<Object> {

    public final AddressPresenter presenter;

    public OrderQrRetryErrorCallback(final AddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onErrorResponse(final Throwable throwable) {
        q_2 runnable = new q_2(this, 4);
        presenter.runOrDefer(runnable);
    }
}
