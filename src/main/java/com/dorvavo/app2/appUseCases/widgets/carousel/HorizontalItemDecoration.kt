package com.dorvavo.app2.appUseCases.widgets.carousel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Custom ItemDecoration to handle end-to-end margins for a horizontal RecyclerView.
 * Adds a margin at the start and end of the list, and itemMargin before every item after the first.
 */
class HorizontalItemDecoration(private val startEndMargin: Int, private val itemMargin: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // For 3 items: item 0 gets left=startEndMargin, items 1 and 2 get left=itemMargin, and
        // item 2 gets right=startEndMargin.
        val position = parent.getChildAdapterPosition(view)
        val itemCount = state.itemCount

        // Add start and end margins to the first and last items
        if (position == 0) {
            outRect.left = startEndMargin // Start margin for the first item
        } else {
            outRect.left = itemMargin // Space before every other item
        }

        // With a single item, both sides get startEndMargin. state.itemCount is the count for the
        // current layout pass.
        if (position == itemCount - 1) {
            outRect.right = startEndMargin // End margin for the last item
        } else {
            outRect.right = 0 // No space between items
        }
    }
}
