/*
 * Builds the merchant profile screen as a RecyclerView of mixed widgets, one for each
 * BaseWidgetData in items. getItemViewType turns each item's widgetType into an int, and
 * onCreateViewHolder turns that int into a custom widget view wrapped in its holder.
 * onBindViewHolder then dispatches on the holder's class, binding the item together with the
 * shared onWidgetClick callback. The three when blocks must stay in step: a type added to only
 * some of them either throws at creation or is never bound. onViewRecycled detaches the protect
 * widget's holder from its event bus.
 */
package com.dorvavo.app2.appUseCases.v2.widget.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.grid_view.CarouselBean
import com.dorvavo.app2.appUseCases.v2.widget.grid_view.GridWidget
import com.dorvavo.app2.appUseCases.v2.widget.horizontalScroll.HorizontalScrollWidget
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.BaseViewHolder
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.DorvaVoProtectWidgetViewHolder
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.GridWidgetViewHolder
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.HorizontalScrollWidgetVH
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.ListWidgetViewHolder
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.LoyaltyWidgetViewHolder
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.MyQrWidgetViewHolder
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.SourcePage
import com.dorvavo.app2.appUseCases.v2.widget.views.DorvaVoProtectWidget
import com.dorvavo.app2.appUseCases.v2.widget.views.ListWidget
import com.dorvavo.app2.appUseCases.v2.widget.views.LoyaltyWidget
import com.dorvavo.app2.appUseCases.v2.widget.views.MyQrWidget
import com.dorvavo.app2.appUseCases.v2.widgets.BaseWidgetData
import com.dorvavo.app2.appUseCases.widgets.carousel.SnapCarouselViewHolder
import com.dorvavo.app2.appUseCases.widgets.carousel.SnapCarouselWidget
import com.dorvavo.app2.databinding.ItemAppVersionLayoutBinding
import com.dorvavo.app2.helperPackages.v2.enums.WidgetType
import java.util.ArrayList

/**
 * Positions in items are read by every override, so the list and the adapter's notify calls must
 * agree on size.
 */
class MerchantProfileAdapter(
    private val items: ArrayList<BaseWidgetData>,
    private val onWidgetClick: (action: OnClickActionBean) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {

    override fun getItemCount() = items.size

    /**
     * Each supported widgetType maps to its own type number, so RecyclerView recycles a holder
     * only for widgets of the same kind.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].widgetType) {
            WidgetType.MY_QR_WIDGET -> {
                WidgetType.MY_QR_WIDGET.type
            }
            WidgetType.LIST_WIDGET -> {
                WidgetType.LIST_WIDGET.type
            }
            WidgetType.LOYALTY_WIDGET -> {
                WidgetType.LOYALTY_WIDGET.type
            }
            WidgetType.BHARAT_PE_PROTECT_WIDGET -> {
                WidgetType.BHARAT_PE_PROTECT_WIDGET.type
            }
            WidgetType.GRID_WIDGET -> {
                WidgetType.GRID_WIDGET.type
            }
            WidgetType.HORIZONTAL_LIST_WIDGET->{
                WidgetType.HORIZONTAL_LIST_WIDGET.type
            }
            WidgetType.EMPTY_VIEW -> {
                WidgetType.EMPTY_VIEW.type
            }
            WidgetType.CAROUSEL_SNAP_TO_GRID_WIDGET->{
                WidgetType.CAROUSEL_SNAP_TO_GRID_WIDGET.type
            }

            else -> {
                // Unlisted widget types get UNKNOWN.type. onCreateViewHolder has no branch for it,
                // so it throws unless that number equals one of the listed types.
                WidgetType.UNKNOWN.type
            }
        }
    }

    /**
     * When a holder is recycled, only DorvaVoProtectWidgetViewHolder is unregistered from the
     * event bus. Every other holder gets just the superclass call.
     */
    override fun onViewRecycled(holder: BaseViewHolder<*>) {
        super.onViewRecycled(holder)
        (holder as? DorvaVoProtectWidgetViewHolder)?.unregisterEventBus()
    }

    /**
     * The holder was created from this item's widgetType, so the holder's class tells which widget
     * kind the item is. A holder of any class not listed here is left unbound.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = items[position]
        when (holder) {
            is MyQrWidgetViewHolder -> {
                holder.bind(item, onWidgetClick)
            }

            is ListWidgetViewHolder -> {
                holder.bind(item, onWidgetClick)
            }

            is LoyaltyWidgetViewHolder -> {
                holder.bind(item, onWidgetClick)
            }

            is GridWidgetViewHolder -> {
                holder.bind(item, onWidgetClick)
            }

            is DorvaVoProtectWidgetViewHolder -> {
                holder.bind(item, onWidgetClick)
            }
            is HorizontalScrollWidgetVH->{
                holder.bind(item,onWidgetClick)
            }

            is SnapCarouselViewHolder -> {
                // This item must be a CarouselBean. Any other subtype throws ClassCastException,
                // and nothing in this method catches it.
                holder.bind((item as CarouselBean),onWidgetClick)
            }
            is EmptyVH -> {
                holder.bind(item,onWidgetClick)
            }
        }
    }

    /**
     * viewType is the number returned by getItemViewType. Each branch builds a fresh widget from
     * the parent's context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            WidgetType.MY_QR_WIDGET.type -> {
                MyQrWidgetViewHolder(MyQrWidget(parent.context))
            }

            WidgetType.LIST_WIDGET.type -> {
                ListWidgetViewHolder(ListWidget(parent.context))
            }

            WidgetType.LOYALTY_WIDGET.type -> {
                LoyaltyWidgetViewHolder(LoyaltyWidget(parent.context))
            }

            WidgetType.GRID_WIDGET.type -> {
                // Only the grid widget is told its source page, here PROFILE.
                GridWidgetViewHolder(GridWidget(parent.context), SourcePage.PROFILE)
            }

            WidgetType.BHARAT_PE_PROTECT_WIDGET.type -> {
                DorvaVoProtectWidgetViewHolder(DorvaVoProtectWidget(parent.context))
            }
            WidgetType.HORIZONTAL_LIST_WIDGET.type->{
                HorizontalScrollWidgetVH(HorizontalScrollWidget(parent.context))
            }

            WidgetType.CAROUSEL_SNAP_TO_GRID_WIDGET.type->{
                SnapCarouselViewHolder(SnapCarouselWidget(parent.context),true)
            }
            WidgetType.EMPTY_VIEW.type->{
                // attachToRoot is false because RecyclerView attaches the item view to parent
                // itself.
                EmptyVH(ItemAppVersionLayoutBinding.inflate(LayoutInflater.from(parent.context),parent,false))
            }
            else -> {
                // Reached for UNKNOWN.type or any number without a branch above, which crashes the
                // list at creation time.
                throw IllegalArgumentException("Invalid view type")
            }
        }

    }

}
