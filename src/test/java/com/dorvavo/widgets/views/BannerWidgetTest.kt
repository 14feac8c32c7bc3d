package com.dorvavo.widgets.views

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import com.dorvavo.widgets.R
import com.dorvavo.widgets.events.WidgetEvent
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.models.BannerWidgetData
import com.dorvavo.widgets.models.BaseWidgetModel
import com.dorvavo.widgets.models.QrWidgetData
import com.dorvavo.widgets.utils.WidgetType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The home feed's banner: what a bound banner shows, and what a tap on it tells the home screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BannerWidgetTest {

    private val events = mutableListOf<WidgetEvent>()
    private val widget = BannerWidget(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light),
        widgetEventListener = object : WidgetEventListener {
            override fun onWidgetEvent(event: WidgetEvent) { events.add(event) }
        })

    private fun View.find(id: Int): View = findViewById(id)!!

    @Suppress("UNCHECKED_CAST")
    private fun bind(type: Int, data: Any) =
        (widget as BaseWidget<Any>).bindData(BaseWidgetModel(type, data))

    @Test
    fun predefinedBannerShowsItsTextsAndATapSendsAnalyticsThenTheDeeplink() {
        bind(WidgetType.BannerType.type, BannerWidgetData("Loans", "Up to 5L", "Apply", null, "dorvavo://loans", bannerType = "predefined"))

        assertEquals(View.VISIBLE, widget.find(R.id.content_parent_ll).visibility)
        assertEquals(View.GONE, widget.find(R.id.banner_full_iv).visibility)
        assertEquals("Loans", (widget.find(R.id.heading_tv) as TextView).text.toString())
        assertEquals("Apply", (widget.find(R.id.know_more_btn) as TextView).text.toString())

        widget.find(R.id.know_more_btn).performClick()

        assertEquals(2, events.size)
        assertEquals("dorvavo://loans", (events[0] as WidgetEvent.AnalyticalEvent).eventParam!!["payload_param_1"])
        assertEquals("dorvavo://loans", (events[1] as WidgetEvent.DeeplinkEvent).deeplink)
    }

    @Test
    fun otherBannersShowOnlyTheFullImageAndWithoutDeeplinkATapSendsNothing() {
        bind(WidgetType.BannerType.type, BannerWidgetData("Loans", null, null, null, null))

        assertEquals(View.GONE, widget.find(R.id.content_parent_ll).visibility)
        widget.find(R.id.banner_full_iv).performClick()
        assertTrue(events.isEmpty())
    }

    @Test
    fun dataOfAnotherWidgetTypeIsNotBound() {
        bind(WidgetType.BannerType.type, QrWidgetData(null))
        assertNull(widget.baseModel)
    }
}
