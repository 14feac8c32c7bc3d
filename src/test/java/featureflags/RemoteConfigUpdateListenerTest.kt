package featureflags

import android.os.Looper
import com.google.firebase.remoteconfig.ConfigUpdate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Values that remote config pushes while the app runs reach the listeners of the updated keys. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoteConfigUpdateListenerTest {

    @After
    fun clear() = FeatureFlags.listeners.clear()

    @Test
    fun anUpdateHandsEachUpdatedKeysValueToItsListenersOnly() {
        FeatureFlags.remoteConfig.setDefaultsAsync(mapOf("paywall_enabled" to true, "tts_voice" to "female"))
        val paywall = ArrayList<String>()
        val voice = ArrayList<String>()
        FeatureFlags.listeners["paywall_enabled"] = mutableListOf({ value: String -> paywall.add(value) })
        FeatureFlags.listeners["tts_voice"] = mutableListOf({ value: String -> voice.add(value) })

        RemoteConfigUpdateListener().onUpdate(ConfigUpdate(setOf("paywall_enabled", "unknown_key")))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("true"), paywall)
        assertEquals(emptyList<String>(), voice)
    }
}
