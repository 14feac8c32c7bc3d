/*
 * Builds a grid of sub-widgets from a GridWidgetBean. bind sizes the grid to full width and pads
 * it by the SourcePage given at construction. It sets the background, header and column count,
 * then turns each sub-item bean into a new child view and hands the list to setGridItems in the
 * beans' order. Every child gets the same onViewClick, so clicks inside cells reach the caller.
 */
package com.dorvavo.app2.appUseCases.v2.widget.viewholder

import android.view.ViewGroup
import android.widget.FrameLayout
import com.dorvavo.app2.appUseCases.home_v2.widget.views.CrossSellCompanionWidget
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.grid_view.GridWidget
import com.dorvavo.app2.appUseCases.v2.widget.grid_view.GridWidgetBean
import com.dorvavo.app2.appUseCases.v2.widget.grid_view.TextImageVerticalWidget
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean
import com.dorvavo.app2.appUseCases.v2.widgets.CrossSellCompanionWidgetBean
import com.dorvavo.app2.appUseCases.v2.widgets.CrossSellFantasticFourWidgetBean
import com.dorvavo.app2.helperPackages.extensions.dpToPx

class GridWidgetViewHolder(private val gridWidget: GridWidget, val page: SourcePage): BaseViewHolder<Any>(gridWidget)  {

    override fun bind(item: Any, onViewClick: (OnClickActionBean) -> Unit) {
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        this.gridWidget.apply {
            layoutParams = params
        }
        // Left and right padding are always 16dp; top and bottom depend on page, e.g. HOME gives
        // (16, 16, 16, 8) dp and PRODUCTS (16, 4, 16, 4). Both when expressions cover every
        // SourcePage with no else, so a new page value must be added here. If mBinder or its root
        // is null, no padding is set.
        this.gridWidget.mBinder?.root?.setPadding(16.dpToPx(), when(this.page){
            SourcePage.PRODUCTS -> 4.dpToPx()
            SourcePage.PROFILE -> 8.dpToPx()
            SourcePage.HOME -> 16.dpToPx()
        }, 16.dpToPx(), when(page){
            SourcePage.HOME -> 8.dpToPx()
            SourcePage.PROFILE,
            SourcePage.PRODUCTS -> 4.dpToPx()
        })

        // There is no catch here: an item that is not a GridWidgetBean throws ClassCastException.
        val gridWidgetData = item as GridWidgetBean

        this.gridWidget.setBackground(gridWidgetData.background)
        this.gridWidget.setHeader(gridWidgetData.header?.text)
        this.gridWidget.setHeaderTextColor(gridWidgetData.header?.color)
        this.gridWidget.setGridColumns(columns = gridWidgetData.columns)
        val widgetList = ArrayList<ViewGroup>()
        gridWidgetData.items.forEach { gridSubItem : BaseSubWidgetBean ->
            when(gridSubItem) {
                is BaseSubWidgetBean.TextImageGridItemBean -> {
                    widgetList.add(
                       TextImageVerticalWidget(gridWidget.context).apply {
                           setData(gridSubItem, onViewClick)
                       }
                    )
                }

                is CrossSellCompanionWidgetBean -> {
                    widgetList.add(
                        CrossSellCompanionWidget(gridWidget.context).apply {
                            setData(gridSubItem, onViewClick)
                        }
                    )
                }

                is CrossSellFantasticFourWidgetBean -> {
                    // Fantastic-four beans reuse CrossSellCompanionWidget, filled through its
                    // separate setDataForFantasticFour.
                    widgetList.add(
                        CrossSellCompanionWidget(gridWidget.context).apply {
                            setDataForFantasticFour(gridSubItem, onViewClick)
                        }
                    )
                }

                // EmptyView adds a blank FrameLayout so the cell stays occupied. Any other
                // sub-item type falls to else and adds nothing, so later items move up one cell.
                BaseSubWidgetBean.EmptyView -> {
                    widgetList.add(
                        FrameLayout(gridWidget.context)
                    )
                }
                else -> {}
            }

        }
        this.gridWidget.setGridItems(widgetList)
    }
}
