package com.dorvavo.app2.websupport

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.app2.R
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The bridge's permission sheet: it lists the missing permissions and only its two buttons answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PermissionDialogTest {

    private fun sheet(taps: MutableList<String>): PermissionDialog {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(com.dorvavo.app.R.style.AppTheme)
        val activity = controller.setup().get()
        DorvaVoApplication.setContext(activity)
        return PermissionDialogFactory(activity)().also { it.attachListener({ taps += "cross" }, { taps += "ok" }) }
    }

    @Test
    fun theMissingPermissionsAreListedAndTheButtonsReachTheListeners() {
        val taps = mutableListOf<String>()
        val dialog = sheet(taps)
        dialog.showPermissionList(mutableListOf("Device Location Permission", "Phone Contact Permission"))
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.isShowing)
        assertEquals(2, dialog.findViewById<RecyclerView>(R.id.permission_usecase_list)!!.adapter!!.itemCount)
        dialog.findViewById<View>(R.id.btn_ok)!!.performClick()
        dialog.findViewById<View>(R.id.cross_section)!!.performClick()
        assertEquals(listOf("ok", "cross"), taps)
    }

    @Test
    fun theGpsPromptSaysSoAndBackDoesNotDismissIt() {
        val dialog = sheet(mutableListOf())
        dialog.showPermissionDialog()
        dialog.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(dialog.isShowing)
        assertEquals("Enable GPS", dialog.findViewById<TextView>(R.id.title)!!.text.toString())
    }
}
