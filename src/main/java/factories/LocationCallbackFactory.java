package factories;

import androidx.lifecycle.a0_2;

import com.dorvavo.app.helperPackages.location.handlers.LocationHelper;
import com.dorvavo.app.helperPackages.location.handlers.LocationResultCallback;

/** Makes the location helper's callback (kind 9), which stores and dispatches each fix. */
public final class LocationCallbackFactory implements a0_2<Object> {
    public final LocationHelper helper;
    public final int kind;

    public LocationCallbackFactory(LocationHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        return new LocationResultCallback(helper);
    }
}
