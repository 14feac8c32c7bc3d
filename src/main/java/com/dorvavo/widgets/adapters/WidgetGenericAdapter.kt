/*
 * Generic RecyclerView adapter that binds items of type T through holders built by the caller's
 * callback. It also keeps a keyed registry of click callbacks that are fired by item index.
 * Because getItemViewType is not overridden, the holder callback always receives view type 0.
 */
package com.dorvavo.widgets.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * datas is the list the caller passed in, so addData and resetData change that same list.
 */
class WidgetGenericAdapter<T, B: ViewBinding>(val datas: MutableList<T>,
                                       private val getViewHolderCallback: (ViewGroup, Int) -> WidgetGenericHolder<T, B>)
    : RecyclerView.Adapter<WidgetGenericHolder<T, B>>() {

    private val mClickCallback = mutableMapOf<String, (String, T) -> Unit>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetGenericHolder<T, B> {
        return getViewHolderCallback(parent, viewType)
    }

    override fun onBindViewHolder(holder: WidgetGenericHolder<T, B>, position: Int) {
        holder.bindView(datas[position])
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    fun addData(datas: List<T>) {
        this.datas.addAll(datas)
        this.notifyDataSetChanged()
    }

    fun resetData(datas: List<T>) {
        this.datas.clear()
        this.datas.addAll(datas)
        notifyDataSetChanged()
    }

    fun addClickCallback(key: String, clickCallback: (String, T) -> Unit) {
        mClickCallback[key] = clickCallback
    }

    fun removeClickCallback(key: String) {
        mClickCallback.remove(key)
    }

    /**
     * A key with no registered callback does nothing, and index must lie within datas.
     */
    fun triggerClickCallback(key: String, index: Int, ) {
        mClickCallback[key]?.invoke(key, datas[index])
    }
}
