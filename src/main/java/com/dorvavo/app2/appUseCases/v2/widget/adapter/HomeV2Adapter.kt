/*
 * Shows the home screen as a vertical list of mixed widgets, one row per BaseWidgetData, and
 * routes every tap inside any widget to the single onWidgetClick callback given at construction. A
 * new list arrives through updateList, and ListAdapter diffs it against the old one using
 * DIFF_CALLBACK. For each row, getItemViewType turns the item's widgetType into an int view type,
 * onCreateViewHolder builds the matching widget view and holder for that int, and onBindViewHolder
 * picks the bind call from the holder's class. The three methods must agree: a type added to one
 * must be added to the other two.
 */
package com.dorvavo.app2.appUseCases.v2.widget.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.dorvavo.app2.appUseCases.home_v2.widget.views.CrossSellHeroWidget
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.grid_view.AdBean
import com.dorvavo.app2.appUseCases.v2.widget.grid_view.CarouselBean
import com.dorvavo.app2.appUseCases.v2.widget.grid_view.GridWidget
import com.dorvavo.app2.appUseCases.v2.widget.grid_view.GridWidgetBean
import com.dorvavo.app2.appUseCases.v2.widget.horizontalScroll.HorizontalScrollWidget
import com.dorvavo.app2.appUseCases.v2.widget.horizontalScroll.HorizontalScrollWidgetData
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.BaseViewHolder
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.DorvaVoProtectWidgetViewHolder
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.CrossSellHeroWidgetViewHolder
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.GridWidgetViewHolder
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.HorizontalScrollWidgetVH
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.HorizontalSplitWidgetViewHolder
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.ImageWidgetViewHolder
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.ListWidgetViewHolder
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.LoyaltyWidgetViewHolder
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.MyQrWidgetViewHolder
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.PersonalisedWidgetV2ViewHolder
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.PlotlineWidgetViewHolder
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.SourcePage
import com.dorvavo.app2.appUseCases.v2.widget.views.AdWidget
import com.dorvavo.app2.appUseCases.v2.widget.views.DorvaVoProtectWidget
import com.dorvavo.app2.appUseCases.v2.widget.views.HorizontalSplitWidget
import com.dorvavo.app2.appUseCases.v2.widget.views.ImageWidget
import com.dorvavo.app2.appUseCases.v2.widget.views.ListWidget
import com.dorvavo.app2.appUseCases.v2.widget.views.LoyaltyWidget
import com.dorvavo.app2.appUseCases.v2.widget.views.MyQrWidget
import com.dorvavo.app2.appUseCases.v2.widget.views.PersonalisedWidgetV2
import com.dorvavo.app2.appUseCases.v2.widget.views.PlotlineWidget
import com.dorvavo.app2.appUseCases.v2.widgets.BaseWidgetData
import com.dorvavo.app2.appUseCases.widgets.carousel.AdViewHolder
import com.dorvavo.app2.appUseCases.widgets.carousel.FullWidthCarouselVH
import com.dorvavo.app2.appUseCases.widgets.carousel.FullWidthCarouselWidget
import com.dorvavo.app2.appUseCases.widgets.carousel.SnapCarouselViewHolder
import com.dorvavo.app2.appUseCases.widgets.carousel.SnapCarouselWidget
import com.dorvavo.app2.appUseCases.widgets.default_.DefaultWidget
import com.dorvavo.app2.appUseCases.widgets.default_.DefaultWidgetViewHolder
import com.dorvavo.app2.appUseCases.widgets.footer.FooterWidget
import com.dorvavo.app2.appUseCases.widgets.footer.FooterWidgetViewHolder
import com.dorvavo.app2.helperPackages.v2.enums.WidgetType

/**
 * onWidgetClick is shared by every holder, so clicks from all widget kinds reach one handler.
 */
class HomeV2Adapter(private val onWidgetClick: (OnClickActionBean) -> Unit) :
    ListAdapter<BaseWidgetData, BaseViewHolder<*>>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<BaseWidgetData> =
            object : DiffUtil.ItemCallback<BaseWidgetData>() {
                // Items of the same class are matched by widgetType, except carousel, horizontal
                // scroll and grid beans, which are matched by the size of their item list. For
                // example, an old CarouselBean with 3 entries and a new one with 4 are treated as
                // different items, so the row is removed and reinserted instead of updated in
                // place. Items of different classes fall back to comparing widgetType.
                override fun areItemsTheSame(oldItem: BaseWidgetData, newItem: BaseWidgetData): Boolean {
                    // The casts below only run when both classes are equal, so newItem always has
                    // the same type as oldItem there.
                    return if(oldItem::class.java == newItem::class.java) {
                        when (oldItem) {
                            is CarouselBean -> oldItem.list.size == (newItem as CarouselBean).list.size
                            is HorizontalScrollWidgetData -> oldItem.items.size == (newItem as HorizontalScrollWidgetData).items.size
                            is GridWidgetBean -> oldItem.items.size == (newItem as GridWidgetBean).items.size
                            else -> oldItem.widgetType == newItem.widgetType
                        }
                    } else oldItem.widgetType == newItem.widgetType
                }
                override fun areContentsTheSame(oldItem: BaseWidgetData, newItem: BaseWidgetData): Boolean {
                    // Always false, so every item matched as the same is treated as changed and
                    // rebound on each submitted list, even when its data is equal.
                    return false
                }
            }
    }

    override fun getItemViewType(position: Int): Int {
        // Each listed widgetType maps to its own type int. Every other widgetType maps to
        // UNKNOWN's int, which onCreateViewHolder is expected to send to its default branch.
        return when (getItem(position).widgetType) {
            WidgetType.MY_QR_WIDGET -> WidgetType.MY_QR_WIDGET.type
            WidgetType.LIST_WIDGET -> WidgetType.LIST_WIDGET.type
            WidgetType.LOYALTY_WIDGET -> WidgetType.LOYALTY_WIDGET.type
            WidgetType.BHARAT_PE_PROTECT_WIDGET -> WidgetType.BHARAT_PE_PROTECT_WIDGET.type
            WidgetType.GRID_WIDGET -> WidgetType.GRID_WIDGET.type
            WidgetType.CAROUSEL_SNAP_TO_GRID_WIDGET -> WidgetType.CAROUSEL_SNAP_TO_GRID_WIDGET.type
            WidgetType.CROSS_SELL_HERO_WIDGET -> WidgetType.CROSS_SELL_HERO_WIDGET.type
            WidgetType.HORIZONTAL_SPLIT_TEXT_IMAGE -> WidgetType.HORIZONTAL_SPLIT_TEXT_IMAGE.type
            WidgetType.CAROUSEL_WIDGET -> WidgetType.CAROUSEL_WIDGET.type
            WidgetType.IMAGE -> WidgetType.IMAGE.type
            WidgetType.FOOTER_WIDGET -> WidgetType.FOOTER_WIDGET.type
            WidgetType.HORIZONTAL_LIST_WIDGET -> WidgetType.HORIZONTAL_LIST_WIDGET.type
            WidgetType.PERSONALISED_WIDGET_V2 -> WidgetType.PERSONALISED_WIDGET_V2.type
            WidgetType.ADS_PLAIN_ICON_TEXT -> WidgetType.ADS_PLAIN_ICON_TEXT.type
            WidgetType.PLOTLINE_WIDGET -> WidgetType.PLOTLINE_WIDGET.type
            else -> WidgetType.UNKNOWN.type
        }
    }

    /**
     * submitList runs the diff off the main thread and applies it later, so the rows do not change
     * the moment this returns. Passing the same list instance again is ignored by ListAdapter.
     */
    fun updateList(presentation: List<BaseWidgetData>) {
        submitList(presentation)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // The holder's class decides which bind runs, so the data must fit the type chosen for its
        // widgetType in getItemViewType.
        val data = getItem(position)
        // A holder that matches none of these branches, such as the default holder, is left
        // unbound.
        when (holder) {
            is MyQrWidgetViewHolder -> holder.bind(data, onWidgetClick)
            is ListWidgetViewHolder -> holder.bind(data, onWidgetClick)
            is LoyaltyWidgetViewHolder -> holder.bind(data, onWidgetClick)
            is GridWidgetViewHolder -> holder.bind(data, onWidgetClick)
            is DorvaVoProtectWidgetViewHolder -> holder.bind(data, onWidgetClick)
            is FullWidthCarouselVH -> holder.bind(data as CarouselBean, onWidgetClick)
            is SnapCarouselViewHolder -> holder.bind(data as CarouselBean, onWidgetClick)
            is HorizontalSplitWidgetViewHolder -> holder.bind(data, onWidgetClick)
            is CrossSellHeroWidgetViewHolder -> holder.bind(data, onWidgetClick)
            is ImageWidgetViewHolder -> holder.bind(data, onWidgetClick)
            is FooterWidgetViewHolder -> holder.bind(data, onWidgetClick)
            is HorizontalScrollWidgetVH -> holder.bind(data, onWidgetClick)
            is AdViewHolder -> holder.bind(data as AdBean, onWidgetClick)
            is PersonalisedWidgetV2ViewHolder -> holder.bind(
                data, onWidgetClick
            )
            is PlotlineWidgetViewHolder -> holder.bind(
                data, onWidgetClick
            )
        }
    }

    /**
     * viewType is the int from getItemViewType; each branch builds a new widget view from the
     * parent's context and wraps it in its holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            WidgetType.MY_QR_WIDGET.type ->
                MyQrWidgetViewHolder(MyQrWidget(parent.context))

            WidgetType.LIST_WIDGET.type ->
                ListWidgetViewHolder(ListWidget(parent.context))

            WidgetType.LOYALTY_WIDGET.type ->
                LoyaltyWidgetViewHolder(LoyaltyWidget(parent.context))

            WidgetType.GRID_WIDGET.type -> {
                // Only the grid holder is told where it is shown, here SourcePage.HOME.
                GridWidgetViewHolder(GridWidget(parent.context), SourcePage.HOME)
            }

            WidgetType.BHARAT_PE_PROTECT_WIDGET.type ->
                DorvaVoProtectWidgetViewHolder(DorvaVoProtectWidget(parent.context))

            WidgetType.CAROUSEL_SNAP_TO_GRID_WIDGET.type ->
                SnapCarouselViewHolder(SnapCarouselWidget(parent.context))

            WidgetType.CAROUSEL_WIDGET.type ->
                FullWidthCarouselVH(FullWidthCarouselWidget(parent.context))

            WidgetType.HORIZONTAL_SPLIT_TEXT_IMAGE.type ->
                HorizontalSplitWidgetViewHolder(HorizontalSplitWidget(parent.context))

            WidgetType.CROSS_SELL_HERO_WIDGET.type ->
                CrossSellHeroWidgetViewHolder(CrossSellHeroWidget(parent.context))

            WidgetType.IMAGE.type ->
                ImageWidgetViewHolder(ImageWidget(parent.context))

            WidgetType.FOOTER_WIDGET.type ->
                FooterWidgetViewHolder(FooterWidget(parent.context))

            WidgetType.HORIZONTAL_LIST_WIDGET.type ->
                HorizontalScrollWidgetVH(HorizontalScrollWidget(parent.context))

            WidgetType.PERSONALISED_WIDGET_V2.type -> {
                    PersonalisedWidgetV2ViewHolder(
                        PersonalisedWidgetV2(parent.context)
                    )
                }
            WidgetType.ADS_PLAIN_ICON_TEXT.type -> {
                AdViewHolder(AdWidget(parent.context))
            }
            WidgetType.PLOTLINE_WIDGET.type -> {
                PlotlineWidgetViewHolder(PlotlineWidget(parent.context))
            }
            else -> DefaultWidgetViewHolder(DefaultWidget(parent.context))
        }
    }
}
