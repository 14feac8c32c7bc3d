/*
 * Hosts an inflated critical-message layout and fills its header, body, call-to-action, icon and
 * background from bean data. It also switches between a shimmer placeholder and the real content.
 * Most setters do nothing when given a null bean, but setIcon hides the icon instead. Color
 * strings go through Color.parseColor, which throws IllegalArgumentException on malformed input.
 * Image and GIF URLs are loaded through GlideImageLoader. showShimmer and hideShimmer only swap
 * the visibility of shimmerView and rootView, and they may be called in any order.
 */
package com.dorvavo.app2.appUseCases.v2.widget.views

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.v2.beans.AssetBean
import com.dorvavo.app2.appUseCases.v2.beans.AssetTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.CtaBean
import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.databinding.ViewCriticalMessageBinding
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.v2.utility.image_loader.GlideImageLoader
import com.dorvavo.widgets.utils.hide

class CriticalMessageWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var mBinder: ViewCriticalMessageBinding? = null
    /**
     * mBinder is assigned in init and nothing resets it, so this non-null assertion cannot fail on
     * a constructed widget.
     */
    val binding get() = mBinder!!

    init {
        mBinder =
            ViewCriticalMessageBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun hideShimmer() {
        binding.shimmerView.hide()
        binding.rootView.show()
    }

    fun setBodyText(subTextData: TextBean?) {
        subTextData?.let {
            // The color is parsed before the text is assigned, so a malformed color string throws
            // and leaves the old text in place.
            binding.subText.setTextColor(Color.parseColor(subTextData.color))
            binding.subText.text = subTextData.text
        }
    }

    fun setCtaData(widgetCtaBean: CtaBean?) {
        widgetCtaBean?.let {
            // An empty or null text color keeps the layout's own color, while the text itself is
            // always assigned, even when it is null.
            if (!widgetCtaBean.textColor.isNullOrEmpty())
                binding.buttonText.setTextColor(Color.parseColor(widgetCtaBean.textColor))
            binding.buttonText.text = widgetCtaBean.text

            // An empty icon leaves ctaIV showing whatever image it already had.
            if (!widgetCtaBean.icon.isNullOrEmpty())
                GlideImageLoader.load(
                    context,
                    binding.ctaIV,
                    widgetCtaBean.icon
                )
        }
    }

    fun setHeaderText(headerTextData: TextBean?) {
        headerTextData?.let {
            binding.headerText.setTextColor(Color.parseColor(headerTextData.color))
            binding.headerText.text = headerTextData.text
        }
    }

    fun setIcon(iconData: AssetBean?) {
        iconData?.let {
            // IMAGE and GIF take the same path. Any other type, like a null bean, hides iconIV so
            // no stale icon stays visible.
            when (it.type) {
                AssetTypeBean.IMAGE -> {
                    binding.iconIV.show()
                    GlideImageLoader.load(context, binding.iconIV, it.data)
                }
                AssetTypeBean.GIF -> {
                    binding.iconIV.show()
                    GlideImageLoader.load(context, binding.iconIV, it.data)
                }
                else -> {
                    binding.iconIV.hide()
                }
            }
        } ?: binding.iconIV.hide()
    }

    fun setWidgetBackground(background: BackgroundBean?) {
        background?.let {
            // Only IMAGE, GIF and COLOR touch rootIV. NONE leaves its current content and
            // background untouched.
            when (it.type) {
                BackgroundTypeBean.IMAGE -> {
                    GlideImageLoader.load(context, binding.rootIV, background.data)
                }
                BackgroundTypeBean.GIF -> {
                    GlideImageLoader.load(context, binding.rootIV, background.data)
                }
                BackgroundTypeBean.COLOR -> {
                    // SRC_IN keeps the drawable's shape and alpha but replaces its pixels with the
                    // parsed color. For example, "#FF0000" gives a red shape in the drawable's
                    // outline. If getDrawable returns null, the background is cleared.
                    binding.rootIV.background = ContextCompat.getDrawable(context, R.drawable.background_16)?.apply {
                        setColorFilter(Color.parseColor(background.data), PorterDuff.Mode.SRC_IN)
                    }
                }
                BackgroundTypeBean.NONE -> {
                    println("unknown background type")
                }
            }
        }
    }

    fun showShimmer() {
        binding.shimmerView.show()
        binding.rootView.hide()
    }
}
