package androidx.activity;

import app.geo.AddressPresenter;
import com.dorvavo.app.helperPackages.location.handlers.LocationHelper;

/**
 * The app's merged task on a target (b), chosen by kind: 4 shows the order-QR address screen's
 * retry error after a failed request, 7 stops the location helper's updates (once the awaited fix
 * came in, and when the registration screen pauses).
 */
public final class t implements Runnable {
    public final Object b;
    public final int kind;

    public t(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            ((AddressPresenter) b).showRetryError();
            return;
        }
        LocationHelper helper = (LocationHelper) b;
        helper.client.removeLocationUpdates(helper.locationCallback.get());
    }
}
