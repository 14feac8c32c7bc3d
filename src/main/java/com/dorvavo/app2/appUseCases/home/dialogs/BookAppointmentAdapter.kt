/*
 * Shows either date cards or time-slot chips in a RecyclerView and keeps one item selected at a
 * time. Each item's subtype picks its view type, holder and layout. Binding paints selected items
 * with the primary background and white text, and all others with the secondary look. A click in
 * either holder calls the private onItemClicked(Int). That call moves the isSelected flag on the
 * shared data objects, rebinds the old and new rows, then hands the chosen item to the constructor
 * callback. Selection lives both in mCurrentSelectionIndex and in the items' isSelected flags, so
 * the two must change together.
 */
package com.dorvavo.app2.appUseCases.home.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.app2.R

class BookAppointmentAdapter(
        val data: List<AppointmentData>, private val onItemClicked: (AppointmentData)->Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private fun getItemDrawable(context: Context, isSelected: Boolean) = if(isSelected) ContextCompat.getDrawable(context, R.drawable.bg_primary_round_small) else ContextCompat.getDrawable(context, R.drawable.bg_secondary_round_small)
        private fun getItemTextColor(context: Context, isSelected: Boolean) = if(isSelected) ContextCompat.getColor(context, R.color.white) else ContextCompat.getColor(context, R.color.textColorPrimary)

        /**
         * Index of the row treated as selected. It starts at 0 whatever the items' own flags say,
         * so the first click always clears row 0.
         */
        private var mCurrentSelectionIndex = 0
        /**
         * Right margin added to every row, in pixels, since setMargins takes pixels.
         */
        private var mStdMargin = 32

        /**
         * The old row is cleared before the new one is set, so clicking the already selected row
         * leaves it selected, and the callback still fires.
         */
        private fun onItemClicked(selectedIndex: Int) {
            val prevIndex = mCurrentSelectionIndex
            mCurrentSelectionIndex = selectedIndex
            data[prevIndex].isSelected = false
            notifyItemChanged(prevIndex)

            data[mCurrentSelectionIndex].isSelected = true
            notifyItemChanged(mCurrentSelectionIndex)

            onItemClicked.invoke(data[mCurrentSelectionIndex])
        }

        override fun getItemCount() = data.size

        /**
         * Date items map to type 1 and time items to type 2. Any other AppointmentData subtype
         * throws here, before a holder is created.
         */
        override fun getItemViewType(position: Int): Int {
            return when(data[position]) {
                is AppointmentDateData -> {
                    1
                }
                is AppointmentTimeData -> {
                    2
                }
                else -> {
                    throw java.lang.IllegalArgumentException("Data type is not supported.")
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // This shadows the list property, so from here on data is the single item at this
            // position.
            val data = data[position]

            when (data) {
                is AppointmentDateData -> {
                    val pickDateHolder = holder as PickDateHolder
                    pickDateHolder.weekDayTv.text = data.weekName
                    pickDateHolder.dayOfMonthTv.text = data.dayOfMonth

                    val txtColor = getItemTextColor(pickDateHolder.weekDayTv.context, data.isSelected)
                    pickDateHolder.weekDayTv.setTextColor(txtColor)
                    pickDateHolder.dayOfMonthTv.setTextColor(txtColor)
                    pickDateHolder.container.background = getItemDrawable(pickDateHolder.container.context, data.isSelected)
                }
                is AppointmentTimeData -> {
                    val pickTimeHolder = holder as PickTimeHolder
                    pickTimeHolder.timeSlotTv.text = data.timeSlot
                    pickTimeHolder.timeSlotTv.setTextColor(getItemTextColor(pickTimeHolder.timeSlotTv.context, data.isSelected))
                    pickTimeHolder.timeSlotTv.background = getItemDrawable(pickTimeHolder.timeSlotTv.context, data.isSelected)
                }
            }
        }

        /**
         * Only type 1 is checked, so every other type gets the time-slot layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                1 -> PickDateHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_pick_date, parent, false))
                else -> PickTimeHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_pick_time_slot, parent, false))
            }
        }

        inner class PickDateHolder(view: View) : RecyclerView.ViewHolder(view) {
            val weekDayTv: TextView = view.findViewById(R.id.week_day_tv)
            val dayOfMonthTv: TextView = view.findViewById(R.id.day_of_month_tv)
            val container: View = view.findViewById(R.id.container_ll)
            init {
                // Keeps the width from the inflated layout's own params but forces the height to
                // wrap content and adds the right margin, which spaces items along the horizontal
                // list.
                val lp = ViewGroup.MarginLayoutParams(view.layoutParams.width, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.setMargins(0, 0, mStdMargin, 0)
                view.layoutParams = lp
                container.setOnClickListener {
                    // adapterPosition is negative (NO_POSITION) while the row is being removed or
                    // awaiting layout, and indexing data with it would throw.
                    if(adapterPosition < 0) return@setOnClickListener
                    onItemClicked(adapterPosition)
                }
            }
        }

        inner class PickTimeHolder(view: View) : RecyclerView.ViewHolder(view) {
            val timeSlotTv: TextView = view.findViewById(R.id.time_stop_tv)
            init {
                val lp = ViewGroup.MarginLayoutParams(view.layoutParams.width, ViewGroup.LayoutParams.WRAP_CONTENT)
                lp.setMargins(0, 0, mStdMargin, 0)
                view.layoutParams = lp
                timeSlotTv.setOnClickListener {
                    if(adapterPosition < 0) return@setOnClickListener
                    onItemClicked(adapterPosition)
                }
            }
        }
}
