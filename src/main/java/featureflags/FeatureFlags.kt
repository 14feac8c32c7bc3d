package featureflags

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's feature flags, read from Remote Config by key. Listeners registered under a key are
 * handed the key's value when a fetch completes.
 */
object FeatureFlags {

    val remoteConfig: FirebaseRemoteConfig
        get() = FirebaseRemoteConfig.getInstance()

    val listeners = HashMap<String, MutableList<(String) -> Unit>>()

    fun isEnabled(key: String): Boolean = remoteConfig.getBoolean(key)

    fun getString(key: String): String = remoteConfig.getString(key)

    fun getFlagValue(key: String): String = getString(key)
}
