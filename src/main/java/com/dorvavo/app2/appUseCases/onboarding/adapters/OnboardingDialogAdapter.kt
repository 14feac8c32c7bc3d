/*
 * Feeds a pager of onboarding slides. Each DialogData supplies an image resource and string
 * resource ids for the title and body, and these are resolved into the item_viewpager layout when
 * a slide is bound.
 */
package com.dorvavo.app2.appUseCases.onboarding.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.app2.R

class OnboardingDialogAdapter(
    val items: List<DialogData>
) : RecyclerView.Adapter<OnboardingDialogAdapter.ViewPagerViewHolder>() {

    /**
     * title and body hold string resource ids, not text. id is not read anywhere in this adapter.
     */
    data class DialogData(val id: Int, val imageRes: Int, val title: Int, val body: Int)

    /**
     * Views are looked up once per holder, so binding only has to set content.
     */
    inner class ViewPagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTV: TextView = itemView.findViewById(R.id.titleTV)
        val bodyTV: TextView = itemView.findViewById(R.id.bodyTV)
        val image: ImageView = itemView.findViewById(R.id.image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerViewHolder {
        return ViewPagerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_viewpager, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewPagerViewHolder, position: Int) {
        holder.image.setImageResource(items[position].imageRes)
        holder.titleTV.text = holder.itemView.context.resources.getString(items[position].title)
        holder.bodyTV.text = holder.itemView.context.resources.getString(items[position].body)
    }
}
