/*
 * Draws the dot row of a carousel with size dots. The dot at activeIndex is larger and uses the
 * dark drawable. resetIndex and setSize change state and redraw every dot. Tapping a dot asks the
 * CarouselScrollListener to scroll to that position.
 */
package com.dorvavo.widgets.views

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.widgets.R
import com.dorvavo.widgets.databinding.CarouselIndexItemBinding

class CarouselIndexAdapter(
    private val context: Context,
    private var size: Int,
    private var activeIndex: Int,
    private val scrollListener: CarouselScrollListener
) : RecyclerView.Adapter<CarouselIndexAdapter.ViewHolder>() {

    override fun getItemCount(): Int { return size }

    fun resetIndex(activeIndex: Int) {
        this.activeIndex = activeIndex
        notifyDataSetChanged()
    }

    fun setSize(size: Int) {
        this.size = size
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(CarouselIndexItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Size and drawable are set on every bind because recycled holders keep their last values.
        // An activeIndex outside 0 until size leaves every dot in the small style.
        if (position == activeIndex) {
            holder.binding.img.updateLayoutParams {
                // Converts dp to pixels with rounding: at density 2.0, 7 × 2 + 0.5 = 14.5, which
                // truncates to 14.
                height = (7 * context.resources.displayMetrics.density + 0.5).toInt()
                width = (7 * context.resources.displayMetrics.density + 0.5).toInt()
            }
            holder.binding.img.setImageDrawable(
                holder.itemView.context.getDrawable(R.drawable.icon_bg_dark_color)
            )
        } else {
            holder.binding.img.updateLayoutParams {
                // At density 2.0 the small dot is 4 × 2 + 0.5 = 8.5, which truncates to 8 pixels.
                height = (4 * context.resources.displayMetrics.density + 0.5).toInt()
                width = (4 * context.resources.displayMetrics.density + 0.5).toInt()
            }

            holder.binding.img.setImageDrawable(
                holder.itemView.context.getDrawable(R.drawable.bg_carousel_circle)
            )
        }

        // The click handler captures the bound position. It is replaced on every bind, so a
        // recycled holder scrolls to its current slot.
        holder.binding.img.setOnClickListener {
            scrollListener.scrollTo(position)
        }
    }

    inner class ViewHolder(val binding: CarouselIndexItemBinding): RecyclerView.ViewHolder(binding.root)
}
