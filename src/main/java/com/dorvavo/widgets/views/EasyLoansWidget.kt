/*
 * Binds an easy-loans promo card: heading, subheading, button text, alert text and a banner image
 * loaded through Glide. Tapping the button sends two events in order when the data has a deep
 * link: first a `DeeplinkEvent`, then `EasyLoansConsumed` with "SWIPE" and the data's state. If
 * there is no deep link, nothing is sent.
 */
package com.dorvavo.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dorvavo.widgets.databinding.EasyLoansWidgetBinding
import com.dorvavo.widgets.events.WidgetEvent
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.models.EasyLoansWidgetData
import com.dorvavo.widgets.utils.loadUsingGlide

class EasyLoansWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defRes: Int = 0,
    widgetEventListener: WidgetEventListener? = null
) : BaseWidget<EasyLoansWidgetData>(
    context, attributeSet, defRes, widgetEventListener
) {

    /**
     * Readable from outside but assigned only in init, before the root is added to this view.
     */
    var viewBinding: EasyLoansWidgetBinding
        private set
    init {
        viewBinding = EasyLoansWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(viewBinding.root)
        if (layoutParams == null) {
            layoutParams = defaultParams
        }
    }

    override fun bindView(data: EasyLoansWidgetData) {
        viewBinding.headingTv.text = data.title
        viewBinding.subHeadingTv.text = data.subTitle
        viewBinding.knowMoreBtn.text = data.buttonText
        viewBinding.alertTxt.text = data.alertText
        viewBinding.bannerIv.loadUsingGlide(data.bannerImg)
        viewBinding.knowMoreBtn.setOnClickListener { onKnowMoreClick(data, this, it) }
    }

    companion object {
        @JvmStatic
        fun onKnowMoreClick(data: EasyLoansWidgetData, widget: EasyLoansWidget, view: View) {
            data.deepLink?.let {
                widget.widgetEventListener?.onWidgetEvent(WidgetEvent.DeeplinkEvent(it))
                widget.widgetEventListener?.onWidgetEvent(
                    WidgetEvent.EasyLoansConsumed(
                        "SWIPE",
                        data.state ?: ""
                    )
                )
            }
        }
    }
}
