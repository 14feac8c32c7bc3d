package app.sim.binding;

import com.dorvavo.app.helperPackages.networking.ErrorCallback;

public final class PlainErrorCallback implements ErrorCallback {

    public final SimBindingManager2 owner;

    public PlainErrorCallback(final SimBindingManager2 manager) {
        this.owner = manager;
    }

    /**
     * On a failed call, shows the same back-only error view as BackErrorCallback.
     */
    @Override
    public final void onErrorResponse(final Throwable t) {
        this.owner.view.showLoader(true, "error_view_with_back");
        String.valueOf(t);
    }
}
