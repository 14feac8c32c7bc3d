/*
 * Holds the latest device location in one shared object and uploads it as merchant latitude and
 * longitude. An upload happens only when the user is logged in and the send_lat_lon feature flag
 * is on. setLocation either uploads the cached location or starts a fetch. The fetched location
 * comes back through onLocationUpdated, which caches it and uploads it under the same conditions.
 */
package com.dorvavo.app2.appUseCases.onboarding.presenters

import android.location.Location

import com.dorvavo.app2.appUseCases.onboarding.models.MerchantLatLongRequest
import com.dorvavo.app2.helperPackages.location.handlers.LocationHandler
import com.dorvavo.app2.helperPackages.location.locationUpdateInterface.LocationListener
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager
import com.dorvavo.app2.helperPackages.network.ApiManager

import featureflags.FeatureFlags

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object LocationTaskHandler : LocationListener {

    /**
     * Overwritten by every update, a null one included, so a null update clears the cached point.
     */
    private var fetchedLocation: Location? = null

    private var locationFetchingJob: Job? = null
    private var latLonJob: Job? = null

    private fun sendLocation(location: Location?) {
        // The previous job is cancelled first, so at most one upload launched here runs at a time.
        // A quick second call replaces the first.
        latLonJob?.cancel()
        latLonJob = CoroutineScope(Dispatchers.IO).launch {
            // Both callers pass only a non-null location, so no 0.0, 0.0 point is sent.
            val latLongRequest = MerchantLatLongRequest(
                location?.latitude ?: 0.0,
                location?.longitude ?: 0.0
            )
            ApiManager.updateMerchantLatLong(latLongRequest)
        }
    }

    private fun toSendLocation(): Boolean {
        return FeatureFlags.isEnabled("send_lat_lon")
    }

    override fun onLocationUpdated(location: Location?) {
        fetchedLocation = location
        if (AppInfoManager.isLoggedIn()) {
            if (location != null && toSendLocation()) {
                sendLocation(fetchedLocation)
            }
        }
    }

    /**
     * When the user is logged out or the flag is off, a fetch still starts. Its result is only
     * cached until a later call can send it.
     */
    fun setLocation() {
        if (AppInfoManager.isLoggedIn() && fetchedLocation != null && toSendLocation()) {
            sendLocation(fetchedLocation)
        } else {
            startFetchingLocation()
        }
    }

    fun startFetchingLocation() {
        locationFetchingJob?.cancel()
        locationFetchingJob = CoroutineScope(Dispatchers.IO).launch {
            // This object is passed as the listener, so the fetched location arrives through
            // onLocationUpdated.
            LocationHandler.fetchCurrentLocationWithRetry(this@LocationTaskHandler)
        }
    }

}
