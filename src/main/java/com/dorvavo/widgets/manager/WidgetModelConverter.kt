/*
 * Maps integer widget type codes to model classes and to new, empty model instances, and wraps
 * lists of models in typed envelopes. WidgetModelManager.parseBaseWidgetModel asks getWidgetData
 * first for an empty BaseWidgetModel envelope and then for the empty data model of the widget's
 * own type. Its reflective fillJson writes the JSON values into those fields. When fillJson meets
 * a list field, it calls getSubWidgetData with the parent widget's type to get one empty item
 * model per array element. Each lookup is a plain when over WidgetType codes and throws a generic
 * Exception for any code it lacks, so a new widget type needs a branch in every lookup that will
 * see it.
 */
package com.dorvavo.widgets.manager

import com.dorvavo.widgets.models.AnnouncementListWidgetData
import com.dorvavo.widgets.models.AnnouncementWidgetData
import com.dorvavo.widgets.models.AppointmentWidgetData
import com.dorvavo.widgets.models.BannerListWidgetData
import com.dorvavo.widgets.models.BannerWidgetData
import com.dorvavo.widgets.models.BaseWidgetModel
import com.dorvavo.widgets.models.DorvavoInNearByWidgetData
import com.dorvavo.widgets.models.CarouselData
import com.dorvavo.widgets.models.CarouselItemData
import com.dorvavo.widgets.models.CriticalCarouselData
import com.dorvavo.widgets.models.DailyOnDemandSettlementData
import com.dorvavo.widgets.models.EasyLoansWidgetData
import com.dorvavo.widgets.models.GoldLoanWidgetData
import com.dorvavo.widgets.models.ImageBannerWidgetData
import com.dorvavo.widgets.models.ImageCarouselData
import com.dorvavo.widgets.models.MilestoneEligibilityWidgetData
import com.dorvavo.widgets.models.QrWidgetData
import com.dorvavo.widgets.models.QuickLinksData
import com.dorvavo.widgets.models.QuickLinksWidgetData
import com.dorvavo.widgets.models.RecentTransaction
import com.dorvavo.widgets.models.RecentTransactionData
import com.dorvavo.widgets.models.ReviewData
import com.dorvavo.widgets.models.SoftUpdateData
import com.dorvavo.widgets.models.TestimonyWidgetData
import com.dorvavo.widgets.models.VerticalBannerData
import com.dorvavo.widgets.models.VerticalBannerItemData
import com.dorvavo.widgets.utils.WidgetType
import kotlin.reflect.KClass

internal object WidgetModelConverter {

    /**
     * Function to get the model class of respective type provided, used in the scenario where we need to convert sub
     * list of the object to the respective model. ex: List<CarouselItemModel> etc.
     *
     * @param type WidgetType, int value of the widget type, refer [WidgetType]
     * @return the sub data of the main data.
     */
    fun <T> getSubWidgetData(type: Int): T {
        // Resolves a list widget's code to its item code and delegates, so the result is an empty
        // item model rather than the list widget itself; e.g. CarouselType yields
        // getWidgetData(CarouselItemType), a new CarouselItemData. fillJson passes the same parent
        // type when it recurses, so a list nested inside an item also gets this item model. T is
        // unchecked under erasure, so a wrong T only fails where the caller uses the value.
        return when (type) {
            WidgetType.BannerListType.type -> {
                getWidgetData(WidgetType.BannerType.type)
            }
            WidgetType.AnnouncementListType.type -> {
                getWidgetData(WidgetType.AnnouncementType.type)
            }
            WidgetType.CarouselType.type -> {
                getWidgetData(WidgetType.CarouselItemType.type)
            }
            WidgetType.TestimonialType.type -> {
                getWidgetData(WidgetType.ReviewType.type)
            }
            WidgetType.QuickLinkType.type -> {
                getWidgetData(WidgetType.QuickLinkItemType.type)
            }
            WidgetType.VerticalBannerType.type -> {
                getWidgetData(WidgetType.VerticalBannerItemType.type)
            }
            else -> {
                // Any other code throws, including list widgets with no item mapping here. Inside
                // parseBaseWidgetModel this is caught, and the whole widget is dropped from
                // parseWidgetJson's result.
                throw Exception("Widget model is not found")
            }
        }
    }

    /**
     * Function to get the model class of respective type provided.
     *
     * @param type WidgetType, int value of the widget type, refer [WidgetType]
     * @return KClass initial data class
     */
    fun getWidgetClass(type: Int): KClass<*> {
        // Returns the class, not an instance, and covers more codes than getWidgetData.
        // ImageCarouselType, GoldLoanType, EasyLoansType, MilestoneEligibilityType,
        // CriticalCarouselType and RecentTransactionItem resolve here but have no branch there.
        return when (type) {
            WidgetType.BannerType.type -> {
                BannerWidgetData::class
            }
            WidgetType.ImageBannerType.type -> {
                ImageBannerWidgetData::class
            }
            WidgetType.BannerListType.type -> {
                BannerListWidgetData::class
            }
            WidgetType.AnnouncementType.type -> {
                AnnouncementWidgetData::class
            }
            WidgetType.AnnouncementListType.type -> {
                AnnouncementListWidgetData::class
            }
            WidgetType.CarouselItemType.type -> {
                CarouselItemData::class
            }
            WidgetType.CarouselType.type -> {
                CarouselData::class
            }
            WidgetType.AppointmentType.type -> {
                AppointmentWidgetData::class
            }
            WidgetType.DorvaVoInNearBy.type -> {
                DorvavoInNearByWidgetData::class
            }
            WidgetType.TestimonialType.type -> {
                TestimonyWidgetData::class
            }
            WidgetType.ReviewType.type -> {
                ReviewData::class
            }
            WidgetType.QuickLinkType.type -> {
                QuickLinksWidgetData::class
            }
            WidgetType.QuickLinkItemType.type -> {
                QuickLinksData::class
            }
            WidgetType.VerticalBannerType.type -> {
                VerticalBannerData::class
            }
            WidgetType.VerticalBannerItemType.type -> {
                VerticalBannerItemData::class
            }
            WidgetType.QrType.type -> {
                QrWidgetData::class
            }
            WidgetType.SoftUpdateType.type -> {
                SoftUpdateData::class
            }
            // The RecentTransaction code (the list widget) maps to RecentTransactionData, while
            // RecentTransactionItem maps to the model class named RecentTransaction.
            WidgetType.RecentTransaction.type -> {
                RecentTransactionData::class
            }
            WidgetType.RecentTransactionItem.type -> {
                RecentTransaction::class
            }
            WidgetType.DailyOnDemandSettlement.type -> {
                DailyOnDemandSettlementData::class
            }
            WidgetType.EasyLoansType.type -> {
                EasyLoansWidgetData::class
            }
            WidgetType.MilestoneEligibilityType.type -> {
                MilestoneEligibilityWidgetData::class
            }
            WidgetType.ImageCarouselType.type -> {
                ImageCarouselData::class
            }
            WidgetType.GoldLoanType.type -> {
                GoldLoanWidgetData::class
            }
            WidgetType.CriticalCarouselType.type -> {
                CriticalCarouselData::class
            }
            else -> {
                throw Exception("Widget model is not found")
            }
        }
    }

    /**
     * Function to get the model data class of respective type provided.
     *
     * @param type WidgetType, int value of the widget type, refer [WidgetType]
     * @return W initial data class
     */
    fun <W> getWidgetData(type: Int): W {
        // Builds a new, empty model for the code. The nulls and no-arg constructors are
        // placeholders that fillJson overwrites reflectively, and only for keys present in the
        // JSON, so a key absent from the payload leaves its field as constructed. Each call
        // allocates a fresh object, so items filled from one array never share an instance. The
        // trailing as W is unchecked under erasure and cannot fail here.
        return when (type) {
            WidgetType.BannerType.type -> {
                BannerWidgetData(null, null, null, null, null)
            }
            WidgetType.ImageBannerType.type -> {
                ImageBannerWidgetData(null, null)
            }
            // The envelope code. parseBaseWidgetModel requests it before any widget-specific
            // model, fills its annotated fields from the outer JSON object, then sets data to the
            // filled inner model.
            WidgetType.BaseWidgetModel.type -> {
                BaseWidgetModel<Any>()
            }
            WidgetType.BannerListType.type -> {
                BannerListWidgetData(null, null)
            }
            WidgetType.AnnouncementType.type -> {
                AnnouncementWidgetData(null, null, null, null, null, null)
            }
            WidgetType.AnnouncementListType.type -> {
                AnnouncementListWidgetData(null, null)
            }
            WidgetType.CarouselItemType.type -> {
                CarouselItemData()
            }
            WidgetType.CarouselType.type -> {
                CarouselData()
            }
            WidgetType.AppointmentType.type -> {
                AppointmentWidgetData(null)
            }
            WidgetType.DorvaVoInNearBy.type -> {
                DorvavoInNearByWidgetData(null, null, null, null)
            }
            WidgetType.TestimonialType.type -> {
                TestimonyWidgetData()
            }
            WidgetType.ReviewType.type -> {
                ReviewData()
            }
            WidgetType.QuickLinkType.type -> {
                QuickLinksWidgetData()
            }
            WidgetType.QuickLinkItemType.type -> {
                QuickLinksData()
            }
            WidgetType.VerticalBannerType.type -> {
                VerticalBannerData(null, null)
            }
            WidgetType.VerticalBannerItemType.type -> {
                VerticalBannerItemData(null, null, null, null)
            }
            WidgetType.QrType.type -> {
                QrWidgetData(null)
            }
            WidgetType.SoftUpdateType.type -> {
                SoftUpdateData()
            }
            WidgetType.RecentTransaction.type -> {
                RecentTransactionData()
            }
            WidgetType.DailyOnDemandSettlement.type -> {
                DailyOnDemandSettlementData()
            }
            else -> {
                // Unknown codes throw; parseBaseWidgetModel catches the exception, so such widgets
                // are silently left out rather than failing the whole array.
                throw Exception("Widget model is not found")
            }
        } as W
    }

    /**
     * Function to transform data into widget base model object.
     *
     * @param models List<T> data that needs to be parse <T> class
     * @param type Int widget type, refer [WidgetType]
     * @return list of the name model array.
     */
    fun <T> modelToWidgetModel(models: List<T>, type: Int): List<BaseWidgetModel<T>> {
        // Wraps each model in its own new envelope with the same type code and keeps the input
        // order. E.g. two QuickLinksData items with QuickLinkType give two envelopes, both typed
        // QuickLinkType, in the same order. An empty input gives an empty list.
        val widgetModels = arrayListOf<BaseWidgetModel<T>>()
        models.forEach { model ->
            val widgetModel = BaseWidgetModel<T>()
            widgetModel.type = type
            widgetModel.data = model
            widgetModels.add(widgetModel)
        }
        // Returns a copy typed as a read-only List, detached from the builder list.
        return widgetModels.toList()
    }
}
