package com.dorvavo.app2.helperPackages.customviews

import android.view.View
import com.dorvavo.app2.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The loader's error state: its retry hides the overlay and asks the screen to load again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoaderViewTest {

    @Test
    fun retryHidesTheOverlayThenCallsBack() {
        val loader = LoaderView(RuntimeEnvironment.getApplication())
        val overlay = loader.getChildAt(0)
        val shownAtRetry = mutableListOf<Int>()
        loader.setRetryCallback { shownAtRetry += overlay.visibility }
        loader.showError("No internet connection", R.drawable.ph_icon)
        assertEquals(View.VISIBLE, overlay.visibility)

        loader.findViewById<View>(R.id.tv_retry).performClick()

        assertEquals(listOf(View.GONE), shownAtRetry)
    }
}
