package com.dorvavo.app.appUseCases.splash.activities

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.answersOnMain
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app.helperPackages.networking.ApiUrls
import com.dorvavo.app2.appUseCases.onboarding.activities.LanguageSelectionActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSettings

/**
 * The splash asks for the app's config and runs the security checks it names on a device that passes them
 * (RootBeer, which finds the host's own su, is off in the served config); a merchant without a session then
 * goes to the language choice.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"], shadows = [ShadowBPAnalyticsHelper::class])
class ActivitySplashTest {
    @Test
    fun theConfigLeadsANewMerchantToTheLanguageChoice() {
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
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("{\"security_configuration\":{\"emulatorDetectionConfig\":{\"isEnable\":true," +
            "\"sensor_detection\":true,\"properties_detection\":true},\"rootDetectionConfig\":{\"checkRooted\":true," +
            "\"checkRootedWithRootBeer\":false},\"usbDebuggingConfig\":{\"checkUsbDebugging\":true},\"fridaDetectionConfig\":" +
            "{\"checkFridaCaseFirst\":true,\"checkFridaCaseSecond\":true}}}"))
        ApiUrls.setUrl("CONFIG", server.url("/config/").toString())
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()

        assertEquals("/config/bp_config.json", server.takeRequest().path)
        val next = awaitMain { shadowOf(splash).nextStartedActivity }
        assertEquals(LanguageSelectionActivity::class.java.name, next.component!!.className)
        server.shutdown()
    }
}
