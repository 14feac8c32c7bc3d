package com.dorvavo.app2.helperPackages.vernacular

import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The language the merchant picks is kept and applied to the screens' context. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VernacularHelperTest {
    private val deviceLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(deviceLocale)

    @Test
    fun theDeviceLanguageServesUntilOneIsPickedThenThePickedOneIsApplied() {
        val app = RuntimeEnvironment.getApplication()
        DorvaVoApplication.setContext(app)
        Locale.setDefault(Locale("ta"))
        assertEquals("ta", VernacularHelper.language)

        VernacularHelper.language = "hi"
        val screenContext = VernacularHelper.attachLocale(app)

        assertEquals("hi", screenContext.resources.configuration.locales[0].language)
        assertEquals("hi", VernacularHelper.language)
    }
}
