package com.dorvavo.app.helperPackages.baseClasses

import com.dorvavo.app.appUseCases.splash.activities.ActivitySplash
import com.dorvavo.app.helperPackages.utils.UtilityManager
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.managers.plugin.UpiPluginDataManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The start: the application joins the app2 module and the UPI plugin, and the launcher screen opens. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class)
class DorvaVoApplicationTest {
    @Test
    fun startJoinsTheModulesAndOpensTheSplash() {
        val app = RuntimeEnvironment.getApplication() as DorvaVoApplication
        assertSame(app, DorvaVoApplication.getApplication())
        assertSame(UtilityManager, AppConfigurationManager.mApp2Utility)
        assertNotNull(UpiPluginDataManager.mCallback)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(ActivitySplash::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(ActivitySplash::class.java, launch).setup().get()
        assertFalse(splash.isDestroyed)
    }
}
