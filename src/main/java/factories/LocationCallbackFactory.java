package factories;

import androidx.lifecycle.ValueFactory;

import com.dorvavo.app.helperPackages.location.handlers.LocationHelper;
import com.dorvavo.app.helperPackages.location.handlers.LocationResultCallback;
import com.google.android.gms.location.LocationCallback;

/** Makes the location helper's callback (kind 9), which stores and dispatches each fix. */
public final class LocationCallbackFactory implements ValueFactory<LocationCallback> {
    public final LocationHelper helper;
    public final int kind;

    public LocationCallbackFactory(LocationHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public LocationCallback getValue() {
        return new LocationResultCallback(helper);
    }
}
