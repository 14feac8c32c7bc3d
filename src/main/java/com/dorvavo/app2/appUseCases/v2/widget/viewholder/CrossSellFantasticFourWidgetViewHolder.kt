/*
 * Binds an item to a CrossSellCompanionWidget through its Fantastic Four setter, casting the item
 * to CrossSellFantasticFourWidgetBean and passing the click callback straight through, with no
 * shimmer handling.
 */
package com.dorvavo.app2.appUseCases.v2.widget.viewholder

import com.dorvavo.app2.appUseCases.home_v2.widget.views.CrossSellCompanionWidget
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widgets.CrossSellFantasticFourWidgetBean

class CrossSellFantasticFourWidgetViewHolder constructor(
    private val crosssellCompanionwidget: CrossSellCompanionWidget
) : BaseViewHolder<Any>(crosssellCompanionwidget) {

    override fun bind(item: Any, onViewClick: (OnClickActionBean) -> Unit) {
        crosssellCompanionwidget.setDataForFantasticFour(item as CrossSellFantasticFourWidgetBean, onViewClick)
    }
}
