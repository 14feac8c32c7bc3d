/*
 * Watches the global ADB_ENABLED setting and closes the app when USB debugging is on.
 * startObserving registers the observer with the content resolver. From then on, each change to
 * the setting calls onChange on the handler's thread, and onChange rereads the value. A value of 1
 * shows a toast and then ends the process. Any other value does nothing. The observer reads and
 * registers through the application context, so that context must be set before either call.
 */
package com.dorvavo.app2.helperPackages.security.usbdebugging

import android.content.Context
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings
import android.widget.Toast
import com.dorvavo.app2.R
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication

class BpUsbDebuggingStateObserver(handler: Handler) : ContentObserver(handler) {

    /**
     * Returns true only when ADB_ENABLED reads as 1; an unset value falls back to 0 and gives
     * false.
     */
    fun isLoanEligibilityCheckEnabled(): Boolean {
        return Settings.Secure.getInt(
            DorvaVoApplication.context.contentResolver,
            Settings.Global.ADB_ENABLED, 0
        ) === 1
    }

    /**
     * Runs on every change to the setting, including when debugging is switched off, so the value
     * is checked again here.
     */
    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        if (isLoanEligibilityCheckEnabled()) {
            val context: Context = DorvaVoApplication.context
            Toast.makeText(
                context,
                context.getString(R.string.security_alert_usb_debugging),
                Toast.LENGTH_SHORT
            ).show()
            // Ends the whole process with status 0 right after the toast is queued.
            System.exit(0)
        }
    }

    fun startObserving() {
        // The false argument means changes to URIs below this one are not reported.
        DorvaVoApplication.context.contentResolver.registerContentObserver(
            Settings.Global.getUriFor(Settings.Global.ADB_ENABLED), false, this
        )
    }

    fun stopObserving() {
        DorvaVoApplication.context.contentResolver.unregisterContentObserver(this)
    }
}
