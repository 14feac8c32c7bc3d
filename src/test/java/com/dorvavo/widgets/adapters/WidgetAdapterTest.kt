package com.dorvavo.widgets.adapters

import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.widgets.R
import com.dorvavo.widgets.manager.WidgetModelManager
import com.dorvavo.widgets.views.BannerListWidget
import com.dorvavo.widgets.views.BannerWidget
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The home feed: the server's widget list becomes one widget view a row, each bound to its data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WidgetAdapterTest {

    private val parent = FrameLayout(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light))

    private fun row(adapter: WidgetAdapter, position: Int): WidgetViewHolder<Any> =
        adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }

    @Test
    fun eachWidgetOfTheFeedGetsItsViewAndData() {
        val adapter = WidgetAdapter()
        adapter.resetData(WidgetModelManager.parseWidgetJson(JsonParser.parseString("""[
            {"type": 101, "data": {"heading": "Loans", "btn_text": "Apply", "type": "predefined"}},
            {"type": 1, "data": {"heading": "Offers", "banners": [{"heading": "A"}, {"heading": "B"}]}}]""").asJsonArray))

        assertEquals(2, adapter.itemCount)
        val banner = row(adapter, 0).itemView as BannerWidget
        assertEquals("Loans", banner.findViewById<TextView>(R.id.heading_tv)!!.text.toString())

        val list = row(adapter, 1).itemView as BannerListWidget
        assertEquals("Offers", list.findViewById<TextView>(R.id.title_heading_tv)!!.text.toString())
        val inner = list.findViewById<RecyclerView>(R.id.banner_rv)!!.adapter as WidgetAdapter
        assertEquals(listOf("A", "B"), inner.widgets.map { (it.data as com.dorvavo.widgets.models.BannerWidgetData).heading })
    }

    @Test
    fun replaceDataSwapsOnlyTheMatchingWidget() {
        val adapter = WidgetAdapter()
        adapter.resetData(WidgetModelManager.parseWidgetJson(JsonParser.parseString(
            """[{"type": 101, "data": {"heading": "Old"}}, {"type": 3, "data": {}}]""").asJsonArray))
        val fresh = WidgetModelManager.parseWidgetJson(JsonParser.parseString(
            """[{"type": 101, "data": {"heading": "New"}}]""").asJsonArray)[0]

        assertEquals(0, adapter.replaceData(fresh) { it is com.dorvavo.widgets.models.BannerWidgetData })
        assertEquals(-1, adapter.replaceData(fresh) { it is String })
        assertEquals("New", (adapter.widgets[0].data as com.dorvavo.widgets.models.BannerWidgetData).heading)
        assertTrue(adapter.widgets.size == 2)
    }

    @Test
    fun aFirstOrLastRowsHolderReboundInTheMiddleLosesItsExtraSpace() {
        val adapter = WidgetAdapter()
        adapter.resetData(WidgetModelManager.parseWidgetJson(JsonParser.parseString("""[{"type": 101, "data": {"heading": "A"}},
            {"type": 101, "data": {"heading": "B"}}, {"type": 101, "data": {"heading": "C"}}]""").asJsonArray))
        val holder = row(adapter, 0)
        adapter.onBindViewHolder(holder, 2)
        adapter.onBindViewHolder(holder, 1)
        val margins = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        assertEquals(listOf(0, 0), listOf(margins.topMargin, margins.bottomMargin))
    }
}
