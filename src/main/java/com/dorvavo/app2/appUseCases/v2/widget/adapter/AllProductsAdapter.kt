/*
 * Shows a mixed list of widget data in a RecyclerView, using one of five view holder kinds for
 * each item. getItemViewType maps each item's widgetType to an int. onCreateViewHolder builds the
 * matching widget view and holder for that int. onBindViewHolder then picks the bind call by the
 * holder's class and passes clicks to onWidgetClick. updateWidgets replaces the shared items list
 * in place and redraws every row.
 */
package com.dorvavo.app2.appUseCases.v2.widget.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.grid_view.CarouselBean
import com.dorvavo.app2.appUseCases.v2.widget.grid_view.GridWidget
import com.dorvavo.app2.appUseCases.v2.widget.horizontalScroll.HorizontalScrollWidget
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.BaseViewHolder
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.GridWidgetViewHolder
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.HorizontalScrollWidgetVH
import com.dorvavo.app2.appUseCases.v2.widget.viewholder.SourcePage
import com.dorvavo.app2.appUseCases.v2.widgets.BaseWidgetData
import com.dorvavo.app2.appUseCases.widgets.carousel.FullWidthCarouselVH
import com.dorvavo.app2.appUseCases.widgets.carousel.FullWidthCarouselWidget
import com.dorvavo.app2.appUseCases.widgets.carousel.SnapCarouselViewHolder
import com.dorvavo.app2.appUseCases.widgets.carousel.SnapCarouselWidget
import com.dorvavo.app2.appUseCases.widgets.footer.FooterWidget
import com.dorvavo.app2.appUseCases.widgets.footer.FooterWidgetViewHolder
import com.dorvavo.app2.helperPackages.v2.enums.WidgetType

/**
 * items is kept by reference and cleared by updateWidgets, so the caller's own list object is
 * emptied and refilled.
 */
class AllProductsAdapter(
    private val items: ArrayList<BaseWidgetData>,
    private val onWidgetClick: (OnClickActionBean) -> Unit
) : RecyclerView.Adapter<BaseViewHolder<*>>() {
    companion object {
        /**
         * getItemViewType returns this for any widgetType it does not map. onCreateViewHolder has
         * no branch for it, so such an item ends in IllegalArgumentException.
         */
        private const val INVALID_VIEW_TYPE = -1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            WidgetType.GRID_WIDGET.type -> GridWidgetViewHolder(GridWidget(parent.context), SourcePage.PRODUCTS)
            WidgetType.FOOTER_WIDGET.type -> FooterWidgetViewHolder(FooterWidget(parent.context))
            // Layout params are set here so the carousel fills the list's width and takes its
            // height from its content.
            WidgetType.CAROUSEL_WIDGET.type -> {
                val carouselWidget = FullWidthCarouselWidget(parent.context)
                carouselWidget.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                FullWidthCarouselVH(carouselWidget)
            }
            WidgetType.CAROUSEL_SNAP_TO_GRID_WIDGET.type -> {
                val carouselWidget = SnapCarouselWidget(parent.context)
                carouselWidget.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                SnapCarouselViewHolder(carouselWidget)
            }
            WidgetType.HORIZONTAL_LIST_WIDGET.type -> HorizontalScrollWidgetVH(HorizontalScrollWidget(parent.context))
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val data = items[position]
        // The bind call is chosen by holder class, not by viewType. The two carousel holders cast
        // data to CarouselBean, so a carousel-typed item that is not a CarouselBean throws
        // ClassCastException.
        when (holder) {
            is GridWidgetViewHolder -> holder.bind(data) { onWidgetClick(it) }

            is FooterWidgetViewHolder -> holder.bind(data) { onWidgetClick(it) }

            is FullWidthCarouselVH -> holder.bind(data as CarouselBean) { onWidgetClick(it) }

            is SnapCarouselViewHolder -> holder.bind(data as CarouselBean) { onWidgetClick(it) }

            is HorizontalScrollWidgetVH -> holder.bind(data) { onWidgetClick(it) }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Each of the five handled types maps to its own enum's type. For example, a CAROUSEL_WIDGET
     * item yields WidgetType.CAROUSEL_WIDGET.type, which onCreateViewHolder turns into a
     * FullWidthCarouselVH.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position].widgetType) {
            WidgetType.GRID_WIDGET -> WidgetType.GRID_WIDGET.type
            WidgetType.FOOTER_WIDGET -> WidgetType.FOOTER_WIDGET.type
            WidgetType.CAROUSEL_WIDGET -> WidgetType.CAROUSEL_WIDGET.type
            WidgetType.HORIZONTAL_LIST_WIDGET -> WidgetType.HORIZONTAL_LIST_WIDGET.type
            WidgetType.CAROUSEL_SNAP_TO_GRID_WIDGET -> WidgetType.CAROUSEL_SNAP_TO_GRID_WIDGET.type
            else -> INVALID_VIEW_TYPE
        }

    /**
     * Returns null on success or the caught Exception on failure, so callers check the result
     * instead of catching.
     */
    fun updateWidgets(items: List<BaseWidgetData>) = try {
        this.items.clear()
        this.items.addAll(items)
        // The list changes in place with no per-item change ranges, so without a full refresh
        // RecyclerView would keep showing stale rows.
        notifyDataSetChanged()
        null
    } catch (e: Exception) {
        e
    }
}
