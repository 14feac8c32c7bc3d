package com.dorvavo.app2.helperPackages.managers.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import kotlin.math.sqrt

/**
 * 1. Detect Shake patterns using the accelerometer detector.
 * 2. Has built in cool down to prevent multiple shakes once the required shakes are observed.
 * 3. Call register/unregister to activate/deactivate the sensor.
 */
class AppSensorManager(
    context: Context,
    private val onShakeCompleteCallback: () -> Unit
) : SensorEventListener {

    // A simple private getter for the system sensor
    private val mSensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private var mAccelerometer: Sensor? = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private var mLastAcceleration = 0f
    private var mCurrentAcceleration = 0f
    private var mIsEventPushed = false

    // Number of consecutive rising accelerations observed so far
    private var detectionCount = 0

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (mIsEventPushed || event == null) return

        val sensor = event.sensor
        if (sensor == null || sensor.type != Sensor.TYPE_ACCELEROMETER) return

        // X, Y, Z is the accelerometer representation
        val x: Float = event.values[0]
        val y: Float = event.values[1]
        val z: Float = event.values[2]
        // Magnitude starts at 0, so the first reading after start (about 9.8 at rest) rises by
        // more than 5 and already counts as one step.
        mLastAcceleration = mCurrentAcceleration
        mCurrentAcceleration = sqrt(x * x + y * y+ z * z)

        val diffAcceleration = mCurrentAcceleration - mLastAcceleration
        // Each step must rise by at least 5 over the previous magnitude. For example, 9.8 to 15.2
        // gives 5.4 and counts, while any smaller rise or a drop restarts the count.
        if (diffAcceleration < 5f || mLastAcceleration > mCurrentAcceleration) {
            detectionCount = 0
            return
        }

        // Proceed into detection of valid shake pattern
        if (++detectionCount < MinimumDetectionCount) return
        // Three rising readings in a row fire the callback once. This flag then drops all events
        // until the delayed reset runs.
        mIsEventPushed = true

        // Handler to reset the detection state again
        // This creates a timeboxed refractory period after the detection of a legit shake.
        val mainHandler = Handler(Looper.getMainLooper())
        // After 5000 ms the count is cleared too, so the next shake must start again from zero.
        mainHandler.postDelayed({
            mIsEventPushed = false
            detectionCount = 0
        }, 5000)

        onShakeCompleteCallback()
    }

    /**
     * Register is used to activate the sensor listener.
     * If the listener cannot be registered, it is unregistered again.
     */
    fun register() {
        val accel = mAccelerometer
        // Without an accelerometer, register does nothing and the callback never fires.
        if (accel == null) return

        val status = mSensorManager.registerListener(this, accel, SensorManager.SENSOR_DELAY_NORMAL)
        if (!status) {
            unregister()
        }

    }

    /**
     * Unregister is used to stop/disable the sensor listener.
     */
    fun unregister() {
        mSensorManager.unregisterListener(this)
    }


    companion object {
        // Minimum shake pattern required to detect as a legible shake pattern
        private const val MinimumDetectionCount = 3

        /** The delayed reset after a shake: events count again from zero. */
        fun runScheduledTask(manager: AppSensorManager) {
            manager.mIsEventPushed = false
            manager.detectionCount = 0
        }
    }
}
