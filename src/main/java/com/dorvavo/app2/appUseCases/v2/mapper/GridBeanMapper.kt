/*
 * Builds a grid widget from a presentation model by turning every view into grid cells through
 * GridItemMapper, then padding the list so the last row is full. The column count comes from the
 * section and defaults to 2 when the section or its count is absent.
 */
package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.v2.models.PresentationModel
import com.dorvavo.app2.appUseCases.v2.widget.grid_view.GridWidgetBean
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean
import com.dorvavo.app2.helperPackages.v2.enums.WidgetType

class GridBeanMapper {
    fun transform(it: PresentationModel, ignoreWidgetSuccess: Boolean): GridWidgetBean? {
        val columnCount = it.section?.getGridColumnCount() ?: 2
        val list = arrayListOf<BaseSubWidgetBean>()
        it.views?.forEach { view ->
            list.addAll(
                GridItemMapper().toGridItemBean(
                    it = view, ignoreWidgetSuccess = ignoreWidgetSuccess
                )
            )
        }

        // Number of empty cells needed to fill up the last row
        val remainder = (list.size % columnCount).let { reminderVal ->
            if (reminderVal == 0) {
                0
            } else {
                // For example, 7 cells in 3 columns leave remainder 1, so 3 - 1 = 2 empty cells
                // are added, giving 9 cells in three full rows.
                columnCount - (reminderVal)
            }
        }

        val extraVisiblesSpace = arrayListOf<BaseSubWidgetBean>()

        repeat(remainder) {
            extraVisiblesSpace.add(
                BaseSubWidgetBean.EmptyView
            )
        }
        // A grid with no cells gives null rather than an empty widget; padding never rescues it
        // because the remainder of an empty list is 0.
        list.plus(extraVisiblesSpace).let { finalList ->
            return@transform if (finalList.isEmpty()) null else GridWidgetBean(
                widgetId = WidgetType.GRID_WIDGET.type,
                header = it.title?.toTextBean(),
                background = it.background?.toBackgroundBean(),
                columns = columnCount,
                items = finalList
            )
        }
    }

}
