/*
 * Base RecyclerView holder: subclasses bind one item of type T and forward click actions through
 * the given callback.
 */
package com.dorvavo.app2.appUseCases.v2.widget.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean

abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(
        item: T,
        onViewClick: ((OnClickActionBean) -> Unit)
    )
}
