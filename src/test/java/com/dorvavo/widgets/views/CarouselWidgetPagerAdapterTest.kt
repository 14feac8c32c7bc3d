package com.dorvavo.widgets.views

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dorvavo.widgets.R
import com.dorvavo.widgets.events.WidgetEvent
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.models.CarouselItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A page of the home carousel: what it shows, and what a tap on its buttons tells the home screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarouselWidgetPagerAdapterTest {

    private val events = mutableListOf<WidgetEvent>()
    private val container = FrameLayout(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
    )

    private fun View.find(id: Int): View = findViewById(id)!!

    private fun page(item: CarouselItemData): View {
        val adapter = CarouselWidgetPagerAdapter(listOf(item), object : WidgetEventListener {
            override fun onWidgetEvent(event: WidgetEvent) { events.add(event) }
        })
        return adapter.instantiateItem(container, 0) as View
    }

    @Test
    fun primaryTapSendsTheAnalyticsEventThenTheDeeplink() {
        val root = page(CarouselItemData(title = "Today", heading = "Rs 100", primaryBtnText = "Withdraw",
            primaryDeeplink = "dorvavo://withdraw", type = "loan"))

        assertEquals("PL_Rs 100", root.tag)
        assertEquals(View.VISIBLE, root.find(R.id.right_icon_iv).visibility)
        assertEquals(View.GONE, root.find(R.id.heading2_ll).visibility)
        root.find(R.id.primary_btn).performClick()

        assertEquals(2, events.size)
        val analytics = events[0] as WidgetEvent.AnalyticalEvent
        assertEquals("app_home", analytics.eventName)
        assertEquals("Today", analytics.eventParam!!["payload_param_1"])
        assertEquals(0, analytics.eventParam!!["payload_param_2"])
        assertEquals("dorvavo://withdraw", (events[1] as WidgetEvent.DeeplinkEvent).deeplink)
    }

    @Test
    fun aButtonWithoutDeeplinkSendsNothingAndEmptyTextsHideTheirViews() {
        val root = page(CarouselItemData(title = "Week", primaryBtnText = "Go", heading2 = "Rs 5"))

        root.find(R.id.primary_btn).performClick()
        root.find(R.id.secondary_btn).performClick()

        assertTrue(events.isEmpty())
        assertEquals(View.GONE, root.find(R.id.secondary_btn).visibility)
        assertEquals(View.INVISIBLE, root.find(R.id.bottom_icon_iv).visibility)
        assertEquals(View.VISIBLE, root.find(R.id.heading2_ll).visibility)
        assertEquals(View.GONE, root.find(R.id.right_icon_iv).visibility)
        assertEquals("Rs 5", (root.find(R.id.heading2_tv) as TextView).text.toString())
    }
}
