package com.dorvavo.app2.helperPackages.utils

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication

object VibrationUtils {
    private const val SCAN_VIBRATION_MS = 100L

    /**
     * A short buzz to confirm a scan. Needs the VIBRATE permission.
     */
    @JvmStatic
    fun vibrateOnScan() {
        val vibrator = DorvaVoApplication.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        vibrator?.vibrate(VibrationEffect.createOneShot(SCAN_VIBRATION_MS, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
