package com.dorvavo.app2.helperPackages.location.enums

/**
 * Whether a location came from a one-off request or from periodic updates.
 */
enum class LocationUpdateType {
    FirstUpdate,
    IntervalUpdate
}
