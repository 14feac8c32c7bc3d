/*
 * Presenter for the order-QR map screen; the map callbacks read its view field and queue their
 * follow-up work through the inherited runOrDefer.
 */
package app.geo;

import androidx.lifecycle.Lifecycle;

import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrMap;
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.dorvavo.app.helperPackages.baseClasses.LifecycleTaskQueue;
import com.dorvavo.app2.R;

import app.callback.ProgressView;
import app.views.MapView;

public final class MapPresenter extends LifecycleTaskQueue {

    public MapView view;

    public MapPresenter(Lifecycle lifecycle) {
        super(lifecycle);
    }

    /**
     * Both values must be strictly above zero: (12.9, 77.6) passes, while (-33.9, 18.4) and (0.0,
     * 0.0) fail.
     */
    public static boolean isValidLatLng(final double latitude, final double longitude) {
        final boolean isValidLatitude = latitude > 0.0;
        final boolean isValidLongitude = longitude > 0.0;
        return isValidLatitude && isValidLongitude;
    }

    public final void showRetryError() {
        final ProgressView view = this.view;
        view.hideLoader();
        ((FragmentOrderQrMap) view).showLoader(DorvaVoApplication.appContext.getResources().getString(R.string.oops_something_went_wrong_retry));
    }
}
