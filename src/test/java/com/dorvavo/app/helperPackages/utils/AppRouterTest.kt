package com.dorvavo.app.helperPackages.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.dorvavo.app.appUseCases.home.activities.ActivityHome
import com.dorvavo.app.appUseCases.splash.activities.ActivitySplash
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Routes: home gets the opening screen's deeplink, and a restart clears the task back to the splash. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class)
class AppRouterTest {
    @Test
    fun homeTakesTheDeeplinkAndRestartClearsTheTask() {
        val from = Robolectric.buildActivity(Activity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("dorvavo://offers"))).setup().get()
        AppRouter.openHome(from, null)
        val home = shadowOf(from).nextStartedActivity
        assertEquals(ActivityHome::class.java.name, home.component!!.className)
        assertEquals("dorvavo://offers", home.dataString)

        AppRouter.routingCallback.restartHome(from)
        val splash = shadowOf(from).nextStartedActivity
        assertEquals(ActivitySplash::class.java.name, splash.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, splash.flags)
    }
}
