package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.v2.models.PresentationModel
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean
import com.dorvavo.app2.helperPackages.v2.enums.WidgetType
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A grid section of the home feed becomes a grid widget whose last row is filled with empty cells. */
class GridBeanMapperTest {

    private fun section(json: String) = Gson().fromJson(json, PresentationModel::class.java)

    private fun view(id: String, cells: Int, hide: Boolean = false) = """{"view_id": "$id", "subtype": "GRID_G0",
        "hide": $hide, "elements": [${(1..cells).joinToString { """{"element_id": "$id$it"}""" }}]}"""

    @Test
    fun aThreeColumnGridPadsItsLastRow() {
        val grid = GridBeanMapper().transform(
            section("""{"section": "GRID_3", "views": [${view("a", 4)}, ${view("b", 3, hide = true)}]}"""), false
        )!!

        assertEquals(WidgetType.GRID_WIDGET.type, grid.widgetId)
        assertEquals(3, grid.columns)
        assertEquals(6, grid.items.size)
        assertEquals("a4", (grid.items[3] as BaseSubWidgetBean.TextImageGridItemBean).event.elementId)
        assertEquals(listOf(BaseSubWidgetBean.EmptyView, BaseSubWidgetBean.EmptyView), grid.items.drop(4))
    }

    @Test
    fun otherSectionsHaveTwoColumnsAndNoCellsGiveNoGrid() {
        val grid = GridBeanMapper().transform(section("""{"views": [${view("a", 4)}]}"""), false)!!
        assertEquals(2, grid.columns)
        assertEquals(4, grid.items.size)

        assertNull(GridBeanMapper().transform(section("""{"section": "GRID_3", "views": [${view("a", 2, hide = true)}]}"""), false))
    }
}
