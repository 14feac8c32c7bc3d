package com.dorvavo.app2.helperPackages.utils

import android.content.Context
import android.widget.Toast
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication

object ToastHelper {
    /**
     * Any Duration other than SHORT maps to Toast.LENGTH_LONG.
     */
    fun showToast(context: Context, message: String, duration: Duration = Duration.SHORT) =
        Toast.makeText(
            context,
            message,
            if (duration == Duration.SHORT) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
        ).show()

    fun todo() {
        Toast.makeText(DorvaVoApplication.context, "TODO", Toast.LENGTH_SHORT).show()
    }

    enum class Duration {
        SHORT, LONG
    }
}
