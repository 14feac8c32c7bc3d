package androidx.compose.runtime

import android.os.Looper
import featureflags.FeatureFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The application's start-up fetch of remote config hands every flag listener its key's value. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StartupFetchListenerTest {

    @After
    fun clear() = FeatureFlags.listeners.clear()

    @Test
    fun theFinishedFetchReachesEveryRegisteredFlag() {
        FeatureFlags.remoteConfig.setDefaultsAsync(mapOf("show_referral" to false, "tts_voice" to "male"))
        val referral = ArrayList<String>()
        val voice = ArrayList<String>()
        FeatureFlags.listeners["show_referral"] = mutableListOf({ value: String -> referral.add(value) })
        FeatureFlags.listeners["tts_voice"] = mutableListOf({ value: String -> voice.add(value) })

        FeatureFlags.remoteConfig.fetchAndActivate().addOnCompleteListener(l_2())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("false"), referral)
        assertEquals(listOf("male"), voice)
    }
}
