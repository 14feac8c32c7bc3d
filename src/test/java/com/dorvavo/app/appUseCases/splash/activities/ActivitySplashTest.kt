package com.dorvavo.app.appUseCases.splash.activities

import android.content.Context
import android.hardware.Sensor
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.hardware.SensorManager
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.answersOnMain
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app.helperPackages.networking.ApiUrls
import com.dorvavo.app2.appUseCases.onboarding.activities.LanguageSelectionActivity
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSettings
import prefs.PreferenceStore

/**
 * The splash asks for the app's config and runs the security checks it names on a device that passes them
 * (RootBeer, which finds the host's own su, is off in the served config); a merchant without a session then
 * goes to the language choice; a merchant who turned the app lock on (in app2) is asked to unlock first.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"], shadows = [ShadowBPAnalyticsHelper::class])
class ActivitySplashTest {
    private val server = MockWebServer()

    private fun startOnAPassingDevice(): ActivitySplash {
        ShadowSettings.setAdbEnabled(false)
        ShadowBuild.setFingerprint("shop/phone/phone:14/UP1A/1:user/release-keys")
        ShadowBuild.setHardware("qcom")
        ShadowBuild.setProduct("phone")
        ShadowBuild.setModel("Phone 5")
        ShadowBuild.setManufacturer("Maker")
        ShadowBuild.setBrand("maker")
        val sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY))
        answersOnMain()
        server.enqueue(MockResponse().setBody("{\"security_configuration\":{\"emulatorDetectionConfig\":{\"isEnable\":true," +
            "\"sensor_detection\":true,\"properties_detection\":true},\"rootDetectionConfig\":{\"checkRooted\":true," +
            "\"checkRootedWithRootBeer\":false},\"usbDebuggingConfig\":{\"checkUsbDebugging\":true},\"fridaDetectionConfig\":" +
            "{\"checkFridaCaseFirst\":true,\"checkFridaCaseSecond\":true}}}"))
        ApiUrls.setUrl("CONFIG", server.url("/config/").toString())
        return Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun theConfigLeadsANewMerchantToTheLanguageChoice() {
        val splash = startOnAPassingDevice()

        assertEquals("/config/bp_config.json", server.takeRequest().path)
        val next = awaitMain { shadowOf(splash).nextStartedActivity }
        assertEquals(LanguageSelectionActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun theLockTurnedOnInApp2IsAskedForAndACancelOpensNothing() {
        PreferenceStore.getInstance().putString("upiid", "asha@bank")
        SharedPreferenceManager.save("APP_ACCESS_LOCK_STATUS", true)
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val splash = startOnAPassingDevice()

        awaitMain { ShadowBiometricPrompt.getCurrentPrompt() }
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled")
        awaitMain { splash.isFinishing.takeIf { it } }
        assertNull(shadowOf(splash).nextStartedActivity)
        PreferenceStore.getInstance().remove("upiid")
        SharedPreferenceManager.delete("APP_ACCESS_LOCK_STATUS")
    }
}
