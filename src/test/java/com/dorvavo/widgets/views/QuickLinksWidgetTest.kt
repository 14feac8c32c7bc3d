package com.dorvavo.widgets.views

import android.view.ContextThemeWrapper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.widgets.R
import com.dorvavo.widgets.events.WidgetEvent
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.models.QuickLinksData
import com.dorvavo.widgets.models.QuickLinksWidgetData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The home feed's quick links: a tap on a link tells the home screen to open it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QuickLinksWidgetTest {

    private val events = mutableListOf<WidgetEvent>()
    private val widget = QuickLinksWidget(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light),
        widgetEventListener = object : WidgetEventListener {
            override fun onWidgetEvent(event: WidgetEvent) { events.add(event) }
        })

    private fun tapFirstLink(vararg links: QuickLinksData) {
        widget.bindView(QuickLinksWidgetData("Explore", links.toList()))
        val exactly = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        widget.measure(exactly, exactly)
        widget.layout(0, 0, 1080, 1080)
        widget.findViewById<RecyclerView>(R.id.quick_links_rv).getChildAt(0).performClick()
    }

    @Test
    fun aTapOnALinkSendsAnalyticsThenItsDeeplink() {
        tapFirstLink(QuickLinksData(itemHeading = "Loans", deeplink = "dorvavo://loans"))

        assertEquals(2, events.size)
        assertEquals("dorvavo://loans", (events[0] as WidgetEvent.AnalyticalEvent).eventParam!!["payload_param_1"])
        assertEquals("dorvavo://loans", (events[1] as WidgetEvent.DeeplinkEvent).deeplink)
    }

    @Test
    fun aLinkWithoutDeeplinkSendsNothing() {
        tapFirstLink(QuickLinksData(itemHeading = "Soon"))
        assertTrue(events.isEmpty())
    }
}
