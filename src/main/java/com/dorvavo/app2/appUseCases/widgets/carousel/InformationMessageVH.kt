/*
 * Binds an information bean onto an InformationWidget from a list view holder. A SHIMMER bean only
 * shows the placeholder. Any other bean fills header, body, background, CTA and icon, then makes
 * the whole widget a tap target that forwards the CTA's click action to the bind callback.
 */
package com.dorvavo.app2.appUseCases.widgets.carousel

import com.dorvavo.app2.appUseCases.v2.beans.DynamicViewTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.BaseViewHolder
import com.dorvavo.app2.appUseCases.v2.widget.views.InformationWidget
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean.InformationItemBean

class InformationMessageVH(
    private val widget: InformationWidget
) : BaseViewHolder<InformationItemBean>(widget) {

    override fun bind(item: InformationItemBean, onViewClick: (OnClickActionBean) -> Unit) {
        if(item.dynamicView == DynamicViewTypeBean.SHIMMER) {
            widget.showShimmer()
            // A recycled holder may still hold the listener of an earlier real item, so clearing
            // it stops a placeholder from firing that item's action.
            widget.setOnClickListener(null)
        } else {
            widget.hideShimmer()
            widget.setHeaderText(item.header)
            widget.setBodyText(item.body)
            widget.setWidgetBackground(item.background)
            widget.setCtaData(item.cta)
            widget.setIcon(item.icon)

            bindWidgetClickAction(item, onViewClick)
        }
    }

    private fun bindWidgetClickAction(
        item: InformationItemBean,
        onViewClick: (OnClickActionBean) -> Unit
    ) {
        widget.setOnClickListener { bindCtaClick(item, onViewClick, it) }
    }

    companion object {
        @JvmStatic fun bindCtaClick(item: InformationItemBean, onViewClick: (OnClickActionBean) -> Unit, view: android.view.View) {
            // If the bean has no CTA, or the CTA has no click action, the tap is ignored.
            item.cta?.clickAction?.let { onViewClick(it) }
        }
    }
}
