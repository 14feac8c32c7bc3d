/*
 * A custom ConstraintLayout that inflates a cross-sell hero layout once at construction and then
 * lets a caller fill it in through setters for texts, colors, images and backgrounds. Each setter
 * reaches its view through a nullable binding, so a call does nothing if the binding or view is
 * null. The color setters pass raw strings to Color.parseColor, which throws
 * IllegalArgumentException for text it cannot parse. showShimmer and hideShimmer swap visibility
 * between a placeholder view and the content root cshwRoot.
 */
package com.dorvavo.app2.appUseCases.home_v2.widget.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.v2.beans.AssetBean
import com.dorvavo.app2.appUseCases.v2.beans.AssetTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundTypeBean
import com.dorvavo.app2.databinding.LayoutCrossSellHeroWidgetBinding
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.utils.UiUtils
import com.dorvavo.app2.helperPackages.v2.utility.image_loader.GlideImageLoader
import com.dorvavo.widgets.utils.hide

class CrossSellHeroWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init and never cleared, so every later setter sees the same inflated
     * layout.
     */
    private var binder : LayoutCrossSellHeroWidgetBinding? = null
    private val binding : LayoutCrossSellHeroWidgetBinding?
        get() = binder

    init {
        // Inflated with attachToRoot false, so the layout only becomes a child through the addView
        // call that follows.
        binder = LayoutCrossSellHeroWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding?.root)

        // The try/finally recycles the TypedArray even if applyAttributes throws, since a styled
        // attribute array has to be handed back after use.
        context.obtainStyledAttributes(attrs, R.styleable.cross_sell_hero_widget, 0, 0).apply {
            try {
                applyAttributes(this)
            } finally {
                recycle()
            }
        }
    }

    private fun applyAttributes(array: TypedArray) {

    }

    fun buttonClick(
        onClick : ()->Unit
    ) {
        // The click handler goes on the whole inflated root, so a tap anywhere on the widget, not
        // only on ctaButton, runs onClick.
        binding?.root?.let { root ->
            // setClickDelayListener is an extension declared inside UiUtils
            with(UiUtils) {
                root.setClickDelayListener {
                    onClick()
                }
            }
        }
    }

    fun hideShimmer() {
        binding?.shimmerView?.hide()
        binding?.cshwRoot?.show()
    }

    /**
     * For example, "#FF0000" paints the asset view red, "#80FF0000" paints it half-transparent
     * red, and "red1" throws.
     */
    fun setAssetColor(color : String) {
        binding?.assetImageView?.setBackgroundColor(Color.parseColor(color))
    }

    fun setAssetImage(url : AssetBean) {
        // GIF and IMAGE make the same loader call with url.data. Any other type hides the asset
        // view, and neither branch shows it again afterwards.
        when(url.type){
            AssetTypeBean.GIF -> {
                binding?.assetImageView?.let {
                    GlideImageLoader.load(
                        context,
                        it,
                        url.data
                    )
                }
            }
            AssetTypeBean.IMAGE -> {
                binding?.assetImageView?.let {
                    GlideImageLoader.load(
                        context,
                        it,
                        url.data
                    )
                }
            }
            else -> {
                binding?.assetImageView?.hide()
            }
        }
    }

    fun setBackground(background : BackgroundBean) {
        // COLOR tints the content root itself, while IMAGE and GIF load into the separate
        // cshwBackgroundImage view. NONE only prints a line and leaves everything as it was.
        when(background.type){
            BackgroundTypeBean.COLOR -> {
                binding?.cshwRoot?.setBackgroundColor(Color.parseColor(background.data))
            }
            BackgroundTypeBean.IMAGE -> {
                binding?.cshwBackgroundImage?.let {
                    GlideImageLoader.load(
                        context,
                        it,
                        background.data
                    )
                }
            }
            BackgroundTypeBean.GIF -> {
                binding?.cshwBackgroundImage?.let {
                    GlideImageLoader.load(
                        context,
                        it,
                        background.data
                    )
                }
            }
            BackgroundTypeBean.NONE -> {
                println("unknown background type")
            }
        }
    }

    fun setBackgroundCard(background: BackgroundBean) {
        background.toString()
        // COLOR goes to the card's own background color through setCardBackgroundColor, but IMAGE
        // and GIF load into cshwNonCardBackgroundImage rather than into the card.
        when(background.type){
            BackgroundTypeBean.COLOR -> {
                binding?.crossSellHeroCard?.setCardBackgroundColor(Color.parseColor(background.data))
            }
            BackgroundTypeBean.IMAGE -> {
                binding?.cshwNonCardBackgroundImage?.let {
                    GlideImageLoader.load(
                        context,
                        it,
                        background.data
                    )
                }
            }
            BackgroundTypeBean.GIF -> {
                binding?.cshwNonCardBackgroundImage?.let {
                    GlideImageLoader.load(
                        context,
                        it,
                        background.data
                    )
                }
            }
            BackgroundTypeBean.NONE -> {
                println("unknown background type")
            }
        }
    }

    /**
     * The body text is written to heroWidgetTitle, while setTitle writes to heroSubheading.
     */
    fun setBodyText(text : String) {
        binding?.heroWidgetTitle?.text = text
    }

    fun setBodyTextColor(color: String) {
        binding?.heroWidgetTitle?.setTextColor(Color.parseColor(color))
    }

    fun setButtonTextColor(color: String) {
        binding?.ctaButton?.setTextColor(Color.parseColor(color))
    }

    fun setCaption(text : String){
        binding?.captionTextView?.text = text
    }

    fun setCaptionTextColor(color: String) {
        binding?.captionTextView?.setTextColor(Color.parseColor(color))
    }

    fun setCtaButton(text : String) {
        binding?.ctaButton?.text = text
    }

    fun setTitle(text : String) {
        binding?.heroSubheading?.text = text
    }

    fun setTitleTextColor(color: String) {
        binding?.heroSubheading?.setTextColor(Color.parseColor(color))
    }

    /**
     * Hiding cshwRoot also hides every view the other setters fill, until hideShimmer shows it
     * again.
     */
    fun showShimmer() {
        binding?.shimmerView?.show()
        binding?.cshwRoot?.hide()
    }

}
