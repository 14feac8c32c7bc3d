/*
 * Binds a PersonalisedWidgetV1Bean onto a PersonalisedWidgetV1 row. bind casts the item and either
 * shows the shimmer placeholder or calls setupActualView. setupActualView hides the shimmer,
 * copies each non-null bean field into the matching view setter, picks the secondary-section
 * layout from subWidgetTypeModel and attaches click listeners. The primary section is clickable
 * only when the trimmed primarySectionEndTv2 text is non-empty and not "₹0". Every click hands the
 * bean's deeplink OnClickActionBean to the onViewClick callback.
 */
package com.dorvavo.app2.appUseCases.v2.widget.viewholder

import android.graphics.Color

import com.dorvavo.app2.appUseCases.v2.beans.DynamicViewTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.models.common.SubWidgetTypeModel
import com.dorvavo.app2.appUseCases.v2.widget.views.PersonalisedWidgetV1
import com.dorvavo.app2.appUseCases.v2.widgets.PersonalisedWidgetV1Bean
import com.dorvavo.app2.helperPackages.utils.UiUtils

class PersonalisedWidgetV1ViewHolder(private val personalisedWidgetV1: PersonalisedWidgetV1) :
    BaseViewHolder<Any>(personalisedWidgetV1) {

    companion object {
        private const val TAG = "PersonalisedWidgetV1Vie"
        /**
         * Compared case-sensitively against the trimmed end text, so " ₹0 " counts as zero.
         */
        private const val ZERO_RUPEES = "₹0"
    }

    /**
     * Both the whole primary container and the end-text container lead to the same
     * primarySectionDeeplink. A null deeplink makes the click do nothing. When shouldEnable is
     * false, any listeners attached earlier are removed.
     */
    private fun setPrimarySectionClickable(
        widget: PersonalisedWidgetV1,
        bean: PersonalisedWidgetV1Bean,
        onViewClick: ((OnClickActionBean) -> Unit),
        shouldEnable: Boolean
    ) {

        if (shouldEnable) {
            widget.binding.apply {
                with(UiUtils) {
                    primarySectionContainer.setClickDelayListener {
                        bean.primarySectionDeeplink?.let { onViewClick(it) }
                    }
                    primarySectionEndTv1Container.setClickDelayListener {
                        bean.primarySectionDeeplink?.let { onViewClick(it) }
                    }
                }
            }
        } else {
            // A null listener does not reset clickability, so isClickable is cleared explicitly;
            // otherwise the container stays clickable and keeps its press feedback.
            widget.binding.primarySectionContainer.setOnClickListener(null)
            widget.binding.primarySectionContainer.isClickable = false
            widget.binding.primarySectionEndTv1Container.setOnClickListener(null)
            widget.binding.primarySectionEndTv1Container.isClickable = false
        }
    }

    private fun setupActualView(
        widget: PersonalisedWidgetV1,
        bean: PersonalisedWidgetV1Bean,
        onViewClick: ((OnClickActionBean) -> Unit)
    ) {

        widget.apply {
            // Bean fields that are null skip their setter, so the view keeps whatever those slots
            // showed before.
            hideShimmer()

            bean.primarySectionBg?.let { setPrimarySection(it) }

            bean.primarySectionStartTv1?.let {
                setPrimarySectionStartTv1(it)
            }

            bean.primarySectionStartTv2?.let {
                setPrimarySectionStartTv2(it)
            }

            bean.primarySectionEndTv1Bg?.let {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // such as an empty one.
                setPrimarySectionEndTv1Bg(Color.parseColor(it))
            }

            bean.primarySectionEndTv1?.let {
                setPrimarySectionEndTv1(it)
            }

            bean.primarySectionEndTv1Image?.let {
                setPrimarySectionEndTv1Image(it)
            }

            bean.primarySectionEndTv2?.let {
                setPrimarySectionEndTv2(it)
            }

            // The primary section reacts to clicks only when an amount other than zero is shown
            val setClickable = !bean.primarySectionEndTv2?.text?.trim().isNullOrEmpty()
                    && !bean.primarySectionEndTv2?.text?.trim().equals(ZERO_RUPEES, false)


            // Example: text "₹0 " trims to "₹0" and gives false. A null or blank text also gives
            // false. "₹250" gives true.
            setPrimarySectionClickable(
                widget, bean, onViewClick, setClickable
            )

            // Uses the same test as setClickable, so the flag passed to
            // disablePrimarySectionEndTv1Container always equals setClickable.
            val shouldDisable = !bean.primarySectionEndTv2?.text?.trim().isNullOrEmpty()
                    && !bean.primarySectionEndTv2?.text?.trim().equals(ZERO_RUPEES, false)

            disablePrimarySectionEndTv1Container(shouldDisable)

            // The default payment subtype shows only one centred text and the background. Every
            // other subtype fills the start and end slots instead.
            if (bean.subWidgetTypeModel == SubWidgetTypeModel.PERSONALISED_PAYMENT_DEFAULT) {
                bean.secondarySectionStartTv1?.let {
                    setSecondarySectionCenterTv1(it)
                }

                bean.secondarySectionBg?.let {
                    setSecondarySectionBg(it)
                }
            } else {

                bean.secondarySectionBg?.let {
                    setSecondarySectionBg(it)
                }

                bean.secondarySectionStartIv1?.let {
                    setSecondarySectionStartIv1(it)
                }

                bean.secondarySectionStartTv1?.let {
                    setSecondarySectionStartTv1(it)
                }

                bean.secondarySectionStartTv2?.let {
                    setSecondarySectionStartTv2(it)
                }

                bean.secondarySectionEndTv1?.let {
                    setSecondarySectionEndTv1(it)
                }

                bean.secondarySectionStartTv3?.let {
                    setSecondarySectionStartTv3(it)
                }

                bean.secondarySectionStartTv3Image?.let {
                    setSecondarySectionStartTv3Image(it)
                }
            }

            with(UiUtils) {
                // Attached on every bind whatever the deeplink. A null secondarySectionDeeplink
                // makes the click do nothing.
                binding.secondarySectionContainer.setClickDelayListener {
                    bean.secondarySectionDeeplink?.let {
                        onViewClick.invoke(it)
                    }
                }
            }
        }
    }

    override fun bind(
        item: Any,
        onViewClick: ((OnClickActionBean) -> Unit)
    ) {

        // Any item that is not a PersonalisedWidgetV1Bean throws ClassCastException here.
        val bean = item as PersonalisedWidgetV1Bean

        // The when block yields Unit, which is non-null, so the elvis branch runs only when
        // dynamicView itself is null. A missing type renders the real content.
        bean.dynamicView?.let {
            when (it) {
                DynamicViewTypeBean.SHIMMER -> {
                    personalisedWidgetV1.showShimmer()
                }

                else -> {
                    setupActualView(personalisedWidgetV1, bean, onViewClick)
                }
            }
        } ?: setupActualView(personalisedWidgetV1, bean, onViewClick)
    }
}
