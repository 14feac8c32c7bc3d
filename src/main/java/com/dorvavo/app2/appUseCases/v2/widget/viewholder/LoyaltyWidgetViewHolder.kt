/*
 * Binds LoyaltyData to a LoyaltyWidget in one pass. It sets the badge image, name and CTA, then
 * the header and section backgrounds, then a primary and a secondary section, each with its own
 * values and CTA. A listener maps the widget's three click areas to the deeplinks of badgeCta,
 * primaryTitleCta and secondaryTitleCta. Each area forwards to the caller's callback only when
 * both its CTA and that CTA's deeplink are non-null.
 */
package com.dorvavo.app2.appUseCases.v2.widget.viewholder

import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.views.LoyaltyWidget
import com.dorvavo.app2.appUseCases.v2.widgets.LoyaltyData

class LoyaltyWidgetViewHolder(private val loyaltyWidget: LoyaltyWidget) :
    BaseViewHolder<Any>(loyaltyWidget) {

    override fun bind(item: Any, onViewClick: (OnClickActionBean) -> Unit) {
        val data = item as LoyaltyData

        with(loyaltyWidget) {
            setLoyaltyBadgeImage(data.badgeImage)
            setLoyaltyBadgeText(data.badgeName)
            setLoyaltyBadgeCta(data.badgeCta)
            setLoyaltyHeaderBg(data.headerBg)
            setLoyaltyCashbackAmount(data.primaryTitle)
            setLoyaltyCashbackTitleNdAsset(data.primaryValue, data.primaryTitleCta)
            setLoyaltyCouponCount(data.secondaryTitle)
            setLoyaltySectionBg(data.sectionBg)
            // Each title-and-asset setter receives its own section's CTA, matching the
            // click handling below.
            setLoyaltyCouponTitleNdAsset(data.secondaryValue, data.secondaryTitleCta)
            // The listener reads the data captured by this bind, so clicks act on the item most
            // recently bound with it.
            setClickListener(object : LoyaltyWidget.LoyaltyViewClickListener {
                override fun onHeaderClicked() {
                    data.badgeCta?.deeplink?.let { onViewClick(it) }
                }

                override fun onPrimarySectionClicked() {
                    data.primaryTitleCta?.deeplink?.let { onViewClick(it) }
                }

                override fun onSecondarySectionClicked() {
                    data.secondaryTitleCta?.deeplink?.let { onViewClick(it) }
                }

            })
        }
    }
}
