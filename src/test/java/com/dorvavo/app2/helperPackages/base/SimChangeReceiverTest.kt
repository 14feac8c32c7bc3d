package com.dorvavo.app2.helperPackages.base

import android.app.Activity
import android.content.Intent
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.lang.ref.WeakReference

/** A SIM taken out while no screen of the app is showing is remembered, so the home screen asks to sign in again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SimChangeReceiverTest {

    private fun simState(state: String) {
        val app = RuntimeEnvironment.getApplication()
        DorvaVoApplication.setContext(app)
        // no screen of the app in the foreground (another test may have left one current)
        DorvaVoApplication::class.java.getDeclaredField("currentActivityRef").apply { isAccessible = true }
            .set(null, WeakReference<Activity>(null))
        SharedPreferenceManager.save("sim_eject_detected", false)
        app.sendBroadcast(Intent("android.intent.action.SIM_STATE_CHANGED").putExtra("ss", state))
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
