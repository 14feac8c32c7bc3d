/*
 * Binds one banner item to a BannerWidget, showing either a shimmer placeholder or the banner
 * image, and routes taps on a loaded banner to the caller's callback with the item's deep link.
 */
package com.dorvavo.app2.appUseCases.widgets.carousel

import android.view.View

import com.dorvavo.app2.appUseCases.v2.beans.DynamicViewTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.BaseViewHolder
import com.dorvavo.app2.appUseCases.v2.widget.views.BannerWidget
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean

class BannerViewHolder(private val gridWidget: BannerWidget): BaseViewHolder<BaseSubWidgetBean.BannerItemBean>(gridWidget) {

    override fun bind(item: BaseSubWidgetBean.BannerItemBean, onViewClick: (OnClickActionBean) -> Unit) {
        // SHIMMER clears the listener, so a placeholder ignores taps even in a recycled holder
        // that last showed a real banner; every other value shows the image.
        when (item.dynamicView) {
            DynamicViewTypeBean.SHIMMER -> {
                gridWidget.showShimmer()
                gridWidget.setOnClickListener(null)
            }

            else -> {
                gridWidget.hideShimmer()
                gridWidget.setImageUrl(item.image)
                gridWidget.setOnClickListener {
                    onItemClick(item, onViewClick, it)
                }
            }
        }
    }

    companion object {
        @JvmStatic fun onItemClick(item: BaseSubWidgetBean.BannerItemBean, onViewClick: (OnClickActionBean) -> Unit, view: View) {
            // A banner without a deep link ignores taps.
            item.deepLink?.let {
                onViewClick(it)
            }
        }
    }
}
