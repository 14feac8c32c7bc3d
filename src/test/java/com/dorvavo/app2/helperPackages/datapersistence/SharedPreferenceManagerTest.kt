package com.dorvavo.app2.helperPackages.datapersistence

import org.robolectric.RuntimeEnvironment
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app2 module keeps its settings in the preferences of the context the host app hands it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SharedPreferenceManagerTest {
    @Test
    fun aSavedSettingIsReadBackAndAMissingOneGivesTheDefault() {
        DorvaVoApplication.setContext(RuntimeEnvironment.getApplication())
        SharedPreferenceManager.getInstance().save("lokalise_enable_key", true)
        assertTrue(SharedPreferenceManager.getBoolean("lokalise_enable_key", false))
        assertFalse(SharedPreferenceManager.getBoolean("lang_select_key", false))
        SharedPreferenceManager.save("bp_campaign_key", "app://home")
        assertEquals("app://home", SharedPreferenceManager["bp_campaign_key", null])
    }
}
