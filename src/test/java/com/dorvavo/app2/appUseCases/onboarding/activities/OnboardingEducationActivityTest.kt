package com.dorvavo.app2.appUseCases.onboarding.activities

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.onboarding.adapters.OnboardingDialogAdapter
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The onboarding tour: a product tile opens its card first, and continuing marks the tour seen and opens sign-in. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class)
class OnboardingEducationActivityTest {
    @After
    fun forget() = SharedPreferenceManager.clearApp2SP()

    @Test
    fun aTileOpensItsCardFirstAndContinueOpensSignIn() {
        val tour = Robolectric.buildActivity(OnboardingEducationActivity::class.java).setup().get()
        tour.findViewById<View>(R.id.lottie2).performClick()
        val cards = Robolectric.buildActivity(DialogActivity::class.java, shadowOf(tour).nextStartedActivity).setup().get()
        val first = (cards.findViewById<ViewPager2>(R.id.viewPager).adapter as OnboardingDialogAdapter).items[0]
        assertEquals(R.string.onboarding_dialog_2_title, first.title)
        cards.findViewById<View>(R.id.closeIV).performClick()
        assertTrue(cards.isFinishing)

        tour.findViewById<View>(R.id.ctaContainer).performClick()
        assertTrue(AppConfigurationManager.isEducationInformationDone())
        assertEquals(AuthActivity::class.java.name, shadowOf(tour).nextStartedActivity.component!!.className)
        assertTrue(tour.isFinishing)
    }
}
