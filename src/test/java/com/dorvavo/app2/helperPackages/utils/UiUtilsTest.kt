package com.dorvavo.app2.helperPackages.utils

import android.os.SystemClock
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.dorvavo.app2.helperPackages.utils.UiUtils.setClickDelayListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A button set with a click delay acts once on a double tap, and again once the delay is over. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UiUtilsTest {
    @Test
    fun aSecondTapWithinTheDelayIsDropped() {
        val button = View(RuntimeEnvironment.getApplication())
        var taps = 0
        button.setClickDelayListener(300) { taps++ }
        button.performClick()
        button.performClick()
        assertEquals(1, taps)
        SystemClock.sleep(300)
        button.performClick()
        assertEquals(2, taps)
    }
}
