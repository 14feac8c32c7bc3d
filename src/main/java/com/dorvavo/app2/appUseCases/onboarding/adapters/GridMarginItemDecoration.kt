package com.dorvavo.app2.appUseCases.onboarding.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridMarginItemDecoration(
    private val topMargin: Int,
    private val bottomMargin: Int,
    private val leftMargin: Int,
    private val rightMargin: Int,
    private val midMargin: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as? GridLayoutManager
        val position = parent.getChildAdapterPosition(view)
        // Without a GridLayoutManager, the list is treated as a single column.
        val spanCount = layoutManager?.spanCount ?: 1
        val itemCount = parent.adapter?.itemCount ?: 0

        // For spanCount 3 and 7 items, position 4 gives col 1 and row 1, and totalRows is (7 + 2)
        // / 3 = 3.
        val col = position % spanCount
        val row = position / spanCount
        val totalRows = (itemCount + spanCount - 1) / spanCount // total rows

        // Determine whether the item lies in the first or the last row
        val isFirstRow = row == 0
        // A short last row still counts as the last row and gets bottomMargin.
        val isLastRow = row == totalRows - 1
        val itemInLastRow = position == itemCount - 1
        val hasLessItemsInLastRow = itemCount % spanCount != 0

        // Calculate left and right margins based on columm position
        outRect.left = if (col == 0) leftMargin else midMargin / 2 // First columm gets left margin and others get half of mid margin

        outRect.right = if (col == spanCount - 1) rightMargin else midMargin / 2 // Last columm gets right margin and others get half of mid margin

        outRect.top = if (isFirstRow) topMargin else midMargin / 2
        outRect.bottom = if (isLastRow) bottomMargin else midMargin / 2
    }
}
