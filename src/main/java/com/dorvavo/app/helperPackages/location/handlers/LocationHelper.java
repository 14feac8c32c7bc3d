/*
 * Coordinates location access around one shared instance. requestLocation checks that location is
 * on, then runs its task once both fine and coarse permissions are granted, or else posts a
 * permission request with code 1130. When location is off, enableLocation runs a settings check:
 * success calls requestLocation again, and a resolvable failure opens a dialog with code 1120.
 * Those results come back only through onActivityResult and onRequestPermissionsResult, which the
 * activity must forward. The rationaleShown and locationPending flags, lastLocation and listener
 * are read and written directly by the callback classes.
 */
package com.dorvavo.app.helperPackages.location.handlers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import androidx.activity.g0_2;
import androidx.compose.material.ripple.q_2;

import com.dorvavo.app.helperPackages.analytics.BPAnalyticsHelper;
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity;
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import app.dispatch3.AppActionRunnable;
import app.location.LocationCallbacks;
import lazy.LazyValue;
import common.MainThreadPoster;
import app.lifecycle.ThemeResources;
import factories.LocationCallbackFactory;
import app.location2.LocationModel;
import tasks.LocationRequestFactory;
import app.geo.RunnableTask;

import java.lang.reflect.Type;
import java.util.ArrayList;

import prefs.PreferenceStore;

public final class LocationHelper {
    /* Singleton part */
    public static LocationHelper instance;
    /**
     * Built from the application context, so it is not tied to any activity.
     */
    public final FusedLocationProviderClient client;
    public final long updateIntervalMs;
    /**
     * Every use of listener and activity in this class null-checks them first.
     */
    public LocationCallbacks listener = null;
    public Activity activity = null;
    /* States */
    public boolean rationaleShown = false;
    /**
     * PermissionRequestRunnable requests this array; the denial paths test the rationale only for
     * the first entry.
     */
    public final String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Set when a fresh fix is still wanted, as after the settings dialog returns RESULT_OK.
     * LocationResultCallback clears it on the first result and posts a follow-up task.
     */
    public boolean locationPending = false;
    /* Location objects */
    public final Gson gson;
    public final Type locationType;
    /**
     * Updated by LocationResultCallback and LocationUpdateSuccessListener with fixes that pass
     * their filters; null until then.
     */
    public Location lastLocation = null;
    /**
     * Both objects are built by their factories on the first get(), not in the constructor.
     */
    public final LazyValue<LocationRequest> locationRequest;
    public final LazyValue<LocationCallback> locationCallback;

    public LocationHelper() {
	    gson = new Gson();
	    locationType = new LocationTypeToken().getType();
	    locationRequest = LazyValue.of(new LocationRequestFactory(this, 13));
	    locationCallback = LazyValue.of(new LocationCallbackFactory(this, 9));
	    updateIntervalMs = 3000;
	    Context iactivity = DorvaVoApplication.appContext;
	    client = LocationServices.getFusedLocationProviderClient(iactivity);

        // Attach to the current activity when it can receive LocationCallbacks events
        if (DorvaVoApplication.getCurrentActivity() != null) {
            // Attaches only to a BaseActivity. The same object serves as activity and listener.
            // Otherwise both stay null, enableLocation only logs an event, and
            // runWithLocationPermission does nothing.
            Activity iactivityInstance = DorvaVoApplication.getCurrentActivity();
            if (iactivityInstance instanceof BaseActivity) {
                activity = iactivityInstance;
                listener = (LocationCallbacks) iactivityInstance;
            }
        }
    }

    /**
     * Static helper that attaches to singleton and creates instance if doesn't exist
     * When the instance is created, the last saved location is restored from preferences
     *
     * @return the shared LocationHelper
     */
    public static LocationHelper getInstance() {
        // Only the first call creates the instance and restores the saved location; later calls
        // return it unchanged.
        if (instance == null) {
            LocationHelper l = instance = new LocationHelper();
            String bpLocation = PreferenceStore.getString("bp_location", null);
            if (bpLocation != null) {
                // The saved JSON is handed to a task posted through MainThreadPoster instead of
                // being processed here.
                MainThreadPoster.post(new RunnableTask(l, bpLocation, 1));
            }
        }

        return instance;
    }

    /**
     * Checks if the Location Service is enabled on the device
     * <p>
     * Checks over mode selection for Android 9 and above
     *
     * @return Status of location service
     */
    public static boolean isLocationEnabled() {
        // On API 28 and above, both the master location switch and the GPS provider must be on;
        // below that, only the GPS provider counts. So a device with location on but GPS off
        // returns false on every version.
        try {
            LocationManager locationManager = (LocationManager)
                    DorvaVoApplication.appContext.getSystemService(Context.LOCATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return locationManager.isLocationEnabled() &&
                        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } else {
                return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            }
        } catch (Exception e) {
            // Any failure, including a missing service, is logged and reported as disabled.
            HelperUtils.logException(e);
        }
        return false;
    }

    // Prompt user for enabling location
    public final void enableLocation() {
        // Needs an activity to host the settings client; without one, only an analytics event is
        // sent.
        if (activity != null) {
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            LocationRequest request = locationRequest.get();
            // If the lazy request is null, the check runs with no location request added.
            if (request != null)
                builder.addLocationRequest(request);
            builder.setAlwaysShow(true);

            Task task = LocationServices.getSettingsClient(activity).checkLocationSettings(builder.build());
            // On success the listener calls requestLocation again; on a resolvable failure it
            // opens the resolution dialog with code 1120.
            task.addOnSuccessListener(new LocationSettingsSuccessListener(this));
            task.addOnFailureListener(new LocationSettingsFailureListener(this));

        } else {
            BPAnalyticsHelper.getInstance().trackEventFirebase("lh_enable_act_null", null);
        }
    }

    /**
     * Gives result for pending permission or location request
     *
     * @param requestCode Type of request
     * @param resultCode  Status of request
     */
    public final void onActivityResult(int requestCode, int resultCode) {
        switch (requestCode) {
            // 1120 is the code LocationSettingsFailureListener passes to startResolutionForResult;
            // other codes are ignored.
            case 1120:
                if (resultCode == Activity.RESULT_OK) {
                    // Marks a fresh fix as wanted, so the first update from the location callback
                    // also triggers its follow-up.
                    locationPending = true;
                    startLocationUpdates();
                } else {
                    // Locks on MainThreadPoster.class, the same lock onRequestPermissionsResult
                    // holds when it calls the listener.
                    synchronized (MainThreadPoster.class) {
                        if (listener != null) {
                            listener.onLocationEnableDenied();
                        }
                    }
                }
                break;
        }
    }

    public final void runWithLocationPermission(Runnable subject, int requestType) {
        // Without an activity, nothing runs and nothing is requested. The else belongs to the
        // inner if, so it is reached only when an activity exists but a permission is missing.
        if (activity != null)
            if (ThemeResources.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    &&
                    ThemeResources.checkSelfPermission(activity,
                            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // Runs synchronously on the caller's thread when both permissions are already
                // granted.
                subject.run();

            } else if (!rationaleShown) {
                // requestType becomes the request code handled in onRequestPermissionsResult. When
                // rationaleShown is true, a missing permission leads to nothing.
                MainThreadPoster.post(new PermissionRequestRunnable(this, requestType));
            }
    }

    /**
     * Parse the result of permission request
     *
     * @param requestCode  Type of request
     * @param permissions  Sent permissions array
     * @param grantResults Received grant status array
     */
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only the first grant result decides; an empty array, as when the request is cancelled,
        // counts as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

        if (granted) {
            switch (requestCode) {
                // 1130 repeats the request it came from, keeping the rationale mode that was in
                // effect.
                case 1130:
                    if (rationaleShown) {
                        requestLocationAfterRationale();
                    } else {
                        requestLocation();
                    }
                    break;
                // 1140 starts updates directly unless the rationale was shown; in that case it
                // posts an AppActionRunnable instead.
                case 1140:
                    if (rationaleShown) {
                        rationaleShown = true;
                        MainThreadPoster.post(new AppActionRunnable(this, 4));
                    } else {
                        startLocationUpdates();
                    }
                    break;
            }
        } else {
            // If not granted, dispatch message to client
            if (permissions.length > 0) {
                // An empty permissions array sends no callback at all; otherwise the activity and
                // listener must both be set.
                Activity currentActivity = activity;
                synchronized (MainThreadPoster.class) {
                    if (currentActivity != null && listener != null) {
                        if (!currentActivity.shouldShowRequestPermissionRationale(permissions[0])) {
                            // DONT ASK AGAIN
                            listener.onLocationPermissionNeverAsk();
                        } else {
                            listener.onLocationPermissionDenied();
                        }
                    }
                }
            }
        }
    }

    /**
     * Request location directly, checks permission
     */
    public final void requestLocation() {
        // Clears the rationale mode, unlike requestLocationAfterRationale. When location is off it
        // falls back to enableLocation, whose success comes back here.
        rationaleShown = false;
        if (isLocationEnabled())
            runWithLocationPermission(new g0_2(this, 5), 1130);
        else
            enableLocation();
    }

    public final void requestLocationAfterRationale() {
        // When location is off this does nothing; it never opens the settings check.
        rationaleShown = true;
        if (isLocationEnabled())
            runWithLocationPermission(new g0_2(this, 5), 1130);
    }

    // Save location to preference store
    public final void saveLocation(Location location) {
        // Any exception is logged and swallowed, so lat and lon may already be stored even if the
        // JSON step fails.
        try {
            String lat, lon;
            BPAnalyticsHelper.getInstance().getClass();
            AnalyticsManager.INSTANCE.syncLocation(location);
            // Stored as Double.toString text; for example, 12.5 becomes "12.5".
            lat = Double.toString(location.getLatitude());
            lon = Double.toString(location.getLongitude());
            PreferenceStore.getInstance().putString("lat", lat);
            PreferenceStore.getInstance().putString("lon", lon);

            LocationModel loc = new LocationModel();
            loc.setLongitude(location.getLongitude());
            loc.setLatitude(location.getLatitude());
            loc.setAccuracy(location.getAccuracy());
            loc.setAltitude(location.getAltitude());
            loc.setBearing(location.getBearing());
            loc.setSpeed(location.getSpeed());
            loc.setVerticalAccuracy(location.getVerticalAccuracyMeters());

            String locationJSON = gson.toJson(loc, locationType);
            // getInstance reads this same key to restore the location when the singleton is first
            // created.
            PreferenceStore.getInstance().putString("bp_location", locationJSON);
        } catch (Exception e) {
            HelperUtils.logException(e);
        }
    }

    // Start location updates, or prompt to enable location when it is off
    public final void startLocationUpdates() {
        // Clears the rationale mode before either branch, so a later permission result takes the
        // non-rationale path.
        rationaleShown = false;
        if (isLocationEnabled()) {
            MainThreadPoster.post(new q_2(this, 7));
        } else {
            enableLocation();
        }
    }
}
