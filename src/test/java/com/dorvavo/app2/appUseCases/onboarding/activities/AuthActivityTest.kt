package com.dorvavo.app2.appUseCases.onboarding.activities

import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The sign-in screen opens through Hilt: its SIM-binding manager is the application component's one. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, shadows = [ShadowBPAnalyticsHelper::class],
    instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"])
class AuthActivityTest {
    @Test
    fun signInOpensWithItsInjectedSimBindingManager() {
        val first = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val second = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        assertFalse(first.isDestroyed)
        assertSame(first.simBindingManager, second.simBindingManager)
    }
}
