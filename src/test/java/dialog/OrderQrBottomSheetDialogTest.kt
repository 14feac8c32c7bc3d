package dialog

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The QR order's location sheet hands the merchant's answer to the map screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderQrBottomSheetDialogTest {

    class MapScreen : Fragment(), OrderQrBottomSheetDialog.Listener {
        val calls = ArrayList<String>()
        override fun onPermissionDenied() { calls.add("denied") }
        override fun onBottomSheetClosed() { calls.add("closed") }
    }

    private fun shownSheet(screen: MapScreen): OrderQrBottomSheetDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light) }.setup().get()
        activity.supportFragmentManager.beginTransaction().add(screen, "map").commitNow()
        return OrderQrBottomSheetDialog(screen).apply { show() }
    }

    @Test
    fun theButtonClosesTheSheetAndHandsOnTheDenial() {
        val screen = MapScreen()
        val sheet = shownSheet(screen)
        sheet.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isShowing)
        assertEquals(listOf("denied"), screen.calls)
    }

    @Test
    fun cancellingTheSheetTellsTheScreenItClosed() {
        val screen = MapScreen()
        val sheet = shownSheet(screen)
        sheet.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("closed"), screen.calls)
    }
}
