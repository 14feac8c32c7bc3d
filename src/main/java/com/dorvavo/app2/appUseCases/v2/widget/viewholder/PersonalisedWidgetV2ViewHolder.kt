/*
 * Binds a PersonalisedWidgetV2Bean onto a PersonalisedWidgetV2 view. Each non-null bean field goes
 * into its setter, and null fields leave the earlier content in place. The CTA always gets the
 * text_blue color and forwards the bean's deeplink to onViewClick when tapped.
 */
package com.dorvavo.app2.appUseCases.v2.widget.viewholder

import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.views.PersonalisedWidgetV2
import com.dorvavo.app2.appUseCases.v2.widgets.PersonalisedWidgetV2Bean
import com.dorvavo.app2.helperPackages.utils.UiUtils

class PersonalisedWidgetV2ViewHolder(private val personalisedWidgetV2: PersonalisedWidgetV2) :
    BaseViewHolder<Any>(personalisedWidgetV2) {

    override fun bind(item: Any, onViewClick: ((OnClickActionBean) -> Unit)) {

        // Any other item type throws ClassCastException.
        val bean = item as PersonalisedWidgetV2Bean

        personalisedWidgetV2.apply {
            bean.sectionBg?.let {
                setSectionBg(it)
            }

            bean.image?.let {
                setImageLogo(it)
            }

            bean.title?.let {
                setTitle(it)
            }

            bean.ctaText?.let {
                setCta(it)
            }

            // Set from a resource on every bind and never taken from the bean.
            setCtaSectionColor(context.getColor(R.color.text_blue))
            with(UiUtils) {
                // A null deeplink leaves the CTA tappable, but the tap has no effect.
                binding.cta.setClickDelayListener {
                    bean.deeplink?.let { onViewClick.invoke(it) }
                }
            }
        }
    }
}
