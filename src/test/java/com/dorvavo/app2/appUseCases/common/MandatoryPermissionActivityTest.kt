package com.dorvavo.app2.appUseCases.common

import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The mandatory permissions: nothing is asked before the terms are ticked; once all are granted the screen reports OK. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class)
class MandatoryPermissionActivityTest {
    @Test
    fun afterTheTermsEveryMissingPermissionIsAskedAndGrantingThemEndsTheScreen() {
        val screen = Robolectric.buildActivity(MandatoryPermissionActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.continue_btn).performClick()
        assertNull(shadowOf(screen).lastRequestedPermission)

        screen.findViewById<View>(R.id.term_of_use_cb).performClick()
        screen.findViewById<View>(R.id.continue_btn).performClick()
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(4, asked.requestedPermissions.size)
        assertFalse(screen.isFinishing)

        shadowOf(screen.application).grantPermissions(*asked.requestedPermissions)
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(4) { PackageManager.PERMISSION_GRANTED })
        ShadowLooper.idleMainLooper()
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }
}
