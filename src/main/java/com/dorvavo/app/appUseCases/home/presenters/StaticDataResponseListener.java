/*
 * Listens to the home page static data load started through CachedRequests.loadHomePageData. A
 * delivered response is wrapped in a HomeTaskRunnable and handed to the presenter's handler. Each
 * failure adds to presenter.fetchCount instead.
 */
package com.dorvavo.app.appUseCases.home.presenters;

import com.dorvavo.app.appUseCases.home.models.HomePageStaticDataResponse;
import com.dorvavo.app2.R;

import app.session.callback.SessionListener;
import app.cache.ErrorCategory;

public final class StaticDataResponseListener implements SessionListener {

    public final HomePresenter presenter;

    public StaticDataResponseListener(final HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSessionEvent(ErrorCategory message) {
        if (message == ErrorCategory.CachedData) {
            // Starting from 0, a CachedData failure (2) plus another failure (4) gives 6. The test
            // checks for equality, so a further failure moves the tally past 6 and does not show
            // the error view a second time.
            presenter.fetchCount += 2;
        } else {
            presenter.fetchCount += 4;
        }
        // 6 means both the cached and the api load have failed
        if (presenter.fetchCount == 6) {
            presenter.value.showLoader(presenter.rootView.getResources().getString(R.string.oops_something_went_wrong_retry), "error_view_without_back_with_retry");
        }
    }

    @Override
    public final void deliver(Object data, ErrorCategory category) {
        HomePageStaticDataResponse response = (HomePageStaticDataResponse) data;
        presenter.getHandler().runOrDefer(new HomeTaskRunnable(presenter, response, 0));
    }
}
