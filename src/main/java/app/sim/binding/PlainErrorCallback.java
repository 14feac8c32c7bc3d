/*
 * Error callback that switches the presenter's view to the back-only error screen when a request
 * fails, and does nothing else with the failure.
 */
package app.sim.binding;

import com.dorvavo.app.helperPackages.networking.ErrorCallback;

public final class PlainErrorCallback implements ErrorCallback {

    public final SimBindingPresenter owner;

    public PlainErrorCallback(final SimBindingPresenter manager) {
        this.owner = manager;
    }

    @Override
    public final void onErrorResponse(final Throwable t) {
        this.owner.view.showLoader(true, "error_view_with_back");
        String.valueOf(t);
    }
}
