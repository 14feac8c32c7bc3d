/*
 * Fills a horizontal list of round image-with-text items, one view per
 * ImageTextVerticalRoundWidgetData, using the list held by BaseSubListAdapter. Every view is built
 * the same way, and each item's tap is passed on to onWidgetClick. A failure while binding one
 * item is logged and does not stop the other rows.
 */
package com.dorvavo.app2.appUseCases.v2.widget.adapter

import android.view.ViewGroup

import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.ImageTextVerticalRoundWidgetViewHolder
import com.dorvavo.app2.appUseCases.v2.widgets.ImageTextVerticalRoundWidgetData
import com.dorvavo.app2.appUseCases.v2.widgets.TextWithImageVerticalRoundWidget
import com.dorvavo.app2.appUseCases.widgets.carousel.BaseSubListAdapter
import com.dorvavo.app2.helperPackages.utils.logOnFirebase

class ImageWithTextVerticalRoundWidgetAdapter(
    private var horizontalScrollItems: List<ImageTextVerticalRoundWidgetData>,
    private val onWidgetClick: (OnClickActionBean) -> Unit
) : BaseSubListAdapter<ImageTextVerticalRoundWidgetData, ImageTextVerticalRoundWidgetViewHolder>() {
    /**
     * The count comes from the submitted list, the same list that getItem reads.
     */
    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    override fun onBindViewHolder(holder: ImageTextVerticalRoundWidgetViewHolder, position: Int) {
        // Any Throwable raised by getItem, the cast or bind is caught and passed to logOnFirebase,
        // so a bad item leaves its row showing whatever it was last bound with.
        try {
            val item = getItem(position)
            holder.bind(item as ImageTextVerticalRoundWidgetData) {
                onWidgetClick(it)
            }
        } catch (e: Throwable){
            e.logOnFirebase()
        }
    }

    /**
     * viewType is not read, since every item here uses the same widget view.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImageTextVerticalRoundWidgetViewHolder {
        return ImageTextVerticalRoundWidgetViewHolder(
            TextWithImageVerticalRoundWidget(parent.context)
        )
    }
}
