/*
 * When a request fails, shows the error screen variant that offers both back and retry, through
 * the presenter's view loader.
 */
package app.sim.binding;

import com.dorvavo.app.helperPackages.networking.ErrorCallback;

public final class RetryErrorCallback implements ErrorCallback {

    public final SimBindingPresenter owner;

    public RetryErrorCallback(final SimBindingPresenter manager) {
        this.owner = manager;
    }

    @Override
    public final void onErrorResponse(final Throwable t) {
        this.owner.view.showLoader(true, "error_view_with_back_with_retry");
        String.valueOf(t);
    }
}
