package app.sim.binding;

import com.dorvavo.app.helperPackages.networking.ErrorCallback;

public final class BackErrorCallback implements ErrorCallback {

    public final SimBindingManager2 owner;

    public BackErrorCallback(final SimBindingManager2 manager) {
        this.owner = manager;
    }

    /**
     * On a failed call, shows the error view that offers only back, with no retry.
     */
    @Override
    public final void onErrorResponse(final Throwable t) {
        this.owner.view.showLoader(true, "error_view_with_back");
        String.valueOf(t);
    }
}
