/*
 * Shows one icon per app package and keeps exactly one row selected, starting at index 0. A tap
 * goes from PspHolder's listener through onItemClick to onItemClicked. That clears the previous
 * flag, sets the new one, refreshes both rows and then reports the position to iItemClicked.
 */
package com.dorvavo.app2.websupport.psp

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dorvavo.app2.R
import com.dorvavo.app2.helperPackages.utils.logOnFirebase

class PspAdapter(
    private val appPackages: List<String>,
    private val iItemClicked: (res: Int) -> Unit
) :
    RecyclerView.Adapter<PspAdapter.PspHolder>() {

    private var mCurrentSelection: Int = 0
    /**
     * Sized once from appPackages, so the list must not change size after the adapter is built.
     */
    private val selectionArray = BooleanArray(appPackages.size)

    init {
        // Without this guard, an empty package list would throw on index 0.
        if (selectionArray.isNotEmpty()) {
            selectionArray[mCurrentSelection] = true
        }
    }

    override fun getItemCount(): Int = appPackages.size

    override fun onBindViewHolder(holder: PspHolder, position: Int) {

        try {
            // Throws NameNotFoundException when the package is not installed. The catch then skips
            // the selection styling, so a recycled view keeps its old look.
            val drawable =
                holder.itemView.context.packageManager.getApplicationIcon(appPackages[position])

            holder.mLogoIv.background = drawable

            if(selectionArray[position]) {
                holder.mCheckIv.visibility = View.VISIBLE
                holder.mParentCl.background = ContextCompat.getDrawable(holder.mParentCl.context, R.drawable.bg_selected_circle_border_v2)
            }
            else {
                holder.mCheckIv.visibility = View.GONE
                holder.mParentCl.background =
                    ContextCompat.getDrawable(holder.mParentCl.context, R.drawable.bg_unselected_circle_border)
            }

        } catch (e: PackageManager.NameNotFoundException) {
            logOnFirebase(e)
        } catch (e: IllegalArgumentException) {
            logOnFirebase(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PspHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_psp, parent, false)
        return PspHolder(itemView)
    }

    /**
     * Tapping the already selected row clears and then resets the same flag, so it stays selected
     * and the callback still fires.
     */
    private fun onItemClicked(selection: Int) {
        val previousSelection = mCurrentSelection
        mCurrentSelection = selection
        selectionArray[previousSelection] = false
        selectionArray[selection] = true
        notifyItemChanged(previousSelection)
        notifyItemChanged(mCurrentSelection)

        iItemClicked.invoke(selection)
    }

    inner class PspHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mParentCl: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.psp_parent_cl)!!
        var mLogoIv: ImageView = itemView.findViewById<ImageView>(R.id.psp_logo_iv)!!
        var mCheckIv: ImageView = itemView.findViewById<ImageView>(R.id.psp_check_iv)!!

        init {
            // Each holder registers its listener once when created, and reads the position only at
            // tap time.
            mParentCl.setOnClickListener { onItemClick(this, this@PspAdapter, it) }
        }
    }

    companion object {
        @JvmStatic fun onItemClick(holder: PspHolder, adapter: PspAdapter, view: View) {
            val adapterPosition = holder.adapterPosition
            // adapterPosition is -1 (NO_POSITION) while the item is removed or not yet laid out,
            // and such taps are ignored.
            if (adapterPosition > -1) {
                adapter.onItemClicked(adapterPosition)
            }
        }
    }
}
