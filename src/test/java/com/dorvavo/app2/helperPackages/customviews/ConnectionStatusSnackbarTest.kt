package com.dorvavo.app2.helperPackages.customviews

import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.dorvavo.app2.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The connection bar runs its action and then goes away. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConnectionStatusSnackbarTest {

    @Test
    fun theActionRunsItsListenerAndDismissesTheBar() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light) }.setup().get()
        val clicks = ArrayList<View>()
        val bar = ConnectionStatusSnackbar.make(activity.window.decorView, BaseTransientBottomBar.LENGTH_INDEFINITE)
            .setText("No internet connection").setAction("Retry") { clicks.add(it) }
        bar.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(bar.isShownOrQueued)

        val action = bar.view.findViewById<Button>(R.id.snackbar_action)
        assertEquals("Retry", action.text.toString())
        action.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<View>(action), clicks)
        assertFalse(bar.isShownOrQueued)
    }
}
