package com.dorvavo.app2.helperPackages.utils

import android.app.Activity
import android.os.Bundle

/**
 * The main module's screens that app2 opens: its home, and a restart from the splash.
 */
interface RoutingUtilsV2Callback {
    fun openHomeV1(activity: Activity, extras: Bundle?)

    fun restartHome(activity: Activity)
}
