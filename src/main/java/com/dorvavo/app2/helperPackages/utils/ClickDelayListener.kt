package com.dorvavo.app2.helperPackages.utils

import android.os.SystemClock
import android.view.View

/**
 * Hands a click on to [callback] unless the last one it handed on was less than [delayMillis] ago,
 * so a double tap acts once.
 */
class ClickDelayListener(private val callback: (View) -> Unit, private val delayMillis: Long) :
    View.OnClickListener {

    private var lastClickAt = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickAt != 0L && now - lastClickAt < delayMillis) return
        lastClickAt = now
        callback(v)
    }
}
