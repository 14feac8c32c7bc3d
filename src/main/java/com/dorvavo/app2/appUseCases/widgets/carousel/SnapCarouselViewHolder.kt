/*
 * Binds a CarouselBean into a SnapCarouselWidget, first applying the recyclable flag, which is off
 * by default, so RecyclerView keeps this holder out of reuse.
 */
package com.dorvavo.app2.appUseCases.widgets.carousel

import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.grid_view.CarouselBean
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.BaseViewHolder

class SnapCarouselViewHolder(
    private val view: SnapCarouselWidget,
    val recyclable: Boolean = false
) : BaseViewHolder<CarouselBean>(view) {

    override fun bind(list: CarouselBean, onViewClick: (OnClickActionBean) -> Unit) {
        setIsRecyclable(recyclable)
        view.setData(list, onViewClick)
    }
}
