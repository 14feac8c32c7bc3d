/*
 * Gives list-style widgets one shared WidgetAdapter. It is built on first access with the widget's
 * event listener and with top-bottom adjustment turned off, so subclasses only attach it and reset
 * its data.
 */
package com.dorvavo.widgets.views

import android.content.Context
import android.util.AttributeSet
import com.dorvavo.widgets.adapters.WidgetAdapter
import com.dorvavo.widgets.events.WidgetEventListener

abstract class BaseListWidget<T> @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defRes: Int = 0,
    widgetEventListener: WidgetEventListener?
) : BaseWidget<T> (context, attributeSet, defRes, widgetEventListener) {

    val widgetAdapter by lazy {
        WidgetAdapter(widgetEventListener).apply {
            isTopBottomAdjustmentEnabled = false
        }
    }
}
