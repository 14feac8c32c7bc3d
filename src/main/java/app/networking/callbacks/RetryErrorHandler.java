/*
 * Error callback for the referral presenter. Any network failure hides the loader, then shows it
 * again in the back-only error state with the localized retry message. The Throwable is never
 * inspected.
 */
package app.networking.callbacks;

import com.dorvavo.app.helperPackages.networking.ErrorCallback;
import com.dorvavo.app2.R;

public final class RetryErrorHandler implements ErrorCallback {
    public final ReferralPresenter presenter;

    public RetryErrorHandler(final ReferralPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onErrorResponse(Throwable throwable) {
        presenter.view.hideLoader();
        presenter.view.showLoader(presenter.rootView.
                getResources().getString(R.string.oops_something_went_wrong_retry),
                "error_view_with_back");
    }
}
