/*
 * Binds a PersonalisedWidgetV3Bean onto a PersonalisedWidgetV3 view in a list. bind either shows
 * the view's shimmer placeholder or calls setupActualView. setupActualView hides the shimmer,
 * copies each non-null bean field into the matching view setter, and uses subWidgetTypeModel to
 * choose how the secondary captions are laid out. It then attaches click listeners to both section
 * containers that pass the section's deeplink to the click callback.
 */
package com.dorvavo.app2.appUseCases.v2.widget.viewholder

import com.dorvavo.app2.appUseCases.v2.beans.DynamicViewTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.models.common.SubWidgetTypeModel
import com.dorvavo.app2.appUseCases.v2.widget.views.PersonalisedWidgetV3
import com.dorvavo.app2.appUseCases.v2.widgets.PersonalisedWidgetV3Bean
import com.dorvavo.app2.helperPackages.utils.UiUtils

class PersonalisedWidgetV3ViewHolder(private val personalisedWidgetV3: PersonalisedWidgetV3): BaseViewHolder<Any>(personalisedWidgetV3) {
    override fun bind(item: Any, onViewClick: (OnClickActionBean) -> Unit) {
        (item as PersonalisedWidgetV3Bean).let {
            // Wrapped in a lambda so the same setup can run from both the non-shimmer branch and
            // the null branch below.
            val localModel = {
                setupActualView(personalisedWidgetV3, it, onViewClick)
            }
            // Only SHIMMER shows the placeholder; every other dynamicView value, and a null one
            // through the elvis branch, renders the real content.
            it.dynamicView?.let {
                when(it) {
                    DynamicViewTypeBean.SHIMMER -> personalisedWidgetV3.showShimmer()
                    else -> localModel.invoke()
                }
            } ?: let {
                localModel.invoke()
            }
        }
    }

    /**
     * A null bean field skips its setter, so that part of the view keeps whatever it showed
     * before, including content from an earlier item bound to this holder.
     */
    private fun setupActualView(
        view: PersonalisedWidgetV3,
        widget: PersonalisedWidgetV3Bean,
        itemClicked: (OnClickActionBean) -> Unit
    ) {
        // Runs first so the content set below is not covered by the placeholder from an earlier
        // shimmer bind.
        view.hideShimmer()
        widget.primarySectionBg?.let { background ->
            view.setPrimarySection(background)
        }
        widget.primarySectionStartTv1?.let { caption ->
            view.setPrimarySectionStartTv1(caption)
        }
        widget.primarySectionStartTv2?.let { caption ->
            view.setPrimarySectionStartTv2(caption)
        }
        widget.primarySectionEndTv1?.let { caption ->
            view.setPrimarySectionEndTv1(caption)
        }
        widget.primarySectionStartTv3Image?.let { imageBean ->
            view.setPrimarySectionStartTv3Image(imageBean)
        }
        widget.primarySectionStartTv3?.let { caption ->
            view.setPrimarySectionStartTv3(caption)
        }
        widget.secondarySectionBg?.let { background ->
            view.setSecondarySection(background)
        }
        widget.secondarySectionStartIv1?.let { icon ->
            view.setSecondarySectionStartIv1(icon)
        }
        // TRANSACTING fills both secondary captions. DEFAULT hides caption 1 and shows the bean's
        // first caption in slot 2. Any other type sets neither caption.
        when(widget.subWidgetTypeModel) {
            SubWidgetTypeModel.PERSONALISED_LOAN_INVESTMENT_TRANSACTING -> {
                widget.secondarySectionStartTv1?.let { caption ->
                    view.setSecondarySectionStartTv1(caption)
                }
                widget.secondarySectionStartTv2?.let { caption ->
                    view.setSecondarySectionStartTv2(caption)
                }
            }
            SubWidgetTypeModel.PERSONALISED_LOAN_INVESTMENT_DEFAULT -> {
                view.hideSecondarySectionStartTv1()
                widget.secondarySectionStartTv1?.let { caption ->
                    view.setSecondarySectionStartTv2(caption)
                }
            }
            else -> {
            }
        }
        widget.secondarySectionEndIv1?.let { icon ->
            view.setSecondarySectionEndIv1(icon)
        }
        // with(UiUtils) brings setClickDelayListener into scope. Each deeplink is read when the
        // tap happens, and a null deeplink means the tap sends nothing to itemClicked.
        with(UiUtils) {
            view.binding.primarySectionContainer.setClickDelayListener {
                widget.primarySectionDeeplink?.let {
                    itemClicked.invoke(it)
                }
            }
            view.binding.secondarySectionContainer.setClickDelayListener {
                widget.secondarySectionDeeplink?.let {
                    itemClicked.invoke(it)
                }
            }
        }
    }
}
