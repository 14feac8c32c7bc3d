package com.dorvavo.widgets.views

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import com.dorvavo.widgets.R
import com.dorvavo.widgets.events.WidgetEvent
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.models.DailyOnDemandSettlementData
import com.dorvavo.widgets.models.DailyOnDemandState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The daily on-demand settlement card: the offer with its two choices, and the states after a choice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DailyOnDemandSettlementWidgetTest {

    private val events = mutableListOf<WidgetEvent>()
    private val widget = DailyOnDemandSettlementWidget(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light),
        widgetEventListener = object : WidgetEventListener {
            override fun onWidgetEvent(event: WidgetEvent) { events.add(event) }
        })

    private fun View.find(id: Int): View = findViewById(id)!!
    private fun text(id: Int) = (widget.find(id) as TextView).text.toString()

    @Test
    fun theOfferSendsTheChoiceWithItsType() {
        val data = DailyOnDemandSettlementData(titleHtmlText = "<b>Get paid daily</b>", primaryBtnText = "Turn on", secondaryBtnText = "Later")
        widget.bindView(data)

        assertEquals("Get paid daily", text(R.id.title_tv))
        assertEquals(View.VISIBLE, widget.find(R.id.action_ll).visibility)
        widget.find(R.id.primary_btn).performClick()
        widget.find(R.id.secondary_tv).performClick()

        assertEquals(listOf(WidgetEvent.DailyOnDemandSettlementEvent("", true, data),
            WidgetEvent.DailyOnDemandSettlementEvent("", false, data)), events)
    }

    @Test
    fun primaryAndSecondaryStatesHideTheChoicesAndShowTheirOwnTexts() {
        widget.bindView(DailyOnDemandSettlementData(widgetState = 2, titleHtmlText = "offer",
            dodPrimaryState = DailyOnDemandState("Auto settlement on", "Daily at 6 pm")))
        assertEquals(View.GONE, widget.find(R.id.action_ll).visibility)
        assertEquals("Auto settlement on", text(R.id.title_tv))
        assertEquals("Daily at 6 pm", text(R.id.auto_settlement_on_tv))

        widget.bindView(DailyOnDemandSettlementData(widgetState = 3, dodSecondaryState = DailyOnDemandState(null, null)))
        assertEquals("", text(R.id.title_tv))
        assertEquals(View.GONE, widget.find(R.id.auto_settlement_on_tv).visibility)
    }
}
