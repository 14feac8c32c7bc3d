/*
 * Styles a window's system bars. It calls setDecorFitsSystemWindows with false, makes the status
 * and navigation bar colors transparent, then sets the light-bar flags on a SystemBarsController
 * built from the window and view.
 */
package androidx.activity

import android.graphics.Color
import android.view.View
import android.view.Window
import compat.SystemBarsController
import compat.WindowLayout

open class b0_2() : y_2() {
    override fun b(statusBarStyle: t0_2, navigationBarStyle: t0_2, window: Window, view: View, darkStatusBars: Boolean, darkNavigationBars: Boolean) {
        WindowLayout.setDecorFitsSystemWindows(window, false)
        window.setStatusBarColor(Color.TRANSPARENT)
        window.setNavigationBarColor(Color.TRANSPARENT)
        z_2.g(window)
        a0_2.f(window)
        val controller = SystemBarsController(window, view).impl
        // The flags are inverted: darkStatusBars true passes false to setLightStatusBars, and the
        // navigation bar follows the same rule.
        controller.setLightStatusBars(!darkStatusBars)
        controller.setLightNavigationBars(!darkNavigationBars)
    }
}
