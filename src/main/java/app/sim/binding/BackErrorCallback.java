/*
 * Error callback that, when a request fails, has the presenter's view show the error screen
 * variant that offers only a back action.
 */
package app.sim.binding;

import com.dorvavo.app.helperPackages.networking.ErrorCallback;

public final class BackErrorCallback implements ErrorCallback {

    public final SimBindingPresenter owner;

    public BackErrorCallback(final SimBindingPresenter manager) {
        this.owner = manager;
    }

    @Override
    public final void onErrorResponse(final Throwable t) {
        this.owner.view.showLoader(true, "error_view_with_back");
        String.valueOf(t);
    }
}
