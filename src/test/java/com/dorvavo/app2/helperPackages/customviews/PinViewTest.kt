package com.dorvavo.app2.helperPackages.customviews

import androidx.fragment.app.FragmentActivity
import com.dorvavo.app.R
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The OTP boxes of the sign-in screens: one digit a box, the listener told when every box holds one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PinViewTest {

    private fun pinView(): PinView {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        DorvaVoApplication.setContext(activity.application)
        return PinView(activity).apply { resetPinViewCount(6) }
    }

    @Test
    fun aReadOtpFillsTheBoxesAndReportsThePinFilled() {
        val view = pinView()
        val filled = mutableListOf<Boolean>()
        view.setOnPinFilledListener { filled += it }
        view.setText("482913")
        assertEquals("482913", view.getText())
        assertEquals(true, filled.last())
    }

    @Test
    fun twoDigitsTypedInOneBoxMoveOnAndNonDigitsAreRefused() {
        val view = pinView()
        val filled = mutableListOf<Boolean>()
        view.setOnPinFilledListener { filled += it }
        view.pinEtList[0].setText("48")
        assertEquals("48", view.getText())
        assertEquals(false, filled.last())

        view.setText("12a4")
        assertEquals("48", view.getText())
        view.setText(null)
        assertEquals("", view.getText())
    }
}
