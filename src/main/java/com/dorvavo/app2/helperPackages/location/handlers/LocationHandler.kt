/*
 * Keeps one app-wide location state. It gets fixes through a LocationRequestManager, saves each
 * fix to shared preferences, and reports it to an attached activity that implements
 * LocationHandlerCallback and to a one-shot retry listener. Public methods check that device
 * location is on, show the settings resolution dialog (request code 1120) when it is off, and
 * check both location permissions (1130 for last-known, 1140 for fine updates) before asking the
 * manager for a fix. The host activity must call attachReceiver and pass its activity and
 * permission results to onEnableLocationResult and onRequestPermissionResult so the flow can
 * resume. The request and update methods set isSilentUpdate, which decides whether dialogs may be
 * shown.
 */
package com.dorvavo.app2.helperPackages.location.handlers

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build

import androidx.core.app.ActivityCompat

import com.dorvavo.app2.appUseCases.onboarding.presenters.LocationTaskHandler
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.datapersistence.SharedPrefUtils
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.location.LocationRequestManager.LocationRequestManager
import com.dorvavo.app2.helperPackages.location.data.LocationConfigData
import com.dorvavo.app2.helperPackages.location.enums.LocationRequestType
import com.dorvavo.app2.helperPackages.location.enums.LocationUpdateType
import com.dorvavo.app2.helperPackages.location.interfaces.LocationHandlerCallback
import com.dorvavo.app2.helperPackages.location.locationUpdateInterface.LocationListener
import com.dorvavo.app2.helperPackages.location.models.BpLocationModel
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import featureflags.FeatureFlags

import java.lang.ref.WeakReference
import java.lang.reflect.Type

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object LocationHandler {
    /**
     * Applies action to value and returns whatever action returns.
     */
    @JvmStatic fun notifySuccess(value: Any?, action: (Any?) -> Any?) = action(value)

    /**
     * Set only by attachReceiver. An activity that does not implement the interface leaves the
     * earlier value in place.
     */
    private var locationCb: LocationHandlerCallback? = null

    private var locationRequestManager: LocationRequestManager

    /**
     * One-shot listener. It is cleared after a successful fix and gets null once the retries run
     * out.
     */
    private var retryLocationCallback: LocationListener? = null
    private var isFromEnableLocation = false
    /**
     * Reset by fetchCurrentLocationWithRetry and raised by each retry callback.
     */
    private var retryingCount = 0
    var currentLocation: Location? = null
        private set
    private var isSilentUpdate = false
    /**
     * The defaults of 3000 ms and 3 tries apply unless remote config gives other values in init.
     */
    private var updateInterval = 3 * 1000L
    private var retryCount = 3
    /**
     * A weak reference, so the singleton does not keep a finished activity alive. Methods that
     * need the activity return early when get() gives null.
     */
    private var activity: WeakReference<Activity?> = WeakReference(null)

    private val mPermission = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    private val gson = Gson()
    /**
     * The type passed to Gson when the saved location model is serialized.
     */
    private val gsonType: Type = object : TypeToken<BpLocationModel?>() {}.type

    private var locationConfig: LocationConfigData? = null


    /**
     * Runs on first access to the object. Config must be read before the manager is built, because
     * the manager is given updateInterval.
     */
    init {
        DorvaVoApplication.currentActivity?.let {
            attachReceiver(it)
        }
        // A malformed config string throws; the exception is swallowed and locationConfig stays
        // null.
        try {
            locationConfig = Gson().fromJson(
                FeatureFlags.remoteConfig.getString("location_params"),
                LocationConfigData::class.java
            )
        } catch (_: Exception) {
        }

        // A null config or a null field keeps the defaults, for example 3000 ms and 3 tries.
        updateInterval = locationConfig?.updateInterval ?: 3 * 1000L
        retryCount = locationConfig?.retryCount ?: 3
        val fusedClient = LocationServices.getFusedLocationProviderClient(
            DorvaVoApplication.context
        )
        // The manager reports fixes to onLocationSuccess and failed attempts to onLocationRetry.
        locationRequestManager = LocationRequestManager(
            fusedClient,
            updateInterval,
            ::onLocationSuccess,
            ::onLocationRetry
        )

        // Restore the last saved location as the current one
        retrieveLastSavedLocation()
    }

    //region Permission Handling
    internal fun onLocationPermission(runnable: Runnable?, requestCode: Int) {
        // Without an attached activity, nothing is requested and runnable never runs.
        val activity = activity.get() ?: return
        // both location permissions are required
        if (ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED ||
            ActivityCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // request permission
            if (!isSilentUpdate) {
                // In silent mode a missing permission ends the flow here: nothing is requested and
                // the runnable is not run.
                CoroutineScope(Dispatchers.Main).launch {
                    ActivityCompat.requestPermissions(
                        activity, mPermission,
                        requestCode
                    )
                }

            }
        } else {
            runnable?.run()
        }
    }
    //endregion

    //region Location Callbacks
    private fun onLocationRetry() {
        // With retryCount 3, the first two retries ask again (counts 1 and 2). The third gives
        // count 3, which is not below 3, so the listener gets null.
        if (++retryingCount < retryCount) {
            locationRequestManager.requestFineLocation()
        } else {
            retryLocationCallback?.onLocationUpdated(null)
        }
    }

    private fun onLocationSuccess(location: Location, type: LocationRequestType) {
        this.currentLocation = location
        saveLastKnownLocation(location)
        // FINE and LAST fixes count as a first update. Any other request type counts as an
        // interval update.
        val updateType = when (type) {
            LocationRequestType.FINE -> LocationUpdateType.FirstUpdate
            LocationRequestType.LAST -> LocationUpdateType.FirstUpdate
            else -> LocationUpdateType.IntervalUpdate
        }
        locationCb?.onLocationChange(location, updateType)

        retryLocationCallback?.onLocationUpdated(location)
        // Cleared so later interval fixes do not reach a listener that wanted a single result.
        retryLocationCallback = null
    }

    private fun retrieveLastSavedLocation() {
        // Reads the same "bp_location" key that saveLastKnownLocation writes.
        SharedPreferenceManager.get("bp_location", null)?.let { prefStr ->
            CoroutineScope(Dispatchers.Main).launch {
                // verticalAccuracy is saved but not restored here, and the rebuilt Location always
                // gets the GPS provider.
                val data = gson.fromJson(
                    prefStr,
                    BpLocationModel::class.java
                )
                data?.let {
                    currentLocation = Location(LocationManager.GPS_PROVIDER)
                    currentLocation!!.latitude = it.latitude
                    currentLocation!!.longitude = it.longitude
                    currentLocation!!.speed = it.speed
                    currentLocation!!.bearing = it.bearing
                    currentLocation!!.altitude = it.altitude
                    currentLocation!!.accuracy = it.accuracy
                }
            }
        }

    }
    //endregion

    private fun saveLastKnownLocation(location: Location) {
        // Writes latitude and longitude as separate strings and also the whole fix as JSON under
        // "bp_location".
        CoroutineScope(Dispatchers.Main).launch {
            AnalyticsManager.syncLocation(location)

            SharedPrefUtils.saveLatitude(location.latitude.toString())
            SharedPrefUtils.saveLongitude(location.longitude.toString())

            val modal = BpLocationModel()
            modal.longitude = location.longitude
            modal.latitude = location.latitude
            modal.accuracy = location.accuracy
            modal.altitude = location.altitude
            modal.bearing = location.bearing
            modal.speed = location.speed
            modal.verticalAccuracy = location.verticalAccuracyMeters

            SharedPreferenceManager.getInstance()
                .save("bp_location", gson.toJson(modal, gsonType))
        }
    }

    //region Location Methods
    private fun setLastLocation() {
        // Request code 1130 makes onRequestPermissionResult resume with a last-known location
        // request.
        onLocationPermission(
            Runnable { locationRequestManager.requestLastKnownLocation() },
            1130
        )
    }
    //endregion

    fun attachReceiver(activity: Activity) {
        this.activity = WeakReference(activity)
        if (activity is LocationHandlerCallback) locationCb = activity
    }

    fun enable() {
        val activity = activity.get() ?: return
        val builder = LocationSettingsRequest.Builder()
        // Checks the device settings against the fine request. setAlwaysShow asks for the dialog
        // to be shown whenever the settings fall short.
        locationRequestManager.fineRequest.let { r -> builder.addLocationRequest(r) }
        builder.setAlwaysShow(true)
        val locationSettingClient = LocationServices.getSettingsClient(activity)
        val request = locationSettingClient.checkLocationSettings(builder.build())
        request.addOnSuccessListener {
            // On success this restarts through requestLastLocation, which also clears silent mode.
            requestLastLocation()
        }
        // Failures that cannot be resolved by the user are ignored.
        request.addOnFailureListener { e ->
            if (e is ResolvableApiException) {
                try {
                    // The user's choice comes back through onEnableLocationResult with code 1120.
                    e.startResolutionForResult(activity, 1120)
                } catch (ex: IntentSender.SendIntentException) {
                    ex.logOnFirebase()
                } catch (ex: ActivityNotFoundException) {
                    ex.logOnFirebase()
                }
            }
        }
    }

    fun fetchCurrentLocationWithRetry(listener: LocationTaskHandler) {
        retryLocationCallback = listener
        // Resetting the counter gives each call the full retry budget.
        retryingCount = 0
        startLocationUpdate()
    }

    fun isLocationEnabled(): Boolean {
        return try {
            val locationManager = DorvaVoApplication.context.getSystemService(
                Context.LOCATION_SERVICE
            ) as LocationManager
            val isGPSEnabled: Boolean
            // From Android P, both the master location switch and the GPS provider must be on.
            // Before that, only the GPS provider is checked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                isGPSEnabled =
                    locationManager.isLocationEnabled && locationManager.isProviderEnabled(
                        LocationManager.GPS_PROVIDER
                    )
            } else {
                isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            }
            isGPSEnabled
        } catch (e: Exception) {
            e.logOnFirebase()
            false
        }
    }

    /**
     * Other request codes are ignored. If the user accepts, fine updates start; if not, the
     * callback hears of the refusal.
     */
    fun onEnableLocationResult(requestCode: Int, resultCode: Int) {
        if (requestCode == 1120) {
            if (resultCode == Activity.RESULT_OK) {
                isFromEnableLocation = true
                startLocationUpdate()
            } else {
                locationCb?.onLocationEnableDenied()
            }
        }
    }

    fun onRequestPermissionResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        // Only the first grant result is checked.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                1130 -> if (isSilentUpdate) {
                    requestLastLocationSilently()
                } else {
                    requestLastLocation()
                }
                1140 -> if (isSilentUpdate) {
                    startSilentLocationUpdate()
                } else {
                    startLocationUpdate()
                }
            }
        } else {
            // PERMISSION DENIED
            if (permissions.isNotEmpty()) {
                val activity = activity.get()
                if (activity != null && locationCb != null) {
                    if (!activity.shouldShowRequestPermissionRationale(permissions[0]!!)) {
                        // PERMISSION DENIED ALSO CHECKED IN NEVER ASK AGAIN CHECK
                        locationCb!!.onLocationPermissionNeverAsk()
                    } else {
                        locationCb!!.onLocationPermissionDenied()
                    }
                }
            }
        }
    }

    /**
     * Unlike the silent variant, this opens the settings dialog when location is off.
     */
    fun requestLastLocation() {
        isSilentUpdate = false
        if (isLocationEnabled()) {
            setLastLocation()
        } else {
            enable()
        }
    }

    /**
     * When location is off this does nothing, so no dialog appears.
     */
    fun requestLastLocationSilently() {
        isSilentUpdate = true
        if (isLocationEnabled()) {
            setLastLocation()
        }
    }

    @SuppressLint("MissingPermission")
    fun startLocationUpdate() {
        isSilentUpdate = false
        if (isLocationEnabled()) {
            // The permission check, and any permission request, runs on the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                onLocationPermission(
                    Runnable { locationRequestManager.requestFineLocation() },
                    1140
                )
            }
        } else {
            enable()
        }
    }

    @SuppressLint("MissingPermission")
    fun startSilentLocationUpdate() {
        isSilentUpdate = true
        CoroutineScope(Dispatchers.Main).launch {
            onLocationPermission(
                Runnable {
                    // In the silent path, whether location is on is checked only after permission
                    // is held. If it is off, no fix is requested.
                    if (isLocationEnabled()) {
                        locationRequestManager.requestFineLocation()
                    }
                },
                1140
            )
        }
    }
}
