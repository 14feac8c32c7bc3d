// Stand-in for the app maker's notification and SMS-sync SDK (malfoy; not served).
package com.horcrux.malfoy.io_speaker.services

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The SDK's speaker service, which talks to a payment speaker device. The device is absent, so
 * the service stops as soon as it is started.
 */
class BpNotificationBinderService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        stopSelf(startId)
        return START_NOT_STICKY
    }

    /** Runs the latest task after a pause; pendingRunnable is the task still waiting. */
    class DebouncedRunner {
        @JvmField
        var pendingRunnable: Runnable? = null
    }
}
