/*
 * Base FrameLayout for data-driven widgets. bindData checks that a model's payload is an instance
 * of the class WidgetModelConverter maps to the model's type. If it is, bindData records the model
 * and hands the payload to the subclass's bindView. Events go out through the optional
 * widgetEventListener.
 */
package com.dorvavo.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dorvavo.widgets.events.WidgetEvent
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.manager.WidgetModelConverter
import com.dorvavo.widgets.models.BaseWidgetModel

abstract class BaseWidget<T> @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defRes: Int = 0,
    val widgetEventListener: WidgetEventListener? = null
) : FrameLayout (context, attributeSet, defRes) {
    var baseModel: BaseWidgetModel<T>? = null

    abstract fun bindView(data: T)

    /**
     * Each read builds a new MarginLayoutParams, so a widget that changes its params does not
     * affect other widgets.
     */
    @get:JvmName("defaultParamsValue")
    val defaultParams get() =  ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT)

    fun getDefaultParams() = defaultParams

    open fun setWidgetMargin(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) = Unit

    fun bindData(data: BaseWidgetModel<T>) {
         val ref = WidgetModelConverter.getWidgetClass(data.type)
        val dataClazz = data.data
        // A null payload, or one of the wrong class, is ignored without error and leaves baseModel
        // and the view unchanged.
        data.data?.let {
            if (ref.isInstance(it)) {
                baseModel = data
                bindView(dataClazz!!)
            }
        }
    }

    fun sendAnalyticsEvent(eventName: String?, params: HashMap<String, Any>? = null) {
        // A null event name sends nothing.
        eventName ?: return
        widgetEventListener?.onWidgetEvent(WidgetEvent.AnalyticalEvent(eventName, params))
    }
}
