/*
 * Builds a readable device name from the build manufacturer and model, capitalizing the first
 * letter with the default locale.
 */
package com.dorvavo.app2.helperPackages.managers.wallpaper

import android.os.Build

import java.util.Locale

class BpDeviceInfoHelper {
    companion object {
        private fun capitalize(s: String): String {
            return if (s.isEmpty()) "" else s.substring(0, 1).uppercase(Locale.getDefault()) + s.substring(1)
        }

        val deviceName: String
            get() {
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                // Case-sensitive check that keeps the brand from repeating, e.g. manufacturer
                // "samsung" with model "SM-G991B" gives "Samsung SM-G991B".
                return if (model.startsWith(manufacturer)) {
                    capitalize(model)
                } else {
                    capitalize(manufacturer) + " " + model
                }
            }
    }
}
