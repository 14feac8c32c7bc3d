/*
 * Shows the fixed text "Something went wrong" on the presenter's root view for any network error,
 * whatever the Throwable.
 */
package com.dorvavo.app.appUseCases.home.presenters;

import com.dorvavo.app.helperPackages.networking.ErrorCallback;

public final class ErrorMessageCallback implements ErrorCallback {

    public final HomePresenter presenter;

    public ErrorMessageCallback(final HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onErrorResponse(Throwable error) {
        presenter.value.showMessage(presenter.rootView, "Something went wrong", true);
    }
}
