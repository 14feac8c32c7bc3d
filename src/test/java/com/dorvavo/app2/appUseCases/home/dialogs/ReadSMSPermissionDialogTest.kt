package com.dorvavo.app2.appUseCases.home.dialogs

import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dorvavo.app2.R
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The READ_SMS sheet: its allow button asks for the permission, and the answer reaches the sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReadSMSPermissionDialogTest {
    @Test
    fun aPermanentRefusalAfterAllowOpensTheAppsSettings() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(com.dorvavo.app.R.style.AppTheme)
        val activity = controller.setup().get()
        DorvaVoApplication.setContext(activity)
        ReadSMSPermissionDialog().show(activity.supportFragmentManager, "sms")
        ShadowLooper.idleMainLooper()
        val sheet = activity.supportFragmentManager.findFragmentByTag("sms") as ReadSMSPermissionDialog
        sheet.requireView().findViewById<View>(R.id.allow_btn).performClick()
        ShadowLooper.idleMainLooper()
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
