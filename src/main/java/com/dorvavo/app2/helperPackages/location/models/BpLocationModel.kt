package com.dorvavo.app2.helperPackages.location.models

/**
 * The last known location as it is saved in preferences (as JSON) and restored at start.
 */
class BpLocationModel {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var accuracy: Float = 0f
    var altitude: Double = 0.0
    var bearing: Float = 0f
    var speed: Float = 0f
    var verticalAccuracy: Float = 0f
}
