/*
 * Binds a BaseWidget to RecyclerView data and labels the widget's view with a tag derived from
 * that data. bindView first hands the model to the widget, then builds a tag string from the
 * model's data: "PL_IVT-", the view type, an underscore, and one identifying field picked by the
 * data's runtime type. The tag is written to the view only when such a field was found. A model
 * without one leaves the view's existing tag untouched.
 */
package com.dorvavo.widgets.adapters

import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.widgets.models.AnnouncementListWidgetData
import com.dorvavo.widgets.models.AnnouncementWidgetData
import com.dorvavo.widgets.models.BannerListWidgetData
import com.dorvavo.widgets.models.BannerWidgetData
import com.dorvavo.widgets.models.BaseWidgetModel
import com.dorvavo.widgets.models.DorvavoInNearByWidgetData
import com.dorvavo.widgets.models.CarouselItemData
import com.dorvavo.widgets.models.CriticalCarouselData
import com.dorvavo.widgets.models.EasyLoansWidgetData
import com.dorvavo.widgets.models.GoldLoanWidgetData
import com.dorvavo.widgets.models.ImageCarouselData
import com.dorvavo.widgets.models.MilestoneEligibilityWidgetData
import com.dorvavo.widgets.models.QuickLinksData
import com.dorvavo.widgets.models.QuickLinksWidgetData
import com.dorvavo.widgets.models.SoftUpdateData
import com.dorvavo.widgets.models.TestimonyWidgetData
import com.dorvavo.widgets.models.VerticalBannerData
import com.dorvavo.widgets.models.VerticalBannerItemData
import com.dorvavo.widgets.views.BaseWidget

class WidgetViewHolder<T>(
    private val view: BaseWidget<T>
) : RecyclerView.ViewHolder(view) {

    /**
     * Returns "PL_" plus the identifier. The result is "PL_null" when data is null, because the
     * let block is skipped, and "PL_" when no branch sets an identifier. For view type 3 and
     * heading "Offers" it is "PL_IVT-3_Offers".
     */
    private fun BaseWidgetModel<T>.getTagValue(): String {
        // Widened to Any? so the when below can test it against every widget data type, whatever T
        // is.
        val widgetData: Any? = this.data
        val widgetTag = widgetData?.let {
            val prefix = "IVT-$itemViewType" + "_"
            // Stays empty unless the widget data carries an identifying value
            var viewHolderIdentifier = ""
            // There is no else branch, so data of any type not listed here keeps the empty
            // identifier.
            when (it) {
                is AnnouncementListWidgetData -> {
                    if (it.headingTitle.isNullOrEmpty().not()) viewHolderIdentifier = prefix + it.headingTitle
                }
                is AnnouncementWidgetData -> {
                    if (it.heading.isNullOrEmpty().not()) viewHolderIdentifier = prefix + it.heading
                }
                is BannerListWidgetData -> {
                    if (it.headingTitle.isNullOrEmpty().not()) viewHolderIdentifier = prefix + it.headingTitle
                }
                is BannerWidgetData -> {
                    if (it.heading.isNullOrEmpty().not()) viewHolderIdentifier = prefix + it.heading
                }
                is DorvavoInNearByWidgetData -> {
                    if (it.heading.isNullOrEmpty().not()) viewHolderIdentifier = prefix + it.heading
                }
                is CarouselItemData -> {
                    if (it.heading.isNullOrEmpty().not()) viewHolderIdentifier = prefix + it.heading
                }
                is QuickLinksData -> {
                    if (it.itemHeading.isNullOrEmpty().not()) viewHolderIdentifier = prefix + it.itemHeading
                }
                is QuickLinksWidgetData -> {
                    if (it.heading.isNullOrEmpty().not()) viewHolderIdentifier = prefix + it.heading
                }
                is SoftUpdateData -> {
                    if (it.title.isNullOrEmpty().not()) viewHolderIdentifier = prefix + it.title
                }
                is TestimonyWidgetData -> {
                    if (it.heading.isNullOrEmpty().not()) viewHolderIdentifier = prefix + it.heading
                }
                is VerticalBannerData -> {
                    if (it.heading.isNullOrEmpty().not()) viewHolderIdentifier = prefix + it.heading
                }
                is VerticalBannerItemData -> {
                    if (it.heading.isNullOrEmpty().not()) viewHolderIdentifier = prefix + it.heading
                }
                is EasyLoansWidgetData -> {
                    if (it.state.isNullOrEmpty().not()) viewHolderIdentifier = prefix + it.state
                }
                is ImageCarouselData -> {
                    // The identifier is the list's toString, so the tag changes whenever any
                    // element's string form changes.
                    if (it.bannerList.isNullOrEmpty().not()) viewHolderIdentifier = prefix + it.bannerList.toString()
                }
                is MilestoneEligibilityWidgetData -> {
                    // Unlike the text branches, this one tests a flag rather than emptiness. An
                    // identifier is set only when milestoneEligibility is false, and it holds
                    // graphData's string form.
                    if (!it.milestoneEligibility) {
                        viewHolderIdentifier = prefix + it.graphData.toString()
                    }
                }
                is GoldLoanWidgetData -> {
                    // Set only when eligible is false; headerText is appended without the
                    // emptiness check the other text branches use.
                    if (!it.eligible) {
                        viewHolderIdentifier = prefix + it.headerText
                    }
                }
                is CriticalCarouselData -> {
                    // Same rule as the image carousel: a non-empty list is identified by its
                    // toString.
                    if (!it.carouselList.isNullOrEmpty()) {
                        viewHolderIdentifier = prefix + it.carouselList.toString()
                    }
                }
            }
            viewHolderIdentifier
        }

        return "PL_$widgetTag"
    }

    fun bindView(data: BaseWidgetModel<T>) {
        view.bindData(data)
        val tagValue = data.getTagValue()
        // Only the "PL_IVT-" form carries an identifier; "PL_" and "PL_null" fail this check, so
        // the view keeps whatever tag it already had.
        if (tagValue.startsWith("PL_IVT-")) {
            view.tag = tagValue
        }
    }
}
