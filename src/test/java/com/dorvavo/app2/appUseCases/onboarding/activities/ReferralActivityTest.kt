package com.dorvavo.app2.appUseCases.onboarding.activities

import android.view.View
import com.dorvavo.app.appUseCases.home.activities.ActivityHome
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The referral step after a new sign-up: skipping it opens the (v1) home screen and leaves no way back. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class)
class ReferralActivityTest {
    @Test
    fun skipOpensHome() {
        val screen = Robolectric.buildActivity(ReferralActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.btn_skip).performClick()
        assertEquals(ActivityHome::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }
}
