/*
 * Card-style cross-sell widget: the constructor inflates its layout binding and adds the root to
 * this ConstraintLayout, then callers fill it through setters for text, colours, asset image and
 * backgrounds, attach a click handler, and switch a shimmer placeholder on or off. Every setter
 * reaches views through the nullable binding with safe calls, so it does nothing if the binding is
 * null. Colour setters pass strings to Color.parseColor, which throws IllegalArgumentException on
 * an unparseable value.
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
import com.dorvavo.app2.databinding.LayoutCrossSellFeatureWidgetBinding
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.utils.UiUtils
import com.dorvavo.app2.helperPackages.v2.utility.image_loader.GlideImageLoader
import com.dorvavo.widgets.utils.hide

class CrossSellFeatureWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binder: LayoutCrossSellFeatureWidgetBinding? = null

    private val binding get() = binder

    init {
        // Inflated with attachToRoot false, so the root is not yet a child of this layout until
        // the addView call below.
        binder = LayoutCrossSellFeatureWidgetBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        addView(binding?.root)

        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.cross_sell_feature_widget, 0, 0)
        // The finally block recycles the TypedArray even if applyAttributes throws.
        try {
            applyAttributes(typedArray)
        } finally {
            typedArray.recycle()
        }

    }

    private fun applyAttributes(typedArray: TypedArray) {

    }


    fun setTitle(text: String) {
        binding?.titleTextView?.text = text
    }

    fun setTitleTextColor(color: String) {
        binding?.titleTextView?.setTextColor(Color.parseColor(color))
    }


    fun setLabel(text: String) {
        binding?.labelTextView?.text = text
    }

    /**
     * Expects a "#RRGGBB" string: for "#FF5722", substring(1) drops the hash and the background
     * becomes "#20FF5722", an alpha of 0x20, which is 32 of 255.
     */
    fun setLabelTextColor(color: String) {
        // Label background uses the text colour with a low alpha prefix
        val backgroundColor = "#20" + color.substring(1)
        binding?.labelTextView?.setTextColor(Color.parseColor(color))
        binding?.labelTextView?.setBackgroundColor(Color.parseColor(backgroundColor))

    }

    fun setBodyText(text: String) {
        binding?.bodyTextView?.text = text
    }

    fun setBodyTextColor(color: String) {
        binding?.bodyTextView?.setTextColor(Color.parseColor(color))
    }

    fun setButtonText(text: String) {
        binding?.ctaButton?.text = text
    }

    fun setButtonTextColor(color: String) {
        binding?.ctaButton?.setTextColor(Color.parseColor(color))
    }

    fun setAssetImage(url: AssetBean) {
        // GIF and IMAGE are loaded through Glide with a corner radius of 8, and any other type
        // hides the image view.
        when (url.type) {
            AssetTypeBean.GIF, AssetTypeBean.IMAGE -> {
                binding?.assetImageView?.let {
                    GlideImageLoader.load(context, it, url.data, roundedCorners = 8)
                }
            }

            else -> {
                binding?.assetImageView?.hide()
            }
        } ?: binding?.assetImageView?.hide()
    }

    fun setAssetColor(color: String) {
    }

    fun setBackground(background: BackgroundBean) {
        // IMAGE and GIF both load background.data into csfwBackground, while COLOR paints
        // iconSection instead. NONE only prints a message and leaves the views unchanged.
        when (background.type) {
            BackgroundTypeBean.IMAGE -> {
                binding?.csfwBackground?.let {
                    GlideImageLoader.load(
                        context,
                        it,
                        background.data
                    )
                }
            }

            BackgroundTypeBean.COLOR -> {
                binding?.iconSection?.setBackgroundColor(Color.parseColor(background.data))
            }

            BackgroundTypeBean.GIF -> {
                binding?.csfwBackground?.let {
                    GlideImageLoader.load(
                        context,
                        it,
                        background.data
                    )
                }
            }

            BackgroundTypeBean.NONE -> println("unknown background type")
        }
    }

    fun setCardBackground(background: BackgroundBean) {
        // IMAGE and GIF load into csfwNonCardBackgroundImage, while COLOR sets the card view's own
        // background colour.
        when (background.type) {
            BackgroundTypeBean.IMAGE -> {
                binding?.csfwNonCardBackgroundImage?.let {
                    GlideImageLoader.load(
                        context,
                        it,
                        background.data
                    )
                }
            }

            BackgroundTypeBean.COLOR -> {
                binding?.crossSellFeatureCardView?.setCardBackgroundColor(
                    Color.parseColor(background.data)
                )
            }

            BackgroundTypeBean.GIF -> {
                binding?.csfwNonCardBackgroundImage?.let {
                    GlideImageLoader.load(
                        context,
                        it,
                        background.data
                    )
                }
            }

            BackgroundTypeBean.NONE -> println("unknown background type")
        }
    }

    fun buttonClick(onClick: () -> Unit) {
        // The listener goes on the binding's root, so a tap anywhere on the widget runs onClick,
        // not only a tap on ctaButton.
        binding?.root?.let {
            // setClickDelayListener is an extension declared inside UiUtils, so it can only be
            // called within the with(UiUtils) scope.
            with(UiUtils) { it.setClickDelayListener {
                onClick.invoke()
            } }
        }
    }

    fun showShimmer() {
        // showShimmer and hideShimmer swap visibility between shimmerView and csfwRoot, so only
        // one of the two is visible after either call.
        binding?.shimmerView?.show()
        binding?.csfwRoot?.hide()
    }

    fun hideShimmer() {
        binding?.shimmerView?.hide()
        binding?.csfwRoot?.show()
    }


}
