/*
 * Binds a HorizontalScrollWidgetData onto a HorizontalScrollWidget. It stretches the widget to
 * full width with content height, then passes the background, header text and color, and the items
 * with the click callback to the widget's setters.
 */
package com.dorvavo.app2.appUseCases.v2.widget.viewholder

import android.view.ViewGroup
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.horizontalScroll.HorizontalScrollWidget
import com.dorvavo.app2.appUseCases.v2.widget.horizontalScroll.HorizontalScrollWidgetData

class HorizontalScrollWidgetVH(private val horizontalScrollWidget: HorizontalScrollWidget): BaseViewHolder<Any>(horizontalScrollWidget)  {

    override fun bind(item: Any, onViewClick: (OnClickActionBean) -> Unit) {
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        this.horizontalScrollWidget.apply {
            layoutParams = params
        }

        // A non-matching item type throws ClassCastException here. Header fields are passed even
        // when null, and the widget decides what null means.
        val horizontalScrollWidgetData = item as HorizontalScrollWidgetData

        this.horizontalScrollWidget.setBackground(horizontalScrollWidgetData.background)
        this.horizontalScrollWidget.setHeader(horizontalScrollWidgetData.header?.text)
        this.horizontalScrollWidget.setHeaderTextColor(horizontalScrollWidgetData.header?.color)
        this.horizontalScrollWidget.setHorizontalScrollItems(horizontalScrollWidgetData.items, onViewClick)
    }
}
