/*
 * Binds a story item onto a StoryWidget. A shimmer placeholder item gets only the shimmer and no
 * click. Any other item hides the shimmer, fills the text and images, and on click passes its deep
 * link to the callback.
 */
package com.dorvavo.app2.appUseCases.widgets.carousel

import com.dorvavo.app2.appUseCases.v2.beans.DynamicViewTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.BaseViewHolder
import com.dorvavo.app2.appUseCases.v2.widget.views.StoryWidget
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean

class StoryViewHolder(private val widget: StoryWidget) :
    BaseViewHolder<BaseSubWidgetBean.StoryItemBean>(widget) {

    companion object {
        @JvmStatic fun onStoryClick(item: BaseSubWidgetBean.StoryItemBean, onViewClick: (OnClickActionBean) -> Unit, view: android.view.View) = bindClick(item, onViewClick)

        private fun bindClick(
            item: BaseSubWidgetBean.StoryItemBean,
            onViewClick: (OnClickActionBean) -> Unit,
        ) {
            // An item without a deep link makes the click do nothing.
            item.deepLink?.let {
                onViewClick.invoke(it)
            }
        }
    }


    override fun bind(item: BaseSubWidgetBean.StoryItemBean, onViewClick: (OnClickActionBean) -> Unit) {

        if (item.dynamicView == DynamicViewTypeBean.SHIMMER) {
            widget.showShimmer()
            // Clearing the listener stops a recycled view from firing an earlier item's click
            // while it shows the placeholder.
            widget.setOnClickListener(null)
            return
        }

        widget.hideShimmer()

        widget.setVideoPlaceholder(item.image)
        widget.setTestimonial(item.testimonial.text)
        widget.setUserName(item.userName.text)
        // A missing location is shown as an empty string.
        widget.setUserLocation(item.userLocation?.text.orEmpty())
        widget.setUserImage(item.userImage)
        // The background is applied only when the item has one.
        item.background?.let {
            widget.setBackground(it)
        }
        widget.setOnClickListener {
            bindClick(item, onViewClick)
        }
    }

}
