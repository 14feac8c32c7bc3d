/*
 * Binds CriticalMessageBean items into CriticalMessageWidget views through BaseSubListAdapter,
 * whose submitted list supplies both the count and getItem's results. Each widget is sized to fill
 * its parent in both dimensions. Any failure while binding a position is logged with logOnFirebase
 * instead of crashing, which leaves that holder showing whatever it held before.
 */
package com.dorvavo.app2.appUseCases.v2.widget.adapter

import android.view.ViewGroup

import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.views.CriticalMessageWidget
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean
import com.dorvavo.app2.appUseCases.widgets.carousel.BaseSubListAdapter
import com.dorvavo.app2.appUseCases.widgets.carousel.CriticalMessageVH
import com.dorvavo.app2.helperPackages.utils.logOnFirebase

class CriticalMessageAdapter(
    private var horizontalScrollItems: List<BaseSubWidgetBean.CriticalMessageBean>,
    private val onWidgetClick: (OnClickActionBean) -> Unit,

    ) : BaseSubListAdapter<BaseSubWidgetBean.CriticalMessageBean, CriticalMessageVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CriticalMessageVH {
        val context = parent.context
        val view = CriticalMessageWidget(context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return CriticalMessageVH(view)
    }

    /**
     * The count comes from the submitted list, the same list that getItem reads.
     */
    override fun getItemCount()
        = super.getItemCount()


    override fun onBindViewHolder(holder: CriticalMessageVH, i: Int) {
        try {
            // The cast assumes getItem yields a CriticalMessageBean; if the cast fails, the
            // Throwable catch below takes it.
            holder.bind(getItem(i) as BaseSubWidgetBean.CriticalMessageBean) { onWidgetClick(it) }
        } catch (e: Throwable) {
            logOnFirebase(e)
        }
    }
}
