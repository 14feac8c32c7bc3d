/*
 * Binds CrossSellCompanionWidgetBean items into CrossSellCompanionWidget views through
 * BaseSubListAdapter, which reads the count and each item from its submitted list. Each view is
 * built without a layout file, and its size is set in code. Any error thrown while binding is
 * caught and logged with logOnFirebase, so one bad item does not crash the list, though its holder
 * keeps its previous content.
 */
package com.dorvavo.app2.appUseCases.v2.widget.adapter

import android.view.ViewGroup

import com.dorvavo.app2.appUseCases.home_v2.widget.views.CrossSellCompanionWidget
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.CrossSellCompanionWidgetViewHolder
import com.dorvavo.app2.appUseCases.v2.widgets.CrossSellCompanionWidgetBean
import com.dorvavo.app2.appUseCases.widgets.carousel.BaseSubListAdapter
import com.dorvavo.app2.helperPackages.utils.logOnFirebase

class CrossSellCompanionWidgetAdapter(
    private var horizontalScrollItems: List<CrossSellCompanionWidgetBean>,
    private val onWidgetClick: (OnClickActionBean) -> Unit,

    ) : BaseSubListAdapter<CrossSellCompanionWidgetBean, CrossSellCompanionWidgetViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CrossSellCompanionWidgetViewHolder {
        val context = parent.context
        val view = CrossSellCompanionWidget(context)
        // Both dimensions are MATCH_PARENT, so each page takes the full size of the list that
        // hosts it.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return CrossSellCompanionWidgetViewHolder(view)
    }

    /**
     * The count comes from the submitted list, the same list that getItem reads.
     */
    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    override fun onBindViewHolder(holder: CrossSellCompanionWidgetViewHolder, i: Int) {
        try {
            // The cast to CrossSellCompanionWidgetBean relies on getItem's result; if it fails,
            // the error goes to logOnFirebase instead of being thrown.
            holder.bind(getItem(i) as CrossSellCompanionWidgetBean) { onWidgetClick(it) }
        } catch (e: Throwable) {
            logOnFirebase(e)
        }
    }
}
