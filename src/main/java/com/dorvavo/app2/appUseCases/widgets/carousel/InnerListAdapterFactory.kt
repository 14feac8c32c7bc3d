/*
 * Picks and fills the inner list adapter for a carousel, based on the sub-widget type of the first
 * bean in the list. createAdapter reads that type and hands off to createNewAdapter.
 * createNewAdapter maps the type to one adapter class, filters the list down to the bean class
 * that adapter takes, builds it with the click callback and submits the filtered items before
 * returning it. Types with no branch, and empty lists, give null.
 */
package com.dorvavo.app2.appUseCases.widgets.carousel

import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.beans.SubWidgetTypeBean
import com.dorvavo.app2.appUseCases.v2.widget.adapter.CriticalMessageAdapter
import com.dorvavo.app2.appUseCases.v2.widget.adapter.CrossSellCompanionWidgetAdapter
import com.dorvavo.app2.appUseCases.v2.widget.adapter.CrossSellFantasticFourWidgetAdapter
import com.dorvavo.app2.appUseCases.v2.widget.adapter.CrossSellFeatureWidgetAdapter
import com.dorvavo.app2.appUseCases.v2.widget.adapter.ImageWithTextVerticalRoundWidgetAdapter
import com.dorvavo.app2.appUseCases.v2.widget.adapter.InformationAdapter
import com.dorvavo.app2.appUseCases.v2.widget.adapter.PersonalisedWidgetAdapter
import com.dorvavo.app2.appUseCases.v2.widget.adapter.StaffViewAdoptionAdapter
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean
import com.dorvavo.app2.appUseCases.v2.widgets.CrossSellCompanionWidgetBean
import com.dorvavo.app2.appUseCases.v2.widgets.CrossSellFantasticFourWidgetBean
import com.dorvavo.app2.appUseCases.v2.widgets.CrossSellFeatureWidgetBean
import com.dorvavo.app2.appUseCases.v2.widgets.ImageTextVerticalRoundWidgetData

class InnerListAdapterFactory {

    companion object {
        private val adapterMap = mutableMapOf<SubWidgetTypeBean, BaseSubListAdapter<out BaseSubWidgetBean, *>>()
    }

    private fun createNewAdapter(
        type: SubWidgetTypeBean,
        list: List<BaseSubWidgetBean>,
        onViewClick: (OnClickActionBean) -> Unit
    ): BaseSubListAdapter<out BaseSubWidgetBean, *>? {
        // Starts as the whole list and is reassigned inside each branch through also, so it ends
        // up as exactly the list that adapter was built with; the personalised branch keeps the
        // whole list.
        var items: List<BaseSubWidgetBean> = list
        val adapter = when (type) {
            // Beans of other classes are dropped quietly: for BANNER with [banner, story, banner],
            // the adapter gets two banners.
            SubWidgetTypeBean.BANNER -> CarouselBannerAdapter(
                list.filterIsInstance<BaseSubWidgetBean.BannerItemBean>().also { items = it },
                onViewClick
            )

            SubWidgetTypeBean.STORY -> CarouselStoryAdapter(
                list.filterIsInstance<BaseSubWidgetBean.StoryItemBean>().also { items = it },
                onViewClick
            )

            SubWidgetTypeBean.CROSS_SELL_FEATURE_WIDGET -> CrossSellFeatureWidgetAdapter(
                list.filterIsInstance<CrossSellFeatureWidgetBean>().also { items = it },
                onViewClick
            )

            SubWidgetTypeBean.CROSS_SELL_COMPANION_WIDGET -> CrossSellCompanionWidgetAdapter(
                list.filterIsInstance<CrossSellCompanionWidgetBean>().also { items = it },
                onViewClick
            )

            SubWidgetTypeBean.CROSS_SELL_FANTASTIC_FOUR_WIDGET -> CrossSellFantasticFourWidgetAdapter(
                list.filterIsInstance<CrossSellFantasticFourWidgetBean>().also { items = it },
                onViewClick
            )

            SubWidgetTypeBean.ICON_WITH_TEXT_VERTICAL -> ImageWithTextVerticalRoundWidgetAdapter(
                list.filterIsInstance<ImageTextVerticalRoundWidgetData>().also { items = it },
                onViewClick
            )

            SubWidgetTypeBean.CRITICAL_MESSAGE -> CriticalMessageAdapter(
                list.filterIsInstance<BaseSubWidgetBean.CriticalMessageBean>().also { items = it },
                onViewClick
            )

            SubWidgetTypeBean.CAROUSEL_INFORMATION -> InformationAdapter(
                list.filterIsInstance<BaseSubWidgetBean.InformationItemBean>().also { items = it },
                onViewClick
            )

            // All three personalised versions share one adapter, which gets the list unfiltered.
            SubWidgetTypeBean.PERSONALISED_WIDGET_V1, SubWidgetTypeBean.PERSONALISED_WIDGET_V2, SubWidgetTypeBean.PERSONALISED_WIDGET_V3 -> PersonalisedWidgetAdapter(
                list,
                onViewClick
            )

            SubWidgetTypeBean.CAROUSEL_INFORMATION_ASSEST -> StaffViewAdoptionAdapter(
                list.filterIsInstance<BaseSubWidgetBean.StaffViewAdoptionMessage>().also { items = it },
                onViewClick
            )

            else -> null
        }
        // The out projection forbids passing items in, so the adapter is cast to take
        // BaseSubWidgetBean; this holds because items only has beans of the class that branch
        // filtered for. A null adapter skips submitList.
        @Suppress("UNCHECKED_CAST")
        (adapter as BaseSubListAdapter<BaseSubWidgetBean, *>?)?.submitList(items)
        return adapter
    }

    /**
     * Same cast as in createNewAdapter but with no filtering, so the caller must pass beans of the
     * class this adapter was built for.
     */
    private fun updateAdapterItems(adapter: BaseSubListAdapter<out BaseSubWidgetBean, *>, list: List<BaseSubWidgetBean>) {
        @Suppress("UNCHECKED_CAST")
        (adapter as BaseSubListAdapter<BaseSubWidgetBean, *>).submitList(list)
    }

    fun createAdapter(
        items: List<BaseSubWidgetBean>,
        onViewClick: (OnClickActionBean) -> Unit
    ): BaseSubListAdapter<out BaseSubWidgetBean, *>? {
        // Only the first item decides the type, so an empty list returns null and later items of
        // other types are filtered out.
        val carouselType = items.firstOrNull()?.subWidgetType ?: return null

        val adapter = createNewAdapter(carouselType, items, onViewClick) ?: return null
        return adapter
    }
}
