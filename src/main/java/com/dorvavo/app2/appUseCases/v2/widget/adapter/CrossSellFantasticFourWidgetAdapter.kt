/*
 * Supplies rows for a list of CrossSellFantasticFourWidgetBean items. Each row is a new
 * CrossSellCompanionWidget inside a view holder, and binding gives the holder the item at that
 * position plus a callback that sends clicks to onWidgetClick.
 */
package com.dorvavo.app2.appUseCases.v2.widget.adapter

import android.view.ViewGroup
import com.dorvavo.app2.appUseCases.home_v2.widget.views.CrossSellCompanionWidget
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.CrossSellFantasticFourWidgetViewHolder
import com.dorvavo.app2.appUseCases.v2.widgets.CrossSellFantasticFourWidgetBean
import com.dorvavo.app2.appUseCases.widgets.carousel.BaseSubListAdapter
import com.dorvavo.app2.helperPackages.utils.logOnFirebase

class CrossSellFantasticFourWidgetAdapter(private var horizontalScrollItems :
                                          List<CrossSellFantasticFourWidgetBean>,
                                          private val onWidgetClick : (OnClickActionBean) -> Unit) :
    BaseSubListAdapter<CrossSellFantasticFourWidgetBean,
            CrossSellFantasticFourWidgetViewHolder>(){

    /**
     * The row count follows the submitted list, the same list that getItem reads.
     */
    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    override fun onBindViewHolder(holder: CrossSellFantasticFourWidgetViewHolder, i: Int) {
        try {
            // A failed cast throws here, and the catch below handles it.
            val item = getItem(i) as CrossSellFantasticFourWidgetBean
            // Each OnClickActionBean that the holder reports goes straight to the adapter's
            // onWidgetClick.
            holder.bind(item) {
                onWidgetClick(it)
            }
        } catch (e: Throwable) {
            // Any Throwable from fetching or binding is logged and swallowed, so one bad row does
            // not crash the list and its holder stays as the bind left it.
            logOnFirebase(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType : Int): CrossSellFantasticFourWidgetViewHolder {
        val view = CrossSellCompanionWidget(parent.context)
        // MATCH_PARENT on both axes sizes each row to the full width and height of its parent.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        return CrossSellFantasticFourWidgetViewHolder(view)
    }
}
