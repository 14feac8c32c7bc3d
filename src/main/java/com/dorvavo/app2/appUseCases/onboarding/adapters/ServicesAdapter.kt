/*
 * Lists services as cards, each with a title, an icon chosen by position and a column of bullet
 * points. The bullets are built from the item's description strings. Bullet rows are inflated
 * again on every bind rather than reused.
 */
package com.dorvavo.app2.appUseCases.onboarding.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.onboarding.models.ServiceInfo
import com.dorvavo.app2.databinding.ItemBulletPointBinding
import com.dorvavo.app2.databinding.ItemServiceBinding

class ServicesAdapter(
    private val servicesItemList: List<ServiceInfo>
) : RecyclerView.Adapter<ServicesAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return servicesItemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val selectedItem = servicesItemList[position]
        holder.binding.apply {
            tvTitle.text = selectedItem.title
            setupIcons(position, holder)
            // A recycled holder still contains the bullets of the item it showed before. Clearing
            // first keeps those points from piling up under this item.
            holder.binding.description.removeAllViews()
            for (point in selectedItem.description) {
                // One bullet row is inflated per description string. An empty description leaves
                // the container empty.
                val item = ItemBulletPointBinding.inflate(LayoutInflater.from(holder.itemView.context))
                item.txtPoint.text = point
                holder.binding.description.addView(item.root)
            }
        }
    }

    /**
     * The icon is picked by list position, not by item content, so reordering servicesItemList
     * changes which icon each service gets. Only positions 0 to 4 set an icon here.
     */
    private fun setupIcons(position: Int, holder: ViewHolder) {
        when (position) {
            0 -> {
                holder.binding.serviceItemLogo.setImageResource(R.drawable.blue_payment)
            }
            1 -> {
                holder.binding.serviceItemLogo.setImageResource(R.drawable.blue_bank)
            }
            2 -> {
                holder.binding.serviceItemLogo.setImageResource(R.drawable.blue_loan)
            }
            3 -> {
                holder.binding.serviceItemLogo.setImageResource(R.drawable.blue_card)
            }
            4 -> {
                holder.binding.serviceItemLogo.setImageResource(R.drawable.blue_vert_dots)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ViewHolder(val binding: ItemServiceBinding) : RecyclerView.ViewHolder(binding.root)
}
