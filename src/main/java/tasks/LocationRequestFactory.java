package tasks;

import androidx.lifecycle.ValueFactory;

import com.dorvavo.app.helperPackages.location.handlers.LocationHelper;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;

/** Makes the location helper's request (kind 13): accurate fixes at the helper's update interval. */
public final class LocationRequestFactory implements ValueFactory<LocationRequest> {
    public final LocationHelper helper;
    public final int kind;

    public LocationRequestFactory(LocationHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public LocationRequest getValue() {
        return new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, helper.updateIntervalMs).build();
    }
}
