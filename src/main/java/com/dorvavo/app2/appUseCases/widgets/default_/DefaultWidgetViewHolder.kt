/*
 * Holds a DefaultWidget and, on bind, only sizes it to full width and content height.
 */
package com.dorvavo.app2.appUseCases.widgets.default_

import android.view.ViewGroup
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.BaseViewHolder

class DefaultWidgetViewHolder(private val defaultWidget: DefaultWidget) :
    BaseViewHolder<Any>(defaultWidget) {

    companion object {
        private const val TAG = "BannerWidgetFirstViewHo"
    }

    override fun bind(item: Any, onViewClick: (OnClickActionBean) -> Unit) {
        // The cast throws ClassCastException for any item that is not DefaultWidgetData.
        item as DefaultWidgetData

        defaultWidget.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

}
