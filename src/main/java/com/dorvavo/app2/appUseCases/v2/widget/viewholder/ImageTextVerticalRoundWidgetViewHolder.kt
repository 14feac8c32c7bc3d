/*
 * Casts the untyped item to ImageTextVerticalRoundWidgetData and binds it to a
 * TextWithImageVerticalRoundWidget. A SHIMMER item shows only the placeholder; any other item gets
 * its image, title text and title colour, and taps forward its deeplink to the caller's callback.
 */
package com.dorvavo.app2.appUseCases.v2.widget.viewholder

import com.dorvavo.app2.appUseCases.v2.beans.DynamicViewTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widgets.ImageTextVerticalRoundWidgetData
import com.dorvavo.app2.appUseCases.v2.widgets.TextWithImageVerticalRoundWidget
import com.dorvavo.app2.helperPackages.utils.logOnFirebase

class ImageTextVerticalRoundWidgetViewHolder(private val imgTextWidget: TextWithImageVerticalRoundWidget) :
    BaseViewHolder<Any>(imgTextWidget) {

    override fun bind(imgTextData: Any, onViewClick: (OnClickActionBean) -> Unit) {
        val data: ImageTextVerticalRoundWidgetData
        // A failed cast is logged and the bind stops, leaving the widget as it was.
        try {
            data = imgTextData as ImageTextVerticalRoundWidgetData
        } catch (e: Exception) {
            logOnFirebase(e)
            return
        }

        if (data.dynamicView == DynamicViewTypeBean.SHIMMER) {
            imgTextWidget.showShimmer()
            return
        }

        // The same widget may still show a shimmer from an earlier bind, so it is hidden before
        // real content is set.
        imgTextWidget.hideShimmer()

        imgTextWidget.setImage(data.image)
        imgTextWidget.setTitle(data.title?.text)
        imgTextWidget.setTitleTextColor(data.title?.color)
        imgTextWidget.setItemClick {
            // A tap on an item without a deeplink does nothing.
            data.deeplink?.let { onViewClick(it) }
        }
    }
}
