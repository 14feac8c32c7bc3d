package com.dorvavo.widgets.manager

import com.dorvavo.widgets.models.BannerWidgetData
import com.dorvavo.widgets.models.CarouselData
import com.dorvavo.widgets.models.CarouselItemData
import com.dorvavo.widgets.utils.WidgetType
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The home feed's widget list, as the server sends it, becomes the models the widget views bind. */
class WidgetModelManagerTest {

    private fun parse(json: String) = WidgetModelManager.parseWidgetJson(JsonParser.parseString(json).asJsonArray)

    @Test
    fun bannerAndCarouselAreFilledFromTheirJsonKeys() {
        val widgets = parse("""[
            {"type": 101, "data": {"heading": "Loans", "subtext": "Up to 5L", "btn_text": "Apply",
              "img_url": "https://img/loan.png", "deeplink": "dorvavo://loans", "type": "full"}},
            {"type": 1002, "data": {"carousels": [
              {"title": "Today", "heading": "Rs 100", "earn12Deeplink": "dorvavo://earn", "op": 2},
              {"title": "Week", "heading": "Rs 700"}]}}]""")

        assertEquals(2, widgets.size)
        assertEquals(WidgetType.BannerType.type, widgets[0].type)
        val banner = widgets[0].data as BannerWidgetData
        assertEquals("Loans", banner.heading)
        assertEquals("Up to 5L", banner.subHeading)
        assertEquals("dorvavo://loans", banner.deepLink)
        assertEquals("full", banner.bannerType)

        val items = (widgets[1].data as CarouselData).carousels!!
        assertEquals(listOf("Today", "Week"), items.map { (it as CarouselItemData).title })
        val first = items[0]
        assertEquals("dorvavo://earn", first.primaryDeeplink)
        assertEquals(2, first.orderPriority)
        assertNull(items[1].primaryDeeplink)
    }

    @Test
    fun widgetsWithoutTypeOrWithAnUnknownModelAreSkippedAndTheRestKeepTheirOrder() {
        val widgets = parse("""[
            {"data": {"heading": "no type"}},
            {"type": 1007, "data": {"client": "x"}},
            {"type": 3, "data": {"qr": "upi://pay"}},
            {"type": 101, "data": {"heading": "kept"}}]""")

        assertEquals(listOf(WidgetType.QrType.type, WidgetType.BannerType.type), widgets.map { it.type })
        assertEquals("kept", (widgets[1].data as BannerWidgetData).heading)
    }

    @Test
    fun aValueOfTheWrongKindDropsOnlyThatWidget() {
        val widgets = parse("""[
            {"type": 1002, "data": {"carousels": [{"op": "first"}]}},
            {"type": 101, "data": {"heading": "after"}}]""")

        assertEquals(1, widgets.size)
        assertTrue(widgets[0].data is BannerWidgetData)
    }

    @Test
    fun aWidgetWhoseTypeIsNoNumberIsSkippedAndTheRestOfTheFeedKept() {
        val widgets = parse("""[{"type": "banner", "data": {}}, {"type": null}, {"type": 101, "data": {"heading": "kept"}}]""")

        assertEquals(listOf(WidgetType.BannerType.type), widgets.map { it.type })
    }
}
