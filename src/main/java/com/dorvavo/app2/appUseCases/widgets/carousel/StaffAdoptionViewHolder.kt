/*
 * Binds one staff-adoption message bean into a StaffViewAdoptionWidget, copying its title,
 * subtitle, background, CTA and icon onto the widget. The CTA click handler forwards the bean's
 * click action to onViewClick only when both cta and its clickAction are non-null, so a tap does
 * nothing otherwise.
 */
package com.dorvavo.app2.appUseCases.widgets.carousel

import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.BaseViewHolder
import com.dorvavo.app2.appUseCases.v2.widget.views.StaffViewAdoptionWidget
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean

class StaffAdoptionViewHolder(
    private val widget: StaffViewAdoptionWidget
) : BaseViewHolder<BaseSubWidgetBean.StaffViewAdoptionMessage>(widget) {

    override fun bind(
        item: BaseSubWidgetBean.StaffViewAdoptionMessage,
        onViewClick: (OnClickActionBean) -> Unit
    ) {
        widget.apply {
            setHeaderText(item.title)
            setSubTitle(item.subtitle)
            setWidgetBackground(item.background)
            setCtaData(item.cta)
            setIcon(item.asset)
            handleCtaClick {
                item.cta?.clickAction?.let {
                    onViewClick(it)
                }
            }
        }
    }
}
