/*
 * Slows horizontal flings by dividing the velocity by the number of completely visible items, so a
 * fling moves fewer items. This applies only with a LinearLayoutManager, and velocityY is passed
 * on unchanged.
 */
package com.dorvavo.widgets.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class SingleItemRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        var velocityX = velocityX
        val layoutManager = layoutManager
        if (layoutManager != null && layoutManager is LinearLayoutManager) {
            val firstItemVisibleIndex =
                layoutManager.findLastCompletelyVisibleItemPosition()
            val lastItemVisibleIndex =
                layoutManager.findFirstCompletelyVisibleItemPosition()
            // The names are swapped, but the count holds: with positions 1 to 3 fully visible the
            // count is 3, so velocityX 3000 becomes 1000.
            val numItemsVisible = firstItemVisibleIndex - lastItemVisibleIndex + 1
            velocityX = (velocityX.toFloat() / numItemsVisible).toInt()
        }
        return super.fling(velocityX, velocityY)
    }
}
