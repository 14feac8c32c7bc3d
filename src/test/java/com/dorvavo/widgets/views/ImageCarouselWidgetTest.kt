package com.dorvavo.widgets.views

import android.os.Looper
import android.os.SystemClock
import android.view.ContextThemeWrapper
import com.dorvavo.widgets.models.CarouselBannerData
import com.dorvavo.widgets.models.ImageCarouselData
import com.dorvavo.widgets.models.ImageCarouselWidgetCarouselData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The home feed's banner carousel slides on by itself, at its set speed, only while its list has focus. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImageCarouselWidgetTest {

    @Test
    fun focusStartsTheAutoScrollAtTheCarouselSpeedAndLosingItStopsIt() {
        val widget = ImageCarouselWidget(ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light))
        widget.bindView(ImageCarouselData(listOf(CarouselBannerData(1), CarouselBannerData(2)), 2, ImageCarouselWidgetCarouselData(7, 1.5)))
        val list = widget.viewBinding.carouselRecyclerview
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(1000))

        list.requestFocus()
        assertEquals(SystemClock.uptimeMillis() + 1500, looper.nextScheduledTaskTime.toMillis())

        list.clearFocus()
        assertEquals(0, looper.nextScheduledTaskTime.toMillis())
    }
}
