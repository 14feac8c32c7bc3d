/*
 * Serves as the base for the carousel adapters: a ListAdapter over BaseSubWidgetBean whose diffing
 * is shared by every subclass, with updateData as the entry point for new lists.
 */
package com.dorvavo.app2.appUseCases.widgets.carousel

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean

abstract class BaseSubListAdapter<T, VH: RecyclerView.ViewHolder> : ListAdapter<BaseSubWidgetBean, VH>(
    DIFF_CALLBACK
) {
    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<BaseSubWidgetBean> =
            object : DiffUtil.ItemCallback<BaseSubWidgetBean>() {
                override fun areItemsTheSame(
                    oldItem: BaseSubWidgetBean,
                    newItem: BaseSubWidgetBean
                ): Boolean {
                    // Identity is the sub-widget type alone, so with old [banner A] and new
                    // [banner B] of the same type the item counts as the same one, and the
                    // equality check below decides whether it is rebound in place.
                    return oldItem.subWidgetType == newItem.subWidgetType
                }

                override fun areContentsTheSame(
                    oldItem: BaseSubWidgetBean,
                    newItem: BaseSubWidgetBean
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    fun updateData(newList: List<BaseSubWidgetBean>) {
        // ListAdapter diffs on a background thread, so a list must not be changed after it is
        // submitted.
        submitList(newList)
    }
}
