/*
 * A RecyclerView item decoration that hooks into the per-item offset calculation.
 */
package com.dorvavo.widgets.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CenterItemDecoration() : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    parent.getChildAdapterPosition(view)
  }
}
