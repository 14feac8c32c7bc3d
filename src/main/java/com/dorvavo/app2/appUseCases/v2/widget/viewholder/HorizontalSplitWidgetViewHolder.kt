/*
 * Fills a HorizontalSplitWidget from a HorizontalSplitBean that holds a merchant name and a reward
 * section. bind uses the bean's dynamicView to choose between the shimmer placeholder and the real
 * content. setupActualView copies the non-null fields into the view. It also attaches click
 * listeners on the merchant name and reward container, which forward their deeplinks to
 * onViewClick.
 */
package com.dorvavo.app2.appUseCases.v2.widget.viewholder

import com.dorvavo.app2.appUseCases.v2.beans.DynamicViewTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.grid_view.HorizontalSplitBean
import com.dorvavo.app2.appUseCases.v2.widget.views.HorizontalSplitWidget
import com.dorvavo.app2.helperPackages.utils.UiUtils

class HorizontalSplitWidgetViewHolder(private val horizontalSplitWidget: HorizontalSplitWidget) : BaseViewHolder<Any>(horizontalSplitWidget) {
    companion object {
        private const val TAG = "HorizontalSplitWidgetVi"
    }

    override fun bind(item: Any, onViewClick: (OnClickActionBean) -> Unit) {
        val horizontalSplitWidgetData = item as HorizontalSplitBean
        val widget = horizontalSplitWidget
        horizontalSplitWidgetData.toString()
        // Only an explicit SHIMMER shows the placeholder, drawn with the bean's background. Any
        // other value, and a null dynamicView through the run branch, hides the shimmer and draws
        // the content.
        horizontalSplitWidgetData.dynamicView?.also { dynamicView ->
            if(dynamicView == DynamicViewTypeBean.SHIMMER) {
                widget.showShimmer(horizontalSplitWidgetData.background)
            } else {
                widget.hideShimmer()
                setupActualView(
                    horizontalSplitWidgetData,
                    widget,
                    onViewClick,
                    horizontalSplitWidgetData
                )
            }
        } ?: kotlin.run {
            widget.hideShimmer()
            setupActualView(horizontalSplitWidgetData,
                widget,
                onViewClick,
                horizontalSplitWidgetData)
        }
    }

    /**
     * bind passes the same bean as both the first and fourth argument, so both listeners read one
     * bean. Each setter runs only for a non-null field, so a missing field keeps what the view
     * showed before.
     */
    private fun setupActualView(
        horizontalSplitWidgetData: HorizontalSplitBean,
        widget: HorizontalSplitWidget,
        onViewClick: (OnClickActionBean) -> Unit,
        horizontalSplitWidgetData1: HorizontalSplitBean
    ) {
        horizontalSplitWidgetData.background?.let {
            widget.setRootBackground(it)
        }
        horizontalSplitWidgetData.merchantName?.text?.let {
            widget.setMerchantName(it)
        }
        horizontalSplitWidgetData.merchantName?.color?.let {
            widget.setMerchantNameColor(it)
        }
        horizontalSplitWidgetData.rewardBackground?.let {
            widget.setRewardBgColor(it)
        }
        horizontalSplitWidgetData.rewardTitle?.text?.let {
            widget.setRewardTitle(it)
        }
        horizontalSplitWidgetData.rewardTitle?.color?.let {
            widget.setRewardTitleColor(it)
        }
        horizontalSplitWidgetData.rewardIcon?.let {
            widget.setRewardBadge(it)
        }

        val binding = widget.binding
        // setClickDelayListener is resolved inside with(UiUtils) and called on the bound views.
        // Deeplinks are read at click time; a null deeplink makes that click do nothing.
        with(UiUtils) {
            binding.merchantName.setClickDelayListener {
                horizontalSplitWidgetData.merchantNameDeeplink?.let {
                    onViewClick.invoke(it)
                }
            }

            binding.rewardContainer.setClickDelayListener {
                horizontalSplitWidgetData1.rewardHubDeeplink?.let {
                    onViewClick.invoke(it)
                }
            }
        }
    }
}
