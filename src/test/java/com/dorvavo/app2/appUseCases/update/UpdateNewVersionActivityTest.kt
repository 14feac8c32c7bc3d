package com.dorvavo.app2.appUseCases.update

import android.content.Intent
import android.content.IntentFilter
import android.content.ComponentName
import android.view.View
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app2.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The forced update: "Update now" opens the app's store page, or says it went wrong when no store can. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class)
class UpdateNewVersionActivityTest {
    @Test
    fun updateNowOpensTheStorePageOrSaysItCannot() {
        val screen = Robolectric.buildActivity(UpdateNewVersionActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.update_now_btn).performClick()
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals(screen.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast())

        val store = ComponentName("com.android.vending", "Store")
        shadowOf(screen.packageManager).addActivityIfNotPresent(store)
        shadowOf(screen.packageManager).addIntentFilterForActivity(store,
            IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("market"); addCategory(Intent.CATEGORY_DEFAULT) })
        screen.findViewById<View>(R.id.update_now_btn).performClick()
        assertEquals("market://details?id=com.dorvavo.app", shadowOf(screen).nextStartedActivity.dataString)
    }
}
