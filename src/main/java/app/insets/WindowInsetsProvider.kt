/*
 * Reads the current insets of the context's window through WindowManager and wraps them as
 * WindowInsetsCompat with no view attached; getCurrentWindowMetrics needs API 30 or later.
 */
package app.insets

import android.content.Context
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat

object WindowInsetsProvider {

    fun readWindowInsets(context: Context): WindowInsetsCompat {
        val windowManager = context.getSystemService(WindowManager::class.java)

        val windowMetrics = windowManager!!.getCurrentWindowMetrics()
        val windowInsets: WindowInsets = windowMetrics.getWindowInsets()
        return WindowInsetsCompat.toWindowInsetsCompat(windowInsets, null)
    }
}
