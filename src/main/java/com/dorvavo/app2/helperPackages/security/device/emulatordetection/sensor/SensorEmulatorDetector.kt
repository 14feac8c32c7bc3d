/*
 * Decides whether the device looks like an emulator from which hardware sensors the platform
 * reports. The lazy suspectSensors list is built once, on first access, by asking SensorManager
 * for a default accelerometer and a default proximity sensor. It records a title for each sensor
 * type that is absent. getState turns a non-empty list into an Emulator verdict carrying those
 * titles, and an empty list into NotEmulator.
 */
package com.dorvavo.app2.helperPackages.security.device.emulatordetection.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.fingerprint.FingerprintManager

import com.dorvavo.app2.helperPackages.security.device.emulatordetection.BpEmulatorDetector
import com.dorvavo.app2.helperPackages.security.device.emulatordetection.DeviceState
import com.dorvavo.app2.helperPackages.security.device.emulatordetection.VerdictSource

class SensorEmulatorDetector(val context: Context) : BpEmulatorDetector() {

    private fun getSensors(context: Context) {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?

        sensorManager?.let { sensorManager ->
            val deviceSensors = sensorManager.getSensorList(Sensor.TYPE_ALL)

            deviceSensors.forEach { sensor ->
                printSensorInfo(sensor)
            }
        }
    }

    private fun hasFingerprintScanner(): Boolean {
        val fingerprintManager = context.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager?
        return fingerprintManager?.isHardwareDetected == true
    }

    /**
     * True when the platform has no default sensor of the given type. The cast is to a non-null
     * SensorManager, so a null service throws here instead of returning a result.
     */
    private fun isEmulatorBySensors(sensorType: Int): Boolean {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        return sensorManager.getDefaultSensor(sensorType) == null
    }

    private fun printSensorInfo(sensor: Sensor) {
        println(
            "Sensors : " + """
            Name: ${sensor.name}
            Type: ${sensor.type}
            Vendor: ${sensor.vendor}
            Version: ${sensor.version}
            Resolution: ${sensor.resolution}
            Power: ${sensor.power} mA
            Maximum Range: ${sensor.maximumRange}
            ----------------------------------
        """.trimIndent()
        )
    }

    private val suspectSensors by lazy {
        // listOfNotNull drops the null results. With both sensors present the list is empty; with
        // only the proximity sensor missing it is [PROXIMITY].
        val sensors = listOfNotNull(
            getAccelerometerSensors(),
            getProximitySensors()
        )
        // the fingerprint check runs but is not part of the verdict
        getFingerPrintSensors()
        sensors
    }


    private fun getAccelerometerSensors(): String? {
        val emulatorBySensorsAccelerometer = isEmulatorBySensors(Sensor.TYPE_ACCELEROMETER)
        return if (emulatorBySensorsAccelerometer) TITLE_ACCELEROMETER else null
    }

    private fun getFingerPrintSensors(): String? {
        return if (this.hasFingerprintScanner()) TITLE_FINGERPRINT else null
    }

    private fun getProximitySensors(): String? {
        val emulatorByProximity = isEmulatorBySensors(Sensor.TYPE_PROXIMITY)
        return if (emulatorByProximity) TITLE_PROXIMITY else null
    }

    /**
     * Reading suspectSensors triggers the lazy sensor queries only on the first call. Later calls
     * reuse the cached list, so the verdict does not change for the life of this object.
     */
    override suspend fun getState() = when {
        suspectSensors.isNotEmpty() -> DeviceState.Emulator(VerdictSource.Sensors((suspectSensors)))
        else -> DeviceState.NotEmulator
    }

    companion object {
        private const val TITLE_ACCELEROMETER = "ACCELEROMETER"
        private const val TITLE_PROXIMITY = "PROXIMITY"
        private const val TITLE_FINGERPRINT = "FINGERPRINT"
    }
}
