package com.dorvavo.app2.appUseCases.onboarding.adapters

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.dorvavo.app.R
import com.dorvavo.app2.appUseCases.onboarding.models.Language
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The language choice: one row a language, a tap selects that row alone and tells the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LanguagesAdapterTest {

    @Test
    fun tappingARowSelectsThatLanguageOnly() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        DorvaVoApplication.setContext(activity.application)
        val english = Language("English", "en", "English", "ic_lang_en")
        val hindi = Language("Hindi", "hi", "Hindi", "ic_lang_hi")
        val adapter = LanguagesAdapter(listOf(english, hindi))
        var calls = 0
        adapter.callback = { calls++ }

        val parent = FrameLayout(activity)
        val rows = (0..1).map { adapter.createViewHolder(parent, 0).also { h -> adapter.bindViewHolder(h, it) } }
        assertEquals("Hindi", rows[1].binding.tvLanguageTitle.text.toString())
        rows[1].binding.root.performClick()
        assertEquals(hindi, adapter.selectedLanguage)
        assertEquals(1, calls)

        rows.forEachIndexed { i, h -> adapter.bindViewHolder(h, i) }
        assertEquals(View.GONE, rows[0].binding.ivSelected.visibility)
        assertEquals(View.VISIBLE, rows[1].binding.ivSelected.visibility)
    }
}
