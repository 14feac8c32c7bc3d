/*
 * Turns an integer widget type code into a new widget view and wraps it in a WidgetViewHolder.
 * createViewHolder is the public entry point. It first stores the optional LifecycleOwner in the
 * object's single shared field. It then calls createView, which picks the widget class with a when
 * over WidgetType codes and builds it from the parent's context and the event listener. Only the
 * image carousel receives the stored lifecycle.
 */
package com.dorvavo.widgets.manager

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.dorvavo.widgets.adapters.WidgetViewHolder
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.utils.WidgetType
import com.dorvavo.widgets.views.AnnouncementListWidget
import com.dorvavo.widgets.views.AnnouncementWidget
import com.dorvavo.widgets.views.AppointmentWidget
import com.dorvavo.widgets.views.BannerListWidget
import com.dorvavo.widgets.views.BannerWidget
import com.dorvavo.widgets.views.BaseWidget
import com.dorvavo.widgets.views.DorvavoInNearByWidget
import com.dorvavo.widgets.views.CarouselWidget
import com.dorvavo.widgets.views.CriticalCarouselWidget
import com.dorvavo.widgets.views.DailyOnDemandSettlementWidget
import com.dorvavo.widgets.views.EasyLoansWidget
import com.dorvavo.widgets.views.GoldLoanWidget
import com.dorvavo.widgets.views.ImageBannerWidget
import com.dorvavo.widgets.views.ImageCarouselWidget
import com.dorvavo.widgets.views.MilestoneEligibilityWidget
import com.dorvavo.widgets.views.QrWidget
import com.dorvavo.widgets.views.QuickLinksWidget
import com.dorvavo.widgets.views.RecentTransactionItemWidget
import com.dorvavo.widgets.views.RecentTransactionWidget
import com.dorvavo.widgets.views.SoftUpdateWidget
import com.dorvavo.widgets.views.TestimonyWidget
import com.dorvavo.widgets.views.VerticalBannerWidget

/**
 * Class to create a widget view
 * Based on the provided object data.
 * Internal recommended will get the view from here.
 */
internal object WidgetViewFactory {

    /**
     * Read solely by the ImageCarouselType branch. Because it lives on a singleton, it keeps the
     * last owner referenced until a later createViewHolder call replaces it.
     */
    private var mLifecycle: LifecycleOwner? = null

    /**
     * Based on the provided widget type, it will return the corresponding widget view class.
     *
     * @param parent Viewgroup, view in which the widget view needs to be added
     * @param type int, widget type
     * @param widgetEventListener WidgetEventListener instance
     * @return widget view
     */
    private fun createView(parent: ViewGroup, type: Int, widgetEventListener: WidgetEventListener?): BaseWidget<Any> = run {
        // parent supplies only its Context; the new view is not added to it here, so attaching it
        // is left to whoever receives the holder. Each branch passes null and 0 as the second and
        // third constructor arguments and forwards the listener, which may be null. The final cast
        // checks only the BaseWidget class at runtime; the Any type argument is unchecked.
        when(type) {
            WidgetType.ImageBannerType.type -> {
                ImageBannerWidget(parent.context, null, 0, widgetEventListener)
            }
            WidgetType.BannerType.type -> {
                BannerWidget(parent.context, null, 0, widgetEventListener)
            }
            WidgetType.BannerListType.type -> {
                BannerListWidget(parent.context, null, 0, widgetEventListener)
            }
            WidgetType.AnnouncementType.type -> {
                AnnouncementWidget(parent.context, null, 0, widgetEventListener)
            }
            WidgetType.AnnouncementListType.type -> {
                AnnouncementListWidget(parent.context, null, 0, widgetEventListener)
            }
            WidgetType.CarouselType.type -> {
                CarouselWidget(parent.context, null, 0, widgetEventListener)
            }
            WidgetType.AppointmentType.type -> {
                AppointmentWidget(parent.context, null, 0, widgetEventListener)
            }
            WidgetType.DorvaVoInNearBy.type -> {
                DorvavoInNearByWidget(parent.context, null, 0, widgetEventListener)
            }
            WidgetType.TestimonialType.type -> {
                TestimonyWidget(parent.context, null, 0, widgetEventListener)
            }
            WidgetType.QuickLinkType.type -> {
                QuickLinksWidget(parent.context, null, 0, widgetEventListener)
            }
            WidgetType.VerticalBannerType.type -> {
                VerticalBannerWidget(parent.context, null, 0, widgetEventListener)
            }
            WidgetType.QrType.type -> {
                QrWidget(parent.context, null, 0, widgetEventListener)
            }
            WidgetType.SoftUpdateType.type -> {
                SoftUpdateWidget(parent.context, null, 0, widgetEventListener)
            }
            WidgetType.RecentTransaction.type -> {
                RecentTransactionWidget(parent.context, null, 0, widgetEventListener)
            }
            WidgetType.RecentTransactionItem.type -> {
                RecentTransactionItemWidget(parent.context, null, 0, widgetEventListener)
            }
            WidgetType.DailyOnDemandSettlement.type -> {
                DailyOnDemandSettlementWidget(parent.context, null, 0, widgetEventListener)
            }
            WidgetType.EasyLoansType.type -> {
                EasyLoansWidget(parent.context, null, 0, widgetEventListener)
            }
            WidgetType.ImageCarouselType.type -> {
                // Only this widget takes the lifecycle, which was set just before by
                // createViewHolder; it is null when the caller passed none.
                ImageCarouselWidget(parent.context, null, 0, widgetEventListener, mLifecycle)
            }
            WidgetType.MilestoneEligibilityType.type -> {
                MilestoneEligibilityWidget(parent.context, null, 0, widgetEventListener)
            }
            WidgetType.GoldLoanType.type -> {
                GoldLoanWidget(parent.context, null, 0, widgetEventListener)
            }
            WidgetType.CriticalCarouselType.type -> {
                CriticalCarouselWidget(parent.context, null, 0, widgetEventListener)
            }
            else -> {
                // Codes without a branch throw, including CarouselItemType, ReviewType,
                // QuickLinkItemType, VerticalBannerItemType and BaseWidgetModel. Nothing catches
                // this here, so it propagates out of createViewHolder.
                throw Exception("Widget type is not found")
            }
        } as BaseWidget<Any>

    }

    /**
     * Create view holder class, form given view object.
     *
     * @param parent Viewgroup, view in which the widget view needs to be added
     * @param type int, widget type
     * @param widgetEventListener WidgetEventListener instance
     * @return WidgetViewHolder<Any>, generated widget view holder.
     */
    fun createViewHolder(
        parent: ViewGroup,
        type: Int,
        widgetEventListener: WidgetEventListener?,
        mLifecycle: LifecycleOwner? = null
    ): WidgetViewHolder<Any> {
        // Must run before createView, which reads the field for the image carousel. A call that
        // omits the argument resets the field to null rather than keeping an earlier owner.
        this.mLifecycle = mLifecycle
       // Each call constructs a new view, so holders never share a widget instance.
       return WidgetViewHolder(createView(parent, type, widgetEventListener))
    }
}
