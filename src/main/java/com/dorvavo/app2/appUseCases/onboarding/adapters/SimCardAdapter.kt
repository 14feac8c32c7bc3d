/*
 * Shows a list of authentication options in a RecyclerView. SIM rows get a carrier icon, or a
 * bitmap if no carrier matches, and a title built from the slot or number; other rows show their
 * own icon and title. refreshAuthOptionsData swaps the list and redraws every row. Each view
 * holder passes taps, with the row position, to a weakly held ClickListener.
 */
package com.dorvavo.app2.appUseCases.onboarding.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.app2.appUseCases.onboarding.models.AuthOptionData
import com.dorvavo.app2.databinding.ItemAuthOptionBinding
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import java.lang.ref.WeakReference

/**
 * Both arguments may be null; a null list shows zero rows.
 */
class SimCardAdapter(private var clickListener: ClickListener?, private var simList: ArrayList<AuthOptionData>?) : RecyclerView.Adapter<SimCardAdapter.SimCardViewHolder>() {

    interface ClickListener {
        fun onCategorySelected(position: Int)
    }

    override fun getItemCount(): Int {
        return simList?.size ?: 0
    }

    /**
     * The adapter keeps the given list itself, so later edits to that list appear only after
     * another refresh or notify call.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshAuthOptionsData(optionsList: ArrayList<AuthOptionData>) {
        this.simList = optionsList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SimCardViewHolder, position: Int) {
        // getItemCount returns 0 for a null list, so binding is only asked for once a list is set.
        val data = simList!![position]

        with(holder.binding) {
            val icon = authIv

            // Only the exact, case-sensitive type "sim" takes the SIM branch; any other type is
            // drawn from its own icon and title.
            val title: String = if (simList?.get(position)?.optionType == "sim") {

                var titleStr: String

                with(icon) {
                    // getDrawableId matches carrier names by case-insensitive substring; for
                    // example, a title of "Jio 4G" gets the jio icon, while no match gives -1 and
                    // the row falls back to the item's bitmap.
                    val simDrawableId = getDrawableId(data.title)
                    if (simDrawableId > -1) {
                        setImageDrawable(ContextCompat.getDrawable(context, simDrawableId))
                    } else {
                        setImageBitmap(data.bitmap)
                    }

                    if (data.number.isEmpty()) {
                        numberTV.hide()
                        // Slots are zero-based, so slotIndex 0 with no number gives "SIM 1".
                        titleStr = "SIM ${(data.slotIndex + 1)}"
                    } else {
                        numberTV.show()
                        numberTV.text = CommonUtils.getSantizedNumber(data.number)

                        // The sanitized number is shown twice, in the number view and after the
                        // carrier name in the title.
                        titleStr = "${data.title}: ${CommonUtils.getSantizedNumber(data.number)}"
                    }
                }

                titleStr

            } else {
                numberTV.hide()
                // Non-SIM rows treat data.icon as a drawable resource id.
                icon.setImageDrawable(ContextCompat.getDrawable(icon.context, data.icon))
                data.title
            }
            tvAuthTitle.text = title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimCardViewHolder {
        val binding = ItemAuthOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SimCardViewHolder(binding)
    }

    inner class SimCardViewHolder(val binding: ItemAuthOptionBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        private val listenerRef: WeakReference<ClickListener?>

        init {
            // The listener is captured when the holder is created, so each holder keeps the
            // listener the adapter had at that moment.
            listenerRef = WeakReference(clickListener)
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // adapterPosition is -1 when the holder has no current position, for example during
            // removal, and such taps are dropped.
            if (adapterPosition > -1) {
                val listener = listenerRef.get()
                listener?.onCategorySelected(adapterPosition)
            }
        }
    }
}
