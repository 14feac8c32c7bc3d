/*
 * On a failed status fetch, ignores the throwable and hands a kind-2 m_2, built with this
 * callback, to the presenter's runOrDefer.
 */
package app.geo;

import androidx.fragment.app.m_2;

import com.dorvavo.app.helperPackages.networking.ErrorCallback;

public final class StatusFetchErrorCallback implements ErrorCallback<Object> {

    public final OrderStatusPresenter presenter;

    public StatusFetchErrorCallback(final OrderStatusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onErrorResponse(final Throwable throwable) {
        m_2 runnable = new m_2(this, 2);
        presenter.runOrDefer(runnable);
    }
}
