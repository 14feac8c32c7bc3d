package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.v2.beans.WidgetTypeBean
import com.dorvavo.app2.appUseCases.v2.models.PresentationModel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which widget a home-feed section becomes: its section type, and for carousels and static sections its first view's subtype. */
class ParentWidgetTypeMapperTest {

    private fun typeOf(section: String?, vararg subtypes: String): WidgetTypeBean {
        val views = subtypes.joinToString { """{"view_id": "v", "subtype": "$it"}""" }
        val json = (if (section == null) "{" else """{"section": "$section", """) + """"views": [$views]}"""
        return ParentWidgetTypeMapper().getWidgetType(Gson().fromJson(json, PresentationModel::class.java))
    }

    @Test
    fun carouselsAndStaticSectionsFollowTheirFirstView() {
        assertEquals(WidgetTypeBean.CAROUSEL_SNAP, typeOf("CAROUSEL", "CAROUSEL_SNP_TO_GRID_STORIES"))
        assertEquals(WidgetTypeBean.CAROUSEL_E_T_E, typeOf("CAROUSEL", "CAROUSEL_E_T_E_CIC", "CAROUSEL_SNP_TO_GRID_STORIES"))
        assertEquals(WidgetTypeBean.UNKNOWN, typeOf("CAROUSEL", "IMAGE"))
        assertEquals(WidgetTypeBean.FOOTER, typeOf("STATIC", "IMAGE"))
        assertEquals(WidgetTypeBean.GRID, typeOf("STATIC", "CROSS_SELL_FANTASTIC_FOUR"))
    }

    @Test
    fun otherSectionsIgnoreTheirViews() {
        assertEquals(WidgetTypeBean.CAROUSEL_SNAP, typeOf("HORIZONTAL_SCROLL_CAROUSEL", "IMAGE"))
        assertEquals(WidgetTypeBean.GRID, typeOf("GRID_2"))
        assertEquals(WidgetTypeBean.UNKNOWN, typeOf(null, "CAROUSEL_SNP_TO_GRID_STORIES"))
    }
}
