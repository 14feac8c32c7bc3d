/*
 * Renders a two-section personalised card whose backgrounds, texts and images are filled from
 * beans, with a shimmer placeholder that is swapped for the real content. The layout binding is
 * inflated once in init, and every setter reaches the views through it. A background is either a
 * color string or an image/GIF URL passed to GlideImageLoader, and text colors are parsed from
 * strings. Each setter catches its own parse or load failure, applies a fixed fallback color and
 * reports the failure with logOnFirebase, so one bad field does not stop the rest of the card from
 * being filled.
 */
package com.dorvavo.app2.appUseCases.v2.widget.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.databinding.PersonalisedWidgetV3LayoutBinding
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.app2.helperPackages.v2.utility.image_loader.GlideImageLoader

class PersonalisedWidgetV3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var mBinder: PersonalisedWidgetV3LayoutBinding? = null

    /**
     * Non-null asserted access; it cannot fail after construction because init assigns mBinder
     * before any setter can run.
     */
    val binding get() = mBinder!!

    init {
        // Inflated with attachToParent false and then added by hand, so the binding root becomes
        // this layout's child and every view lookup goes through it.
        mBinder = PersonalisedWidgetV3LayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun hideSecondarySectionStartTv1() {
        binding.secondarySectionStartTv1.hide()
    }

    /**
     * Shimmer and real content are kept mutually exclusive: this method and showShimmer each flip
     * both views together.
     */
    fun hideShimmer() {
        binding.shimmerView.hide()
        binding.actualView.show()
    }

    fun setPrimarySection(backgroundBean: BackgroundBean) {
        try {
            // The type picks the source: COLOR parses data as a color string, IMAGE and GIF treat
            // data as a URL, and any other type leaves the section unchanged. For COLOR the
            // background image is hidden first so that it does not cover the plain color.
            when(backgroundBean.type) {
                BackgroundTypeBean.COLOR -> {
                    binding.primarySectionBgImage.hide()
                    binding.primarySectionContainer.setBackgroundColor(Color.parseColor(backgroundBean.data))
                }

                BackgroundTypeBean.IMAGE, BackgroundTypeBean.GIF -> {
                    binding.primarySectionBgImage.show()
                    GlideImageLoader.load(context, binding.primarySectionBgImage, backgroundBean.data)
                }

                else -> {}
            }
        } catch (e: Exception){
            // Reached when parseColor rejects data or loading throws, and the container falls back
            // to white. In the COLOR case the image is already hidden at this point, so the white
            // shows.
            binding.primarySectionContainer.setBackgroundColor(context.getColor(R.color.white))
            e.logOnFirebase()
        }
    }

    fun setPrimarySectionEndTv1(text: TextBean) {
        binding.primarySectionEndTv1.apply {
            // The text is assigned before the color is parsed, so a bad color string still leaves
            // the text visible, drawn in text_black.
            this.text = text.text

            try {
                this.setTextColor(Color.parseColor(text.color))
            } catch (e: Exception){
                setTextColor(context.getColor(R.color.text_black))
                e.logOnFirebase()
            }
        }
    }

    fun setPrimarySectionStartTv1(text: TextBean) {
        binding.primarySectionStartTv1.apply {
            this.text = text.text

            try {
                this.setTextColor(Color.parseColor(text.color))
            } catch (e: Exception){
                setTextColor(context.getColor(R.color.text_black))
                e.logOnFirebase()
            }
        }
    }

    fun setPrimarySectionStartTv2(text: TextBean) {
        binding.primarySectionStartTv2.apply {
            this.text = text.text

            try {
                this.setTextColor(Color.parseColor(text.color))
            } catch (e: Exception){
                setTextColor(context.getColor(R.color.text_black))
                e.logOnFirebase()
            }
        }
    }

    fun setPrimarySectionStartTv3(text: TextBean) {
        binding.primarySectionStartTv3.apply {
            this.text = text.text

            try {
                this.setTextColor(Color.parseColor(text.color))
            } catch (e: Exception){
                setTextColor(context.getColor(R.color.text_black))
                e.logOnFirebase()
            }
        }
    }

    fun setPrimarySectionStartTv3Image(imageUrl: String) {
        with(binding.primarySectionStartTv3Image){
            // An empty URL hides the icon instead of leaving a stale image, and any non-empty
            // value makes it visible and loads it.
            if (imageUrl.isNotEmpty()){
                show()
                GlideImageLoader.load(context, this, imageUrl)
            } else{
                hide()
            }
        }
    }

    fun setSecondarySection(backgroundBean: BackgroundBean) {
        try {
            // Same handling as setPrimarySection, applied to the secondary container. COLOR hides
            // the image and paints the container, IMAGE and GIF show the image and load it, and a
            // failure falls back to white and is logged.
            when(backgroundBean.type) {
                BackgroundTypeBean.COLOR -> {
                    binding.secondarySectionBgImage.hide()
                    binding.secondarySectionContainer.setBackgroundColor(Color.parseColor(backgroundBean.data))
                }

                BackgroundTypeBean.IMAGE, BackgroundTypeBean.GIF -> {
                    binding.secondarySectionBgImage.show()
                    GlideImageLoader.load(context, binding.secondarySectionBgImage, backgroundBean.data)
                }

                else -> {}
            }
        } catch (e: Exception){
            binding.secondarySectionContainer.setBackgroundColor(context.getColor(R.color.white))
            e.logOnFirebase()
        }
    }

    /**
     * Loads whatever URL it is given and leaves the view's visibility as it was.
     */
    fun setSecondarySectionEndIv1(imageUrl: String) {
        GlideImageLoader.load(context, binding.secondarySectionEndIv1, imageUrl)
    }

    fun setSecondarySectionStartIv1(imageUrl: String) {
        GlideImageLoader.load(context, binding.secondarySectionStartIv1, imageUrl)
    }

    fun setSecondarySectionStartTv1(text: TextBean) {
        binding.secondarySectionStartTv1.apply {
            this.text = text.text

            try {
                this.setTextColor(Color.parseColor(text.color))
            } catch (e: Exception){
                setTextColor(context.getColor(R.color.text_black))
                e.logOnFirebase()
            }
        }
    }

    fun setSecondarySectionStartTv2(text: TextBean) {
        binding.secondarySectionStartTv2.apply {
            this.text = text.text

            try {
                this.setTextColor(Color.parseColor(text.color))
            } catch (e: Exception){
                setTextColor(context.getColor(R.color.text_black))
                e.logOnFirebase()
            }
        }
    }

    fun showShimmer() {
        binding.shimmerView.show()
        binding.actualView.hide()
    }
}
