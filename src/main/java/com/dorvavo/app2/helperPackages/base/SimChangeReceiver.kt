/*
 * Stores a flag in shared preferences when a SIM-state broadcast reports the card absent while no
 * activity is current.
 */
package com.dorvavo.app2.helperPackages.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager

class SimChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent throws here. Missing extras or a missing state give null, which fails the
        // check below.
        val simState = intent!!.extras?.getString(EXTRA_SIM_STATE)
        // Remember a SIM removal that happens while no activity is in the foreground
        if (simState?.lowercase() == SIM_STATE_ABSENT && DorvaVoApplication.currentActivity == null) {
            SharedPreferenceManager.save("sim_eject_detected", true)
        }
    }

    companion object {
        /**
         * The state string is lowercased first, so "ABSENT" also matches.
         */
        private const val EXTRA_SIM_STATE = "ss"
        private const val SIM_STATE_ABSENT = "absent"
        private const val SIM_STATE_LOADED = "loaded"
    }
}
