package com.dorvavo.app2.helperPackages.security.device.emulatordetection.property

import android.os.Build
import com.dorvavo.app2.helperPackages.security.device.emulatordetection.BpEmulatorDetector
import com.dorvavo.app2.helperPackages.security.device.emulatordetection.DeviceState
import com.dorvavo.app2.helperPackages.security.device.emulatordetection.VerdictSource

/**
 * Reports an emulator when a build property carries a value that emulator images use (generic
 * fingerprints, goldfish or ranchu hardware, sdk products, Genymotion).
 */
class PropertiesEmulatorDetector : BpEmulatorDetector() {
    override suspend fun getState(): DeviceState {
        val suspects = listOf(
            "FINGERPRINT" to Build.FINGERPRINT, "MODEL" to Build.MODEL, "MANUFACTURER" to Build.MANUFACTURER,
            "HARDWARE" to Build.HARDWARE, "PRODUCT" to Build.PRODUCT, "BRAND" to Build.BRAND
        ).filter { (_, value) -> EMULATOR_VALUES.containsMatchIn(value ?: "") }
        return if (suspects.isEmpty()) DeviceState.NotEmulator
        else DeviceState.Emulator(VerdictSource.Properties(suspects))
    }

    private companion object {
        val EMULATOR_VALUES = Regex("^generic|^unknown|google_sdk|Emulator|Android SDK built for|Genymotion|goldfish|ranchu|^sdk_|^sdk$|vbox86")
    }
}
