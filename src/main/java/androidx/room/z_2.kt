/*
 * Runs one deferred action on two captured objects, chosen by kind. It covers forwarding window
 * layout changes, delivering payment options or other-option choices to send-money views, and
 * dispatching a payment event. The last branch builds a campaign modal and attaches it to a widget
 * only when the campaign matches the widget.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.room

import com.dorvavo.app.appUseCases.sendmoney.models.PaymentOption
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter2
import com.cashfree.pg.core.api.channel.CFCallbackEventBus
import app.home.callbacks.MixedCallbackHandler
import api.response.ApiResponse
import model.CampaignData
import so.plotline.insights.PlotlineWidget
import app.plotline.WidgetLayoutWatcher
import app.video.PlotlineViewBuilder as ModalViewBuilder

class z_2(
    val first: Any?,
    val second: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        // Kinds above 4, and negative kinds, fall to the else branch.
        when (kind) {
            0 -> {
                with(first as d0_2) {
                    with(second as String) {
                        throw NullPointerException()
                    }
                }
            }

            1 -> {
                // Forwards the new layout info unchanged to the consumer callback.
                with(first as androidx.window.layout.adapter.sidecar.SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) {
                    val newLayoutInfo = second as androidx.window.layout.WindowLayoutInfo
                    this.callback.accept(newLayoutInfo)
                }
            }

            2 -> {
                with(first as SendMoneyPresenter) {
                    with(second as ApiResponse<*>) {
                        view.notifyLoader(true)
                        // The cast to List<PaymentOption> is unchecked because of generic erasure,
                        // so a wrong element type fails only later, where an element is used.
                        view.onPaymentModelSuccess(this.data as List<PaymentOption>)
                    }
                }
            }

            3 -> {
                with(first as SendMoneyPresenter2) {
                    with(second as Array<String>) {
                        // The whole array is passed to view2 as the set of options.
                        view2.openOtherOption(this)
                    }
                }
            }

            4 -> {
                // Hands the event to the bus through its static dispatcher, with the bus instance
                // first.
                CFCallbackEventBus.e(
                    first as CFCallbackEventBus,
                    second as CFCallbackEventBus.CFPaymentCallbackEvent
                )
            }

            else -> {
                val widget = first as PlotlineWidget
                val campaign = second as CampaignData
                // contentView is replaced on every run, even when the builder returns null.
                widget.contentView = ModalViewBuilder.createModalView(widget.context, campaign, MixedCallbackHandler(widget, campaign))
                if (widget.contentView != null) {
                    // Old children are removed only when a new view was built, so a null result
                    // leaves the previous content in place.
                    widget.removeAllViews()
                    val onClickCampaignId = campaign.campaignId
                    if (onClickCampaignId != null) {
                        val shownCampaignId = widget.widgetId
                        // The view is added only when the campaign id equals widgetId. A null on either
                        // side leaves the widget empty.
                        if (shownCampaignId != null && onClickCampaignId.equals(shownCampaignId)) {
                            widget.addView(widget.contentView)
                            // A new WidgetLayoutWatcher is registered on each newly added view,
                            // and only on the path where the view is actually added.
                            widget.contentView.getViewTreeObserver().addOnGlobalLayoutListener(WidgetLayoutWatcher(widget))
                        }
                    }
                }
            }
        }
    }
}
