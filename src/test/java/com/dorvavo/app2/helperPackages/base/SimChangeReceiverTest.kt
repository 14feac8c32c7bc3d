package com.dorvavo.app2.helperPackages.base

import android.content.Intent
import com.dorvavo.app.appUseCases.hardUpdate.activities.ActivityHardUpdate
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication as App
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A SIM taken out after the app's last screen stopped is remembered, so the home screen asks to sign in again. */
@RunWith(ProvidersTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"], shadows = [ShadowBPAnalyticsHelper::class])
class SimChangeReceiverTest {

    private fun simState(state: String) {
        Robolectric.buildActivity(ActivityHardUpdate::class.java).setup().pause().stop()
        SharedPreferenceManager.save("sim_eject_detected", false)
        RuntimeEnvironment.getApplication().sendBroadcast(Intent("android.intent.action.SIM_STATE_CHANGED").putExtra("ss", state))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aSimRemovedInTheBackgroundIsRemembered() {
        simState("ABSENT")
        assertTrue(SharedPreferenceManager.getBoolean("sim_eject_detected", false))
    }

    @Test
    fun aSimLoadedIsNotARemoval() {
        simState("LOADED")
        assertFalse(SharedPreferenceManager.getBoolean("sim_eject_detected", false))
    }
}
