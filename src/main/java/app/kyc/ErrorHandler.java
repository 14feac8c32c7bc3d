/*
 * Error callback that reports an init failure to the presenter's KycView and replaces the loader
 * with the error view offering back and retry.
 */
package app.kyc;

import com.dorvavo.app.helperPackages.networking.ErrorCallback;

public final class ErrorHandler implements ErrorCallback {
    public final PaperlessKycPresenter presenter;
    public ErrorHandler(final PaperlessKycPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onErrorResponse(Throwable throwable) {
        this.presenter.value.onInitFailure();
        this.presenter.value.showLoader(Boolean.TRUE, "error_view_with_back_with_retry");
    }
}
