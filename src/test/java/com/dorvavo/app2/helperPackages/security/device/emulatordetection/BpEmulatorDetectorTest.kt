package com.dorvavo.app2.helperPackages.security.device.emulatordetection

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild

/** The start-up security check tells an emulator image from a device by its build properties. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BpEmulatorDetectorTest {
    private fun state() = runBlocking {
        BpEmulatorDetector.Builder(RuntimeEnvironment.getApplication()).checkProperties().build().getState()
    }

    @Test
    fun anEmulatorImageIsFlaggedWithTheSuspectProperty() {
        ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64/emu64x:14/UE1A/1:userdebug/dev-keys")
        ShadowBuild.setHardware("ranchu")
        val state = state()
        assertTrue(state is DeviceState.Emulator)
        val suspects = ((state as DeviceState.Emulator).source as VerdictSource.Properties).suspectDeviceProperties
        assertEquals(listOf("FINGERPRINT", "HARDWARE"), suspects.map { it.first })
    }

    @Test
    fun aDeviceBuildIsNotFlagged() {
        ShadowBuild.setFingerprint("shop/phone/phone:14/UP1A/1:user/release-keys")
        ShadowBuild.setHardware("qcom")
        ShadowBuild.setProduct("phone")
        ShadowBuild.setModel("Phone 5")
        ShadowBuild.setManufacturer("Maker")
        ShadowBuild.setBrand("maker")
        assertSame(DeviceState.NotEmulator, state())
    }
}
