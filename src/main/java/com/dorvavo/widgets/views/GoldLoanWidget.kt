/*
 * Binds a gold loan card: a header, a banner whose background drawable Glide loads into a custom
 * target, banner texts and images, and a footer strip. The footer color comes from the data or
 * from a default color resource. The banner area and its button share one click listener, which
 * forwards the banner's deep link as a `DeeplinkEvent` and does nothing when the link is null.
 */
package com.dorvavo.widgets.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.dorvavo.widgets.R
import com.dorvavo.widgets.databinding.GoldLoanWidgetBinding
import com.dorvavo.widgets.events.WidgetEvent
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.models.GoldLoanBannerData
import com.dorvavo.widgets.models.GoldLoanWidgetData
import com.dorvavo.widgets.utils.loadUsingGlide
import com.dorvavo.widgets.utils.setTextOrHide
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class GoldLoanWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defRes: Int = 0,
    widgetEventListener: WidgetEventListener? = null
) : BaseWidget<GoldLoanWidgetData>(
    context, attributeSet, defRes, widgetEventListener
) {

    /**
     * Declared lazy, but init reads it at once, so it is inflated while the widget is constructed.
     */
    private val viewBinding by lazy {
        GoldLoanWidgetBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(viewBinding.root)
        if (layoutParams == null) {
            layoutParams = defaultParams
        }
    }

    override fun bindView(data: GoldLoanWidgetData) {
        viewBinding.headingTv.text = data.headerText
        // A custom target is used so the loaded drawable becomes the banner layout's background
        // instead of an ImageView's content.
        Glide.with(context)
            .load(data.bannerData.backgroundImage)
            .into(object : CustomTarget<Drawable>() {
                // Left empty, so clearing the request does not remove a background that was
                // already set.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    viewBinding.bannerLayout.background = resource
                }
            })
        viewBinding.heading1.text = data.bannerData.heading
        viewBinding.subheading.text = data.bannerData.subHeading
        viewBinding.image.loadUsingGlide(data.bannerData.bannerImage)
        viewBinding.textFooter.text = data.bannerData.footerText
        viewBinding.secondaryBtn.setTextOrHide(data.bannerData.buttonText)
        viewBinding.footerImage.loadUsingGlide(data.bannerData.footerIcon)
        // A present footer color string goes through `Color.parseColor`, which throws
        // IllegalArgumentException for a string it cannot parse. A null color falls back to
        // `R.color.gold_loan_footer`.
        data.bannerData.footerColor?.let { viewBinding.linearLayout.setBackgroundColor(Color.parseColor(it)) }
            ?: run { viewBinding.linearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.gold_loan_footer)) }
        // One listener instance serves both the banner and the button, so both send the same
        // event.
        val clickListener = View.OnClickListener { onBannerClick(data.bannerData, this, it) }
        viewBinding.bannerLayout.setOnClickListener(clickListener)
        viewBinding.secondaryBtn.setOnClickListener(clickListener)
    }

    companion object {
        @JvmStatic
        fun onBannerClick(bannerData: GoldLoanBannerData, widget: GoldLoanWidget, view: View) {
            bannerData.deepLink?.let {
                widget.widgetEventListener?.onWidgetEvent(WidgetEvent.DeeplinkEvent(it))
            }
        }
    }

}
