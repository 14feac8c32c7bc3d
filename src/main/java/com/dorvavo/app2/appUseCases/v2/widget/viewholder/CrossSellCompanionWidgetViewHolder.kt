/*
 * Casts each bound item to CrossSellCompanionWidgetBean, then either shows the widget's loading
 * shimmer or hides it and passes the bean and click callback to the widget.
 */
package com.dorvavo.app2.appUseCases.v2.widget.viewholder

import com.dorvavo.app2.appUseCases.home_v2.widget.views.CrossSellCompanionWidget
import com.dorvavo.app2.appUseCases.v2.beans.DynamicViewTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widgets.CrossSellCompanionWidgetBean
import com.dorvavo.app2.helperPackages.utils.logOnFirebase

class CrossSellCompanionWidgetViewHolder constructor(
    private val widget: CrossSellCompanionWidget
) : BaseViewHolder<Any>(widget) {

    override fun bind(item: Any, onViewClick: (OnClickActionBean) -> Unit) {
        // An item of another type is logged and the bind ends, leaving the widget as an earlier
        // bind left it.
        val crossSellCompanionWidgetBean = try {
            item as CrossSellCompanionWidgetBean
        }catch (e: Exception){
            e.logOnFirebase()
            return
        }

        if(crossSellCompanionWidgetBean.dynamicView == DynamicViewTypeBean.SHIMMER){
            widget.showShimmer()
        }else{
            widget.hideShimmer()
            widget.setData(crossSellCompanionWidgetBean, onViewClick)
        }
    }
}
