/*
 * Network error callback for a business-category view model. On any failure it hides the loader,
 * then reuses the loader view with a fixed message and the retry-capable error state name; the
 * Throwable is ignored.
 */
package app.feedback;

import com.dorvavo.app.helperPackages.networking.ErrorCallback;

public final class ErrorHandler implements ErrorCallback {
    public final BusinessCategoryViewModel viewModel;

    public ErrorHandler(BusinessCategoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onErrorResponse(Throwable t) {
        viewModel.view.hideLoader();
        viewModel.view.showLoader("Oops! Something went wrong", "error_view_with_back_with_retry");
    }
}
