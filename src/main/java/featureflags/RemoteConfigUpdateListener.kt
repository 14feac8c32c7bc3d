package featureflags

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

/**
 * Activates the values that remote config pushes while the app runs, then hands each updated key's
 * new value to the listeners registered for it in FeatureFlags.
 */
class RemoteConfigUpdateListener : ConfigUpdateListener {
    override fun onUpdate(configUpdate: ConfigUpdate) {
        FeatureFlags.remoteConfig.activate().addOnCompleteListener {
            for (key in configUpdate.updatedKeys) {
                val value = FeatureFlags.getString(key)
                FeatureFlags.listeners[key]?.toList()?.forEach { it(value) }
            }
        }
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        // The values in use stay until the next update or fetch.
    }
}
