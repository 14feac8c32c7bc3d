/*
 * Shows information items as full-size InformationWidget views in a RecyclerView, taking each item
 * from BaseSubListAdapter's getItem and passing every click action a row reports on to
 * onWidgetClick. RecyclerView first builds the widget in onCreateViewHolder, then fills it for
 * each position in onBindViewHolder.
 */
package com.dorvavo.app2.appUseCases.v2.widget.adapter

import android.view.ViewGroup
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.views.InformationWidget
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean
import com.dorvavo.app2.appUseCases.widgets.carousel.BaseSubListAdapter
import com.dorvavo.app2.appUseCases.widgets.carousel.InformationMessageVH
import com.dorvavo.app2.helperPackages.utils.logOnFirebase

class InformationAdapter(
    private var horizontalScrollItems: List<BaseSubWidgetBean.InformationItemBean>,
    private val onWidgetClick: (OnClickActionBean) -> Unit
) : BaseSubListAdapter<BaseSubWidgetBean.InformationItemBean, InformationMessageVH>() {

    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    /**
     * The cast and holder.bind share one try block. A bad item or a failing bind is sent to
     * logOnFirebase and skipped, so it does not crash the list.
     */
    override fun onBindViewHolder(holder: InformationMessageVH, position: Int) {
        try {
            holder.bind(getItem(position) as BaseSubWidgetBean.InformationItemBean) {
                onWidgetClick(it)
            }
        } catch (t: Throwable) {
            t.logOnFirebase()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InformationMessageVH {
        return InformationMessageVH(
            InformationWidget(parent.context).apply {
                // MATCH_PARENT on both axes makes each widget as large as the RecyclerView that
                // hosts it.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            })
    }

}
