/*
 * Converts dp to pixels from the app's screen density and attaches a delayed click listener to
 * views.
 */
package com.dorvavo.app2.helperPackages.utils

import android.util.DisplayMetrics
import android.view.View
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication

object UiUtils {
    fun dpToPixel(dp: Float): Float {
        // Scales by densityDpi / 160 (DENSITY_DEFAULT): at 480 dpi, 10 dp becomes 30 px.
        return dp * DorvaVoApplication.context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT
    }

    fun View.setClickDelayListener(delayMillis: Long = 500, callback: (View) -> Unit) {
        // Wraps callback in ClickDelayListener with a 500 ms default.
        setOnClickListener(ClickDelayListener(callback, delayMillis))
    }
}
