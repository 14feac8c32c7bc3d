package com.dorvavo.widgets.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Offsets are in pixels. An item whose adapter position is unknown (-1) also gets the margin.
 */
class LastItemMarginDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every item except the last one gets a right margin.
        if (parent.getChildAdapterPosition(view) < state.itemCount - 1) {
            outRect.right = margin
        }
    }
}
