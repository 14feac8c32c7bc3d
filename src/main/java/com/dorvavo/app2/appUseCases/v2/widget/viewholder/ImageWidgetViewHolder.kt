/*
 * Binds an ImageWidgetBean to an ImageWidget by setting its image and a root background colour
 * parsed from sectionBg. Each is applied only when present, so missing values leave the widget's
 * earlier state.
 */
package com.dorvavo.app2.appUseCases.v2.widget.viewholder

import android.graphics.Color
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.grid_view.ImageWidgetBean
import com.dorvavo.app2.appUseCases.v2.widget.views.ImageWidget

class ImageWidgetViewHolder(private val imageWidget: ImageWidget) :
    BaseViewHolder<Any>(imageWidget) {

    override fun bind(item: Any, onViewClick: (OnClickActionBean) -> Unit) {
        val data = item as ImageWidgetBean

        data.image?.data?.let { imageWidget.setImage(it) }
        // Color.parseColor throws on a string it cannot parse.
        data.sectionBg?.data?.let { imageWidget.setRootBg(Color.parseColor(it)) }
    }
}
