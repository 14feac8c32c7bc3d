package featureflags

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/** The settings the application gives remote config: fetched values are kept for an hour. */
object RemoteConfigSettingsInit {
    operator fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        builder.setMinimumFetchIntervalInSeconds(3600)
    }
}
