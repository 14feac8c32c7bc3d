/*
 * Renders one banner in one of two layouts, chosen on each bind by bannerType. Any value other
 * than "predefined" shows a single full-width image. "predefined" shows an image, heading,
 * subheading and button instead. Both layouts send clicks to onBannerClick, which passes an
 * analytics event and then a deeplink event to the widget's listener. The full image's height is
 * set once in init from the screen width.
 */
package com.dorvavo.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.dorvavo.widgets.databinding.BannerWidgetBinding
import com.dorvavo.widgets.events.WidgetEvent
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.models.BannerWidgetData
import com.dorvavo.widgets.utils.loadUsingGlide

class BannerWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defRes: Int = 0,
    widgetEventListener: WidgetEventListener? = null
) : BaseWidget<BannerWidgetData>(context, attributeSet, defRes, widgetEventListener) {

    var viewBinding: BannerWidgetBinding
        private set

    init {
        viewBinding = BannerWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(viewBinding.root)
        if (layoutParams == null) {
            layoutParams = defaultParams
        }

        // Full banner height keeps a 133:360 ratio to the screen width
        viewBinding.bannerFullIv.let {
            // On a 1080-pixel-wide screen this gives 1080 × 133 / 360 = 399 pixels. The float
            // division keeps any fraction until toInt truncates it.
            it.layoutParams = it.layoutParams.apply {
                height = (context.resources.displayMetrics.widthPixels * 133f / 360).toInt()
            }
        }
    }

    override fun bindView(data: BannerWidgetData) {
        val clickListener = View.OnClickListener { onBannerClick(data, this, it) }
        // Each branch hides the other layout because the same widget may be rebound with a
        // different banner type.
        if (data.bannerType != "predefined") {
            viewBinding.bannerFullIv.isVisible = true
            viewBinding.contentParentLl.isVisible = false
            viewBinding.bannerFullIv.loadUsingGlide(data.fullImgUrl)

            viewBinding.bannerFullIv.setOnClickListener(clickListener)
        } else {
            viewBinding.contentParentLl.isVisible = true
            viewBinding.bannerFullIv.isVisible = false
            viewBinding.bannerIv.loadUsingGlide(data.imageUrl)
            viewBinding.knowMoreBtn.text = data.btnTitle
            viewBinding.headingTv.text = data.heading
            viewBinding.subHeadingTv.text = data.subHeading


            viewBinding.contentParentLl.setOnClickListener(clickListener)
            viewBinding.knowMoreBtn.setOnClickListener(clickListener)
        }
    }

    companion object {
        @JvmStatic fun onBannerClick(data: BannerWidgetData, widget: BannerWidget, view: View) {
            // A banner without a deepLink sends nothing, not even analytics. When a deepLink is
            // present, analytics goes out before the deeplink event. Both are dropped when the
            // widget has no listener.
            data.deepLink?.let { deepLink ->
                widget.widgetEventListener?.onWidgetEvent(
                    WidgetEvent.AnalyticalEvent("app_home",
                        hashMapOf(
                            Pair("product", "app_home"),
                            Pair("module", "reco_module"),
                            Pair("action", "click"),
                            Pair("payload_param_2", "banner"),
                            Pair("payload_param_1", deepLink)
                        )))

                widget.widgetEventListener?.onWidgetEvent(
                    WidgetEvent.DeeplinkEvent(deepLink)
                )
            }
        }
    }
}
