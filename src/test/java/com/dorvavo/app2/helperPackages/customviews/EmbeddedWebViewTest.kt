package com.dorvavo.app2.helperPackages.customviews

import androidx.core.view.isVisible
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app2.appUseCases.onboarding.activities.ReferralActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** A web page embedded in a screen: the screen's spinner, shown while the page's route is looked up, goes down when there is no route to load. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class)
class EmbeddedWebViewTest {
    @Test
    fun aPageWithoutARouteTakesTheScreensSpinnerDown() {
        val screen = Robolectric.buildActivity(ReferralActivity::class.java).setup().get()
        EmbeddedWebView(screen, "dorvavo://dynamic?key=no_such_page")
        val spinner = screen.loaderContainerView.loaderView.getChildAt(0)
        awaitMain { spinner.takeUnless { it.isVisible } }
    }
}
