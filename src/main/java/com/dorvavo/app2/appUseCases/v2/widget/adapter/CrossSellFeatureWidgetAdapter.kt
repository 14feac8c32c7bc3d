/*
 * Supplies rows for a list of CrossSellFeatureWidgetBean items. Each row is a new
 * CrossSellFeatureWidget inside a CrossSellFeatureWidgetVH, and binding gives the holder the item
 * at that position plus a callback that sends clicks to onWidgetClick.
 */
package com.dorvavo.app2.appUseCases.v2.widget.adapter

import android.view.ViewGroup
import com.dorvavo.app2.appUseCases.home_v2.widget.views.CrossSellFeatureWidget
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.CrossSellFeatureWidgetVH
import com.dorvavo.app2.appUseCases.v2.widgets.CrossSellFeatureWidgetBean
import com.dorvavo.app2.appUseCases.widgets.carousel.BaseSubListAdapter
import com.dorvavo.app2.helperPackages.utils.logOnFirebase

class CrossSellFeatureWidgetAdapter(private var horizontalScrollItems :
                                       List<CrossSellFeatureWidgetBean>,
                                    private val onWidgetClick : (OnClickActionBean) -> Unit) :
    BaseSubListAdapter<CrossSellFeatureWidgetBean,
            CrossSellFeatureWidgetVH>(){

    /**
     * The row count follows the submitted list, the same list that getItem reads.
     */
    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    override fun onBindViewHolder(holder: CrossSellFeatureWidgetVH, i: Int) {
        try {
            // A failed cast throws here, and the catch below handles it.
            val item = getItem(i) as CrossSellFeatureWidgetBean
            // Each OnClickActionBean from the holder goes directly to onWidgetClick.
            holder.bind(item) {
                onWidgetClick(it)
            }
        } catch (e: Throwable) {
            // Binding errors of any kind are logged and swallowed, so one bad row cannot crash the
            // list.
            logOnFirebase(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType : Int): CrossSellFeatureWidgetVH {
        val view = CrossSellFeatureWidget(parent.context)
        // WRAP_CONTENT on both axes lets each row size itself to its content.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        return CrossSellFeatureWidgetVH(view)
    }
}
