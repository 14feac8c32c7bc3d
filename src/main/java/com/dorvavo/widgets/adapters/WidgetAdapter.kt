/*
 * RecyclerView adapter over a list of BaseWidgetModel items. Each model's type is also the view
 * type that WidgetViewFactory receives when it builds the holder. Only resetData notifies the
 * view; addData, replaceAt and replaceData change the list without notifying, so callers must send
 * the matching notify call. Binding gives the first row extra top space and the last row extra
 * bottom space, and removes both from the rows between.
 */
package com.dorvavo.widgets.adapters

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.dorvavo.widgets.R
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.manager.WidgetViewFactory
import com.dorvavo.widgets.models.BaseWidgetModel

@SuppressLint("NotifyDataSetChanged")
class WidgetAdapter(
    private val widgetEventListener: WidgetEventListener? = null,
    private val mLifecycle: LifecycleOwner? = null
) :
    RecyclerView.Adapter<WidgetViewHolder<Any>>() {

    companion object {
        const val ITEM_VIEW_TYPE = "IVT-"
        const val PLOTLINE_PREFIX = "PL_"
        const val EMPTY = ""
    }

    val widgets = mutableListOf<BaseWidgetModel<Any>>()

    /**
     * When false, binding leaves margins untouched, so a recycled holder keeps whatever margins it
     * last had.
     */
    var isTopBottomAdjustmentEnabled = true

    /**
     * The default position 0 puts the new model at the front, and a position beyond the size
     * throws.
     */
    fun addData(data: BaseWidgetModel<Any>, position: Int = 0) {
        widgets.add(position, data)
    }

    override fun getItemCount(): Int {
        return widgets.size
    }

    override fun getItemViewType(position: Int): Int {
        return widgets[position].type
    }

    fun replaceAt(index: Int, widget: BaseWidgetModel<Any>) {
        this.widgets[index] = widget
    }

    /**
     * The predicate sees each model's data, not the model itself. Only the first match is
     * replaced, and a result of -1 means nothing changed.
     */
    fun replaceData(data: BaseWidgetModel<Any>, predicate: (Any?) -> Boolean): Int {
        val index = widgets.indexOfFirst { predicate(it.data) }
        if (index != -1) {
            widgets.removeAt(index)
            widgets.add(index, data)
        }
        return index
    }

    fun resetData(data: List<BaseWidgetModel<Any>>) {
        widgets.clear()
        widgets.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: WidgetViewHolder<Any>, position: Int) {
        holder.bindView(widgets[position])
        // With a single item, position 0 is also the last index and this branch wins, so that row
        // gets top space only. With three rows, row 0 gets top space, row 2 gets bottom space and
        // row 1 gets neither.
        if ((position == 0) && isTopBottomAdjustmentEnabled && holder.itemView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams

            layoutParams.topMargin =
                holder.itemView.context.resources.getDimensionPixelSize(R.dimen.adjust_bottom_margin)
            layoutParams.bottomMargin = 0

            holder.itemView.layoutParams = layoutParams
        } else if ((position == widgets.lastIndex) && isTopBottomAdjustmentEnabled && holder.itemView.layoutParams is ViewGroup.MarginLayoutParams) {

            val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams

            layoutParams.bottomMargin =
                holder.itemView.context.resources.getDimensionPixelSize(R.dimen.adjust_top_margin)
            layoutParams.topMargin = 0

            holder.itemView.layoutParams = layoutParams
        } else if (isTopBottomAdjustmentEnabled && holder.itemView.layoutParams is ViewGroup.MarginLayoutParams) {
            // A recycled first or last row's holder drops its extra space in a middle row.
            val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = 0
            layoutParams.bottomMargin = 0
            holder.itemView.layoutParams = layoutParams
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetViewHolder<Any> {
        return WidgetViewFactory.createViewHolder(parent, viewType, widgetEventListener, mLifecycle)
    }
}
