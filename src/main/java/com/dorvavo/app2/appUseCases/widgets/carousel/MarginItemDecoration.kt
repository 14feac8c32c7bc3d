package com.dorvavo.app2.appUseCases.widgets.carousel

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces carousel items by `margin` on both sides. The first item's left edge uses `start` and the
 * last item's right edge uses `end`.
 */
class MarginItemDecoration(private val start: Int, private val end: Int, private val margin: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount
        // Set margin spacing to the left and right
        outRect.right = margin
        outRect.left = margin
        // With a single item, position 0 is also the last position, so it gets both `start` and
        // `end`.
        if (itemPosition == 0) { // Set the start margin to the first view
            outRect.left = start
        }
        if (itemPosition == itemCount - 1) { // Set the end margin to the last view
            outRect.right = end
        }
    }
}
