/*
 * Binds an AdBean to an AdWidget by setting the widget background, the section background, the
 * icon and the caption with its CTA on every bind. Only the caption's text view takes taps, and a
 * tap forwards the CTA's click action to the callback.
 */
package com.dorvavo.app2.appUseCases.widgets.carousel

import android.view.View

import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.grid_view.AdBean
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.BaseViewHolder
import com.dorvavo.app2.appUseCases.v2.widget.views.AdWidget

class AdViewHolder(private val widget: AdWidget): BaseViewHolder<AdBean>(widget) {

    override fun bind(item: AdBean, onViewClick: (OnClickActionBean) -> Unit) {
        widget.setWidgetBackground(item.background)
        widget.setRootBackground(item.sectionBackground)
        widget.setIcon(item.icon)
        widget.setCaption(item.caption, item.cta)
        // The listener is replaced on each bind, so a recycled holder reports its current item.
        widget.binding.textView.setOnClickListener {
            onItemClick(item, onViewClick, it)
        }
    }

    companion object {
        @JvmStatic fun onItemClick(item: AdBean, onViewClick: (OnClickActionBean) -> Unit, view: View) {
            // With no CTA or no click action, the tap does nothing.
            item.cta?.clickAction?.let {
                onViewClick(it)
            }
        }
    }
}
