/*
 * Converts a colour string to an int, using the fallback when it is null or unparseable; the
 * fallback itself is parsed unguarded.
 */
package com.dorvavo.app2.appUseCases.notification.adapter

import android.graphics.Color

internal fun String?.parseColor(fallbackCode: String) : Int {
    return try {
        Color.parseColor(this ?: fallbackCode)
    } catch (e : IllegalArgumentException) {
        Color.parseColor(fallbackCode)
    } catch (e : Exception) {
        Color.parseColor(fallbackCode)
    }
}
