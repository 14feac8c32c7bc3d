/*
 * Hosts a FullWidthCarouselWidget in a list. Each bind marks the holder non-recyclable and passes
 * the whole carousel bean and click callback to the widget.
 */
package com.dorvavo.app2.appUseCases.widgets.carousel

import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.grid_view.CarouselBean
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.BaseViewHolder

class FullWidthCarouselVH(
    private val view: FullWidthCarouselWidget
) : BaseViewHolder<CarouselBean>(view) {

    override fun bind(list: CarouselBean, onViewClick: (OnClickActionBean) -> Unit) {
        setIsRecyclable(false)
        view.setData(list, onViewClick)
    }
}
