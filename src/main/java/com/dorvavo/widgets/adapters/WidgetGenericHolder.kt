/*
 * Base holder that keeps the view binding and binds one item of type T.
 */
package com.dorvavo.widgets.adapters

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class WidgetGenericHolder<T, B: ViewBinding>(val viewBinding: B)
    : RecyclerView.ViewHolder(viewBinding.root) {

    abstract fun bindView(data: T)

}
