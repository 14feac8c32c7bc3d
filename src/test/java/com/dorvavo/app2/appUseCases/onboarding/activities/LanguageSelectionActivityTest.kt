package com.dorvavo.app2.appUseCases.onboarding.activities

import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app2.R
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.vernacular.VernacularHelper
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The language choice on first start: Continue waits for a pick, the tapped language is kept and the onboarding tour opens. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class)
class LanguageSelectionActivityTest {
    @After
    fun forget() = SharedPreferenceManager.clearApp2SP()

    @Test
    fun aPickedLanguageIsKeptAndTheTourOpens() {
        val activity = Robolectric.buildActivity(LanguageSelectionActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_languages)
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        val continueButton = activity.findViewById<android.view.View>(R.id.btn_continue)
        assertFalse(continueButton.isEnabled)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(continueButton.isEnabled)
        continueButton.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals("hi", VernacularHelper.language)
        assertTrue(AppConfigurationManager.isLanguageSelectionDone())
        assertEquals(OnboardingEducationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
