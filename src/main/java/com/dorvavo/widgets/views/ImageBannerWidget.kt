/*
 * Shows one banner image that opens a deep link when tapped. Construction inflates the layout into
 * this widget and falls back to defaultParams when no layout params are set; bindView then loads
 * data.imageUrl through Glide and installs the click handler. A tap reports an analytics event and
 * then a deep link event to the listener, in that order.
 */
package com.dorvavo.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dorvavo.widgets.databinding.ImageBannerWidgetBinding
import com.dorvavo.widgets.events.WidgetEvent
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.models.ImageBannerWidgetData
import com.dorvavo.widgets.utils.loadUsingGlide

class ImageBannerWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defRes: Int = 0,
    widgetEventListener: WidgetEventListener? = null
) : BaseWidget<ImageBannerWidgetData>(context, attributeSet, defRes, widgetEventListener) {

    var viewBinding: ImageBannerWidgetBinding
        private set

    init {
        viewBinding =
            ImageBannerWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(viewBinding.root)
        // Only applied when no layout params are present, so existing params are not overwritten.
        if (layoutParams == null) {
            layoutParams = defaultParams
        }
    }

    override fun bindView(data: ImageBannerWidgetData) {
        viewBinding.bannerIv.loadUsingGlide(data.imageUrl)
        viewBinding.bannerIv.setOnClickListener {
            // Both events are skipped when deepLink is null; the deep link string is also reported
            // as payload_param_1.
            data.deepLink?.let { deepLink ->
                widgetEventListener?.onWidgetEvent(
                    WidgetEvent.AnalyticalEvent(
                        "app_home",
                        hashMapOf(
                            Pair("product", "app_home"),
                            Pair("module", "reco_module"),
                            Pair("action", "click"),
                            Pair("payload_param_2", "banner_fullImage"),
                            Pair("payload_param_1", deepLink),
                        )
                    )
                )
                widgetEventListener?.onWidgetEvent(WidgetEvent.DeeplinkEvent(deepLink))
            }
        }
    }
}
