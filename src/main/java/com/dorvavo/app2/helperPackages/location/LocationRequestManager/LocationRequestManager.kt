/*
 * Obtains one location fix from the fused location provider through a fine-then-coarse chain, plus
 * a separate path that reads the cached last location. requestFineLocation registers fineCallback.
 * A rejected fix there unregisters that callback and starts the coarse request, and a rejected
 * coarse fix calls onRetryNeeded. Accepted fixes go to onLocationUpdated, tagged with the request
 * type that produced them, and both live requests deliver on the main looper.
 */
package com.dorvavo.app2.helperPackages.location.LocationRequestManager

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import com.dorvavo.app2.helperPackages.location.enums.LocationRequestType
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority

/**
 * updateInterval is used only to build the two requests, serving as both the desired interval and
 * the maximum batching delay.
 */
class LocationRequestManager(
    private val fusedLocationClient: FusedLocationProviderClient,
    updateInterval: Long,
    private val onLocationUpdated: (Location, LocationRequestType) -> Unit,
    private val onRetryNeeded: () -> Unit
) {
    // Single-update, high-accuracy request
    val fineRequest: LocationRequest =
        LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, updateInterval)
            .setMaxUpdateDelayMillis(updateInterval)
            .setWaitForAccurateLocation(true)
            .setMaxUpdates(1)
            .build()

    // Single-update, balanced-accuracy request used as a fallback
    private val coarseRequest: LocationRequest =
        LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, updateInterval)
            .setMaxUpdateDelayMillis(updateInterval)
            .setWaitForAccurateLocation(false)
            .setMinUpdateDistanceMeters(0f)
            .setMaxUpdates(1)
            .build()

    // Falls back to a coarse request when no usable fine location arrives
    private val fineCallback = object : LocationCallback() {
        // A fix is accepted only if applyLocationCorrection returns true and both coordinates are
        // non-zero; a zero value counts as failure.
        override fun onLocationResult(result: LocationResult) {
            val location = result.lastLocation
            if (location != null && CommonUtils.applyLocationCorrection(location) && location.latitude != 0.0 && location.longitude != 0.0) {
                fusedLocationClient.removeLocationUpdates(this)
                onLocationUpdated(location, LocationRequestType.FINE)
            } else {
                fusedLocationClient.removeLocationUpdates(this)
                // A failed coarse request ends in onRetryNeeded, so the chain never loops back to
                // the fine request.
                requestCoarseLocation()
            }
        }
    }

    /**
     * Uses the same acceptance test as fineCallback, but an accepted fix is tagged COARSE and a
     * rejected one ends the chain with onRetryNeeded.
     */
    private val coarseCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            val location = result.lastLocation
            if (location != null && CommonUtils.applyLocationCorrection(location) && location.latitude != 0.0 && location.longitude != 0.0) {
                fusedLocationClient.removeLocationUpdates(this)
                onLocationUpdated(location, LocationRequestType.COARSE)
            } else {
                fusedLocationClient.removeLocationUpdates(this)
                onRetryNeeded()
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun requestCoarseLocation() {
        // The permission lint check is suppressed, so calling this without location permission
        // makes requestLocationUpdates throw SecurityException.
        fusedLocationClient.requestLocationUpdates(
            coarseRequest,
            coarseCallback,
            Looper.getMainLooper()
        )
    }

    @SuppressLint("MissingPermission")
    fun requestFineLocation() {
        fusedLocationClient.requestLocationUpdates(
            fineRequest,
            fineCallback,
            Looper.getMainLooper()
        )
    }

    @SuppressLint("MissingPermission")
    fun requestLastKnownLocation() {
        // Reads the cached fix without registering a callback. A null or rejected fix, or a failed
        // task, goes straight to onRetryNeeded with no fine or coarse fallback.
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location: Location? ->
                if (location != null && CommonUtils.applyLocationCorrection(location) && location.latitude != 0.0 && location.longitude != 0.0) {
                    onLocationUpdated(location, LocationRequestType.LAST)
                } else {
                    onRetryNeeded()
                }
            }
            .addOnFailureListener { retryOnFailure(this, it) }

    }

    companion object {
        /**
         * Discards the exception. Being in the companion lets it call the private onRetryNeeded.
         */
        @JvmStatic
        fun retryOnFailure(manager: LocationRequestManager, e: Exception) = manager.onRetryNeeded()
    }
}
