package com.dorvavo.widgets.views

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import com.dorvavo.widgets.R
import com.dorvavo.widgets.events.WidgetEvent
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.models.MilestoneEligibilityWidgetData
import com.dorvavo.widgets.models.ProgramActiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The loans milestone card of an enrolled merchant: progress shown, load and tap reported, tap routed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MilestoneEligibilityWidgetTest {

    private val events = mutableListOf<WidgetEvent>()
    private val widget = MilestoneEligibilityWidget(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light),
        widgetEventListener = object : WidgetEventListener {
            override fun onWidgetEvent(event: WidgetEvent) { events.add(event) }
        })

    private fun View.find(id: Int): View = findViewById(id)!!

    @Test
    fun enrolledMerchantSeesProgressAndATapIsReportedThenRouted() {
        widget.bindView(MilestoneEligibilityWidgetData(enrollState = true, programActiveData = ProgramActiveData(
            stripHeading = "Week 3", buttonText = "See offers", progressPercentage = "0.42",
            buttonActionDeeplink = "dorvavo://loans")))

        assertEquals("42%", (widget.find(R.id.progress_percentage) as TextView).text.toString())
        assertEquals(View.VISIBLE, widget.find(R.id.progress_container).visibility)
        assertEquals(View.GONE, widget.find(R.id.banner_img).visibility)
        val loaded = events.single() as WidgetEvent.AnalyticalEvent
        assertEquals("app_home", loaded.eventName)
        assertEquals("enrolled", loaded.eventParam!!["screen"])
        assertEquals("loaded", loaded.eventParam!!["action"])

        widget.find(R.id.action_btn).performClick()

        assertEquals("clicked", (events[1] as WidgetEvent.AnalyticalEvent).eventParam!!["action"])
        assertEquals("dorvavo://loans", (events[2] as WidgetEvent.DeeplinkEvent).deeplink)
    }
}
