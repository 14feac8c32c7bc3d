/*
 * Renders a list of sub-widget beans as one of three personalised widget views, choosing the view
 * from each item's subWidgetType. getItemViewType turns that type into a code from 1 to 3.
 * onCreateViewHolder builds the matching holder around a new view for that code. onBindViewHolder
 * then passes the item and the shared click callback to whichever holder it received.
 */
package com.dorvavo.app2.appUseCases.v2.widget.adapter

import android.view.ViewGroup
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.beans.SubWidgetTypeBean
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.BaseViewHolder
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.PersonalisedWidgetV1ViewHolder
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.PersonalisedWidgetV2ViewHolder
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.PersonalisedWidgetV3ViewHolder
import com.dorvavo.app2.appUseCases.v2.widget.views.PersonalisedWidgetV1
import com.dorvavo.app2.appUseCases.v2.widget.views.PersonalisedWidgetV2
import com.dorvavo.app2.appUseCases.v2.widget.views.PersonalisedWidgetV3
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean
import com.dorvavo.app2.appUseCases.widgets.carousel.BaseSubListAdapter

class PersonalisedWidgetAdapter(
    private var items: List<BaseSubWidgetBean>,
    private val onWidgetClick: (OnClickActionBean) -> Unit
) : BaseSubListAdapter<BaseSubWidgetBean, BaseViewHolder<*>>() {

    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    /**
     * The codes 1, 2 and 3 must match the branches in onCreateViewHolder. Any other subWidgetType
     * yields 0, which onCreateViewHolder rejects, so such an item ends in an exception instead of
     * being skipped.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).subWidgetType) {
            SubWidgetTypeBean.PERSONALISED_WIDGET_V1 -> 1
            SubWidgetTypeBean.PERSONALISED_WIDGET_V2 -> 2
            SubWidgetTypeBean.PERSONALISED_WIDGET_V3 -> 3
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = getItem(position)
        // Dispatches on the holder's runtime class, because the base holder type is generic; a
        // holder of any other class is left unbound.
        when (holder) {
            is PersonalisedWidgetV1ViewHolder -> holder.bind(item, onWidgetClick)
            is PersonalisedWidgetV2ViewHolder -> holder.bind(item, onWidgetClick)
            is PersonalisedWidgetV3ViewHolder -> holder.bind(item, onWidgetClick)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*> {
        // A V2 item, for example, reports type 2 and gets a PersonalisedWidgetV2 wrapped in a
        // PersonalisedWidgetV2ViewHolder. Each view is created in code with the parent's context.
        return when(viewType){
            1 -> PersonalisedWidgetV1ViewHolder(PersonalisedWidgetV1(parent.context))
            2 -> PersonalisedWidgetV2ViewHolder(PersonalisedWidgetV2(parent.context))
            3 -> PersonalisedWidgetV3ViewHolder(PersonalisedWidgetV3(parent.context))
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }


}
