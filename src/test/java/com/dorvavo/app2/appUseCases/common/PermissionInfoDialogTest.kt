package com.dorvavo.app2.appUseCases.common

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dorvavo.app2.R
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The settings prompt for a permanently denied permission. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PermissionInfoDialogTest {
    @Test
    fun thePromptIsShownAgainAfterTheScreenRotates() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        CommonUtils.showPermissionSettingsPopup(controller.get())
        ShadowLooper.idleMainLooper()
        controller.recreate()
        ShadowLooper.idleMainLooper()
        val view = controller.get().supportFragmentManager.findFragmentByTag(PermissionInfoDialog.TAG)!!.requireView()
        assertEquals("Enable permission", view.findViewById<TextView>(R.id.tv_permission_title).text.toString())
        assertEquals("Open settings", view.findViewById<Button>(R.id.btn_grant_permission).text.toString())
    }
}
