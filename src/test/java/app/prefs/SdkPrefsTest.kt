package app.prefs

import org.robolectric.RuntimeEnvironment
import holder.ApplicationHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import plugin.config.PluginConfig

/** The UPI SDK's stored binding state: kept per SDK type, and wiped on sign-out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SdkPrefsTest {
    @Before
    fun setUp() {
        ApplicationHolder.context = RuntimeEnvironment.getApplication()
    }

    private fun useSdkType(type: String) =
        SdkPrefs.getPrefs().edit().putString(SdkPrefs.PrefKey.PREFS_SDK_TYPE.KEY, type).commit()

    @Test
    fun aDeviceIsBoundOnlyForTheSdkTypeThatBoundIt() {
        useSdkType("A")
        assertFalse(SdkPrefs.isDeviceBound())
        SdkPrefs.setDeviceBound()
        SdkPrefs.setMobile("9876543210")
        assertTrue(SdkPrefs.isDeviceBound())
        useSdkType("B")
        assertFalse(SdkPrefs.isDeviceBound())
        assertEquals("", SdkPrefs.getMobile())
        useSdkType("A")
        SdkPrefs.setMobile("")
        assertEquals("9876543210", SdkPrefs.getMobile())
    }

    @Test
    fun clearingForgetsTheBindingAndTheSessionKeys() {
        useSdkType("A")
        SdkPrefs.setDeviceBound()
        PluginConfig.keyBytes = ByteArray(32)
        PluginConfig.profileId = "p1"
        SdkPrefs.clearAll()
        assertFalse(SdkPrefs.isDeviceBound())
        assertEquals(null, PluginConfig.keyBytes)
        assertEquals("", PluginConfig.profileId)
    }
}
