/*
 * Draws a carousel's position indicator with one item per position up to `size`. The item at
 * `activeIndex` is a wrap-content pill that shows "n/size" text, and every other item is a plain
 * 7dp dot. Callers move the highlight with `resetIndex` and change the count with `setSize`, and
 * both rebind every item.
 */
package com.dorvavo.widgets.views

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.widgets.R
import com.dorvavo.widgets.databinding.CriticalCarouselIndexItemBinding
import com.dorvavo.widgets.utils.hide
import com.dorvavo.widgets.utils.show

class CriticalIndexAdapter(
    private val context: Context,
    private var size: Int,
    private var activeIndex: Int,
    private val scrollListener: CarouselScrollListener
) :
    RecyclerView.Adapter<CriticalIndexAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: CriticalCarouselIndexItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return size
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        // 2dp converted to pixels and truncated, e.g. density 3.0 gives 6px; it is used as the
        // left and right margin in both branches.
        val margin =
            (context.resources.displayMetrics.density * 2).toInt()
        if (pos == activeIndex) {
            // Size and margins are reassigned on every bind because a recycled holder may last
            // have been drawn in the other state. The cast assumes the item sits inside a
            // RecyclerView.
            holder.itemView.layoutParams = (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                margin,
                0,
                margin,
                0
            )
            val layoutId = R.drawable.carousel_index_circle
            val shape = ContextCompat.getDrawable(context, layoutId)
            val color = Color.parseColor("#999999")
            // SRC_IN keeps the drawable's shape and replaces its opaque pixels with the given
            // color.
            shape?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            holder.itemView.background = shape
            holder.binding.indexTxt.show()
            // Positions are shown 1-based, so pos 0 with size 5 reads "1/5".
            holder.binding.indexTxt.text = "${pos + 1}/${size}"

        } else {
            // The dot's side in pixels is 7dp, e.g. 14px at density 2.0. Top and bottom margins
            // are half of that, 7px each in this example.
            val width =
                (context.resources.displayMetrics.density * 7).toInt()
            holder.itemView.layoutParams = (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                this.width = width
                this.height = width
            }
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                margin,
                width / 2,
                margin,
                width / 2
            )
            val layoutId = R.drawable.bg_carousel_circle
            val shape = ContextCompat.getDrawable(context, layoutId)
            val color = Color.parseColor("#D0D0D0")
            shape?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            holder.itemView.background = shape
            holder.binding.indexTxt.hide()

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CriticalCarouselIndexItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    fun resetIndex(pos: Int) {
        activeIndex = pos
        // Every item is rebound because both the old and the new active positions change shape.
        notifyDataSetChanged()
    }

    fun setSize(newSize: Int) {
        size = newSize
        notifyDataSetChanged()
    }

}
