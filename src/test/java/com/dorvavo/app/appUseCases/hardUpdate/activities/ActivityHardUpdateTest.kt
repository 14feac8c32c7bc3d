package com.dorvavo.app.appUseCases.hardUpdate.activities

import android.view.View
import com.dorvavo.app.R
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The hard update screen's button opens the app's store listing. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"], shadows = [ShadowBPAnalyticsHelper::class])
class ActivityHardUpdateTest {
    @Test
    fun updateOpensTheStoreListing() {
        val screen = Robolectric.buildActivity(ActivityHardUpdate::class.java).setup().get()
        screen.findViewById<View>(R.id.updateButton).performClick()

        assertEquals("market://details?id=com.dorvavo.app", shadowOf(screen).nextStartedActivity.dataString)
    }
}
