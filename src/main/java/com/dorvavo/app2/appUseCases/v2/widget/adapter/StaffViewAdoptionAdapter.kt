/*
 * Shows staff adoption message beans, each in a StaffViewAdoptionWidget held by a
 * StaffAdoptionViewHolder, and forwards clicks from the bound widget to the onWidgetClick callback
 * given at construction.
 */
package com.dorvavo.app2.appUseCases.v2.widget.adapter

import android.view.ViewGroup
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.views.StaffViewAdoptionWidget
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean
import com.dorvavo.app2.appUseCases.widgets.carousel.BaseSubListAdapter
import com.dorvavo.app2.appUseCases.widgets.carousel.StaffAdoptionViewHolder
import com.dorvavo.app2.helperPackages.utils.logOnFirebase

class StaffViewAdoptionAdapter(private var horizontalScrollItem: List<BaseSubWidgetBean.StaffViewAdoptionMessage>,
                               private val onWidgetClick :(OnClickActionBean)->Unit) :BaseSubListAdapter<BaseSubWidgetBean.StaffViewAdoptionMessage,StaffAdoptionViewHolder >(){
    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    override fun onBindViewHolder(holder: StaffAdoptionViewHolder, position: Int) {
        // Any Throwable from casting or binding the item is logged with logOnFirebase and
        // swallowed, so a bad row stays unbound or partly bound instead of crashing the list.
        try {
            val item = getItem(position) as BaseSubWidgetBean.StaffViewAdoptionMessage

            holder.bind(item){
                onWidgetClick.invoke(it)
            }
        }catch (exception :Throwable){
            exception.logOnFirebase()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StaffAdoptionViewHolder {
        return StaffAdoptionViewHolder(StaffViewAdoptionWidget(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                // The view fills its parent both ways with a bottom margin of 16; layout params
                // take pixels, so this is not scaled from dp.
                bottomMargin = 16
            }
        })
    }

}
