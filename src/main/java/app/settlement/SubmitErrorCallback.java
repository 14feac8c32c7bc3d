/*
 * Handles a failed settlement submission by switching the presenter's view to its error screen
 * with a back action.
 */
package app.settlement;

public final class SubmitErrorCallback implements com.dorvavo.app.helperPackages.networking.ErrorCallback {

    public final SettlementPresenter presenter;

    public SubmitErrorCallback(SettlementPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onErrorResponse(Throwable t) {
        presenter.view.showLoader(true, "error_view_with_back");
        String errorString = String.valueOf(t);
    }
}
