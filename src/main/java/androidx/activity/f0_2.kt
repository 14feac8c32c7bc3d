package androidx.activity

import android.view.View
import android.view.Window

interface f0_2 {
    fun a(window: Window)

    /**
     * Applies the provided system bar styles to the given [Window].
     */
    fun b(statusBarStyle: t0_2, navigationBarStyle: t0_2, window: Window, view: View, darkStatusBars: Boolean, darkNavigationBars: Boolean)
}
