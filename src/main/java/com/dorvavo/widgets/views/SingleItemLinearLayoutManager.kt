package com.dorvavo.widgets.views

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Drops any caller offset, so the target item is aligned to the start edge.
 */
internal class SingleItemLinearLayoutManager(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean
) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    override fun scrollToPositionWithOffset(position: Int, offset: Int) {
        // Always set offset to zero, so that RecyclerView scrolls to given position
        super.scrollToPositionWithOffset(position, 0)
    }
}
