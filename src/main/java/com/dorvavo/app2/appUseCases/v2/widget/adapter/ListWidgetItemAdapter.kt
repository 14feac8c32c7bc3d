/*
 * Renders a list of ListItemData as rows inflated from ItemListViewBinding, each with a start
 * icon, an end icon, a title and a subtitle. bindView does all the per-row work. It picks static
 * or GIF loading for the start icon and shows or hides each text view by its content. It also sets
 * a delayed click listener that passes the item's cta deeplink to onItemClicked.
 */
package com.dorvavo.app2.appUseCases.v2.widget.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widgets.ListItemData
import com.dorvavo.app2.databinding.ItemListViewBinding
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.utils.UiUtils
import com.dorvavo.app2.helperPackages.v2.utility.image_loader.GlideImageLoader
import java.util.ArrayList

/**
 * items is read directly for size and by index. Any change to it has to be followed by a
 * RecyclerView notify call, or the rows fall out of step with the data.
 */
class ListWidgetItemAdapter(
    private val items: ArrayList<ListItemData>,
   val onItemClicked: (paymentLink: OnClickActionBean) -> Unit
) : RecyclerView.Adapter<ListWidgetItemAdapter.ListWidgetItemViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ListWidgetItemViewHolder, position: Int) {
        bindView(holder, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListWidgetItemViewHolder {
        return ListWidgetItemViewHolder(
            ItemListViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    private fun bindView(holder: ListWidgetItemViewHolder, data: ListItemData) {
        val binding = holder.binding

        // Static images for "IMAGE" icons, everything else goes through the GIF loader
        if (data.icon?.type == "IMAGE") {
            // The non-null assertion holds because the type check above only matches when icon is
            // non-null.
            GlideImageLoader.load(binding.itemIconStartImg, binding.itemIconStartImg, data.icon!!.value)
        } else {
            // Reached when icon is null or has any type other than "IMAGE"; in the null case
            // loadGif receives a null value.
            GlideImageLoader.loadGif(binding.itemIconStartImg.context, binding.itemIconStartImg, data.icon?.value)
        }


        // The end icon always comes from cta's value, whatever the start icon's type.
        GlideImageLoader.load(binding.itemIconEndImg, binding.itemIconEndImg, data.cta?.value)

        data.title?.apply {
            // Whitespace-only text counts as empty, so a title of "  " hides the view instead of
            // showing blanks.
            if (text.trim().isEmpty()) {
                binding.titleTxt.hide()
            } else {
                binding.titleTxt.text = text
                // Color.parseColor throws IllegalArgumentException for text it cannot parse, so
                // color must be a valid color string such as "#FF0000".
                binding.titleTxt.setTextColor(Color.parseColor(color))
                binding.titleTxt.show()
            }
        } ?: binding.titleTxt.hide()

        data.subTitle?.apply {
            if (text.trim().isEmpty()) {
                binding.subtitleTxt.hide()
            } else {
                binding.subtitleTxt.text = text
                binding.subtitleTxt.setTextColor(Color.parseColor(color))
                binding.subtitleTxt.show()
            }
        } ?: binding.subtitleTxt.hide()

        // with(UiUtils) brings setClickDelayListener into scope. A tap does nothing when cta or
        // its deeplink is null.
        with(UiUtils) {
            binding.root.setClickDelayListener {
                data.cta?.deeplink?.let {
                    onItemClicked(it)
                }
            }
        }

    }

    inner class ListWidgetItemViewHolder(val binding: ItemListViewBinding) :
        RecyclerView.ViewHolder(binding.root)

}
