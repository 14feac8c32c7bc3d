package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.v2.beans.ClickTypeBean
import com.dorvavo.app2.appUseCases.v2.models.PresentationModel
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean
import com.dorvavo.app2.helperPackages.v2.enums.WidgetType
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The home feed's carousel section, as the server sends it, becomes the carousel the feed shows. */
class CarouselMapperTest {

    private fun section(json: String) = Gson().fromJson(json, PresentationModel::class.java)

    private val banner = """{"element_id": "%s", "asset": {"url": "https://img/%s.png"},
        "cta": {"on_click_action": {"type": "open_deeplink", "value": "dorvavo://%s"}}}"""

    @Test
    fun bannersOfVisibleViewsBecomeOneCarouselWithTheirClickActions() {
        val json = """{"title": {"text": "Offers"}, "views": [
            {"view_id": "v1", "event_tag": "home_banner", "subtype": "CAROUSEL_E_T_E_HUBBLE",
             "elements": [${banner.format("a", "a", "a")}, ${banner.format("b", "b", "b")}]},
            {"view_id": "v2", "event_tag": "home_banner", "hide": true,
             "elements": [${banner.format("c", "c", "c")}]}]}"""

        val carousel = CarouselMapper().transformSnap(section(json), false)!!

        assertEquals(WidgetType.CAROUSEL_SNAP_TO_GRID_WIDGET.type, carousel.widgetId)
        assertEquals("Offers", carousel.label?.text)
        assertEquals(2, carousel.list.size)
        val first = carousel.list[0] as BaseSubWidgetBean.BannerItemBean
        assertEquals("https://img/a.png", first.image)
        assertEquals(ClickTypeBean.OPEN_DEEPLINK, first.deepLink?.type)
        assertEquals("dorvavo://a", first.deepLink?.value)
        assertEquals("home_banner", first.deepLink?.widgetClickEvent?.eventName)
        assertEquals("v1", first.deepLink?.widgetClickEvent?.viewId)
        assertEquals("a", first.deepLink?.widgetClickEvent?.elementId)
    }

    @Test
    fun aSectionWithNothingToShowGivesNoCarousel() {
        val hiddenOnly = """{"views": [{"view_id": "v1", "subtype": "CAROUSEL_E_T_E_HUBBLE", "hide": true,
            "elements": [${banner.format("a", "a", "a")}]}]}"""
        val unknownKind = """{"views": [{"view_id": "v1", "elements": [${banner.format("a", "a", "a")}]}]}"""

        assertNull(CarouselMapper().transformSnap(section(hiddenOnly), false))
        assertNull(CarouselMapper().transformSnap(section(unknownKind), false))
        assertNull(CarouselMapper().transformETE(section("""{"views": []}"""), false))
    }

    @Test
    fun aStoryWithoutASubtitleIsLeftOutAndTheOtherStoriesStay() {
        val json = """{"views": [{"view_id": "v1", "subtype": "CAROUSEL_SNP_TO_GRID_STORIES", "elements": [
            {"title": {"text": "Sales doubled"}, "subtitle": {"text": "Ravi"}}, {"title": {"text": "No name"}}]}]}"""

        val story = CarouselMapper().transformETE(section(json), false)!!.list.single() as BaseSubWidgetBean.StoryItemBean

        assertEquals("Ravi", story.userName.text)
    }
}
