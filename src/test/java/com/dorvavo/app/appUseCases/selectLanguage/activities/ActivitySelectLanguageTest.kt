package com.dorvavo.app.appUseCases.selectLanguage.activities

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.login.activities.ActivityLogin
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.PreferenceStore

/** The language list: a tapped language is kept and, with no session, sign-in opens next. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"], shadows = [ShadowBPAnalyticsHelper::class])
class ActivitySelectLanguageTest {
    @Test
    fun theTappedLanguageIsKeptAndSignInOpens() {
        val screen = Robolectric.buildActivity(ActivitySelectLanguage::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.language_recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        list.getChildAt(1).performClick()
        screen.findViewById<View>(R.id.b_btn_proceed).performClick()

        assertEquals("hi", PreferenceStore.getString("selected_lang", null))
        assertEquals(ActivityLogin::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
