/*
 * Binds a PlotlineWidgetBean by passing its plotlineViewId to PlotlineWidget.addPlotlineWidget;
 * when the id is null, the view is left as it is.
 */
package com.dorvavo.app2.appUseCases.v2.widget.viewholder

import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.views.PlotlineWidget
import com.dorvavo.app2.appUseCases.v2.widgets.PlotlineWidgetBean

class PlotlineWidgetViewHolder(private val plotlineWidget: PlotlineWidget): BaseViewHolder<Any>(plotlineWidget) {
    override fun bind(item: Any, onViewClick: (OnClickActionBean) -> Unit) {
        (item as PlotlineWidgetBean).let { widget ->
            widget.plotlineViewId?.let {
                plotlineWidget.addPlotlineWidget(it)
            }
        }
    }
}
