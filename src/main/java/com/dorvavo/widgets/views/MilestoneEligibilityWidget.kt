/*
 * Renders one banner in two modes chosen by the data's enrollState: an enrolled mode with progress
 * headings, a circular progress bar and a percentage label, and an onboarding mode with headings
 * and an animated banner loaded from a URL. bindView shows or hides both view groups and fills the
 * texts from programActiveData or programEligibilityData. It then sends a "loaded" analytics event
 * and wires the action button. A click goes through a companion function, which sends a "clicked"
 * analytics event and then a deeplink event through the widget's listener, using the data captured
 * at the last bind.
 */
package com.dorvavo.widgets.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dorvavo.widgets.databinding.RouteToElligibilityWidgetBinding
import com.dorvavo.widgets.events.WidgetEvent
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.models.MilestoneEligibilityWidgetData
import com.dorvavo.widgets.utils.hide
import com.dorvavo.widgets.utils.show

class MilestoneEligibilityWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defRes: Int = 0,
    widgetEventListener: WidgetEventListener? = null
) : BaseWidget<MilestoneEligibilityWidgetData>(context, attributeSet, defRes, widgetEventListener) {

    /**
     * Inflated without attaching to this widget, so the init block must add its root; the first
     * access, in init, triggers the inflation.
     */
    private val widgetBinding: RouteToElligibilityWidgetBinding by lazy {
        RouteToElligibilityWidgetBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    /**
     * Layout params a parent has already set are kept; the BaseWidget defaults are used only when
     * none exist.
     */
    init {
        addView(widgetBinding.root)
        if (layoutParams == null)
            layoutParams = getDefaultParams()
    }

    /**
     * Each view hidden in one branch is shown in the other, so rebinding the same widget with a
     * different enrollState leaves no views from the previous mode visible.
     */
    override fun bindView(data: MilestoneEligibilityWidgetData) {

        if (data.enrollState) {
            widgetBinding.onboardingTxt1.hide()
            widgetBinding.onboardingTxt2.hide()
            widgetBinding.bannerImg.hide()
            widgetBinding.progressTxt1.show()
            widgetBinding.progressTxt2.show()
            widgetBinding.achievedProgress.show()
            widgetBinding.progressContainer.show()
            widgetBinding.progressTxt1.text = data.programActiveData.minorHeading
            widgetBinding.progressTxt2.text = data.programActiveData.majorHeading
            widgetBinding.stripHeading.text = data.programActiveData.stripHeading
            widgetBinding.btnTxt.text = data.programActiveData.buttonText
            widgetBinding.achievedProgressTitle.text = data.programActiveData.progressText

            // progressPercentage is a fraction (0..1); the view shows it as a percentage
            var percentage = data.programActiveData.progressPercentage.toFloat()
            // The bar takes a value on a 0..100 scale, so a fraction of 0.42 becomes 42f.
            widgetBinding.achievedProgress.progress = percentage * 100
            widgetBinding.achievedProgress.setProgressWidth(25f)
            widgetBinding.achievedProgress.setProgressColor(Color.WHITE)
            widgetBinding.achievedProgress.setRounded(5)
            val c: String = "#4DEEEEEE"
            widgetBinding.achievedProgress.setProgressBackgroundColor(Color.parseColor(c))
            // toInt truncates rather than rounds, so 0.999 shows as 99% while the bar gets 99.9.
            widgetBinding.progressPercentage.text = "${(percentage * 100).toInt()}%"

            // Fires on every bindView call, so each rebind reports another load; the screen value
            // tells enrolled and onboarding loads apart.
            widgetEventListener?.onWidgetEvent(
                WidgetEvent.AnalyticalEvent(
                    eventName = "app_home",
                    eventParam = hashMapOf(
                        "event_source" to "android",
                        "event_name" to "loans",
                        "product" to "rte",
                        "screen" to "enrolled",
                        "module" to "banner",
                        "action" to "loaded",
                        "marketing_event" to "yes"
                    )
                )
            )

            // Replaces the previous listener on each bind; the lambda captures this bind's data,
            // so a click uses the values from the latest bind.
            widgetBinding.actionBtn.setOnClickListener(View.OnClickListener { onEnrolledActionClick(this, data, it) })



        } else {
            // In onboarding mode the progress texts, bar and container are hidden, and only the
            // strip heading, headings, button text and banner are filled; programActiveData is not
            // read here.
            widgetBinding.onboardingTxt1.show()
            widgetBinding.onboardingTxt2.show()
            widgetBinding.bannerImg.show()
            widgetBinding.progressTxt1.hide()
            widgetBinding.progressTxt2.hide()


            widgetBinding.achievedProgress.hide()

            widgetBinding.progressContainer.hide()
            widgetBinding.stripHeading.text = data.programEligibilityData.stripHeading
            widgetBinding.onboardingTxt1.text = data.programEligibilityData.heading
            widgetBinding.onboardingTxt2.text = data.programEligibilityData.subHeading
            widgetBinding.btnTxt.text = data.programEligibilityData.buttonText
            // Loads the banner as an animation from the given URL rather than a static image.
            widgetBinding.bannerImg.setAnimationFromUrl(data.programEligibilityData.bannerImage)

            widgetEventListener?.onWidgetEvent(
                WidgetEvent.AnalyticalEvent(
                    eventName = "app_home",
                    eventParam = hashMapOf(
                        "event_source" to "android",
                        "event_name" to "loans",
                        "product" to "rte",
                        "screen" to "onboarding",
                        "module" to "banner",
                        "action" to "loaded",
                        "marketing_event" to "yes"
                    )
                )
            )


            widgetBinding.actionBtn.setOnClickListener(View.OnClickListener { onOnboardingActionClick(this, data, it) })
        }


    }

    /**
     * Click handlers take the widget explicitly and read its listener at click time, so if that
     * listener is null the click does nothing.
     */
    companion object {
        @JvmStatic
        fun onEnrolledActionClick(widget: MilestoneEligibilityWidget, data: MilestoneEligibilityWidgetData, view: View) {
            widget.widgetEventListener?.onWidgetEvent(
                WidgetEvent.AnalyticalEvent(
                    eventName = "app_home",
                    eventParam = hashMapOf(
                        "event_source" to "android",
                        "event_name" to "loans",
                        "product" to "rte",
                        "screen" to "enrolled",
                        "module" to "banner",
                        "action" to "clicked",
                        "marketing_event" to "yes"
                    )
                )
            )
            // The analytics event is emitted before the deeplink event, so the listener receives
            // them in that order.
            widget.widgetEventListener?.onWidgetEvent(
                WidgetEvent.DeeplinkEvent(
                    data.programActiveData.buttonActionDeeplink
                )
            )
        }

        @JvmStatic
        fun onOnboardingActionClick(widget: MilestoneEligibilityWidget, data: MilestoneEligibilityWidgetData, view: View) {
            widget.widgetEventListener?.onWidgetEvent(
                WidgetEvent.AnalyticalEvent(
                    eventName = "app_home",
                    eventParam = hashMapOf(
                        "event_source" to "android",
                        "event_name" to "loans",
                        "product" to "rte",
                        "screen" to "onboarding",
                        "module" to "banner",
                        "action" to "clicked",
                        "marketing_event" to "yes"
                    )
                )
            )
            // Uses the eligibility deeplink; otherwise it mirrors onEnrolledActionClick with the
            // onboarding screen value.
            widget.widgetEventListener?.onWidgetEvent(
                WidgetEvent.DeeplinkEvent(
                    data.programEligibilityData.buttonActionDeeplink
                )
            )
        }
    }
}
