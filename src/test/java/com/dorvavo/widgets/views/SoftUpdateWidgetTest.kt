package com.dorvavo.widgets.views

import android.view.ContextThemeWrapper
import com.dorvavo.widgets.events.WidgetEvent
import com.dorvavo.widgets.events.WidgetEventListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The banner that offers a newer version: a tap asks the home screen to update. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SoftUpdateWidgetTest {

    @Test
    fun aTapAsksForTheUpdate() {
        val events = mutableListOf<WidgetEvent>()
        val widget = SoftUpdateWidget(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light),
            widgetEventListener = object : WidgetEventListener {
                override fun onWidgetEvent(event: WidgetEvent) { events.add(event) }
            })

        widget.getChildAt(0).performClick()

        assertEquals(listOf<WidgetEvent>(WidgetEvent.SoftUpdate), events)
    }
}
