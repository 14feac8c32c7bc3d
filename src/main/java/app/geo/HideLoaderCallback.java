/*
 * Hides the MapPresenter view's loader for any result, calling it directly instead of through
 * runOrDefer.
 */
package app.geo;

import api.callback.ResultCallback;

public final class HideLoaderCallback implements ResultCallback {

    public final MapPresenter presenter;

    public HideLoaderCallback(final MapPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResult(final Object o) {
        presenter.view.hideLoader();
    }
}
