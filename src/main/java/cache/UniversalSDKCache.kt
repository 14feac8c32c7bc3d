package cache

/** Values the UPI SDK keeps for the running process. */
object UniversalSDKCache {
    /** Subscription id of the SIM chosen for device binding. */
    var simId: String = "-1"
}
