/*
 * Renders a two-part personalised card with a primary and a secondary section. It inflates its
 * layout binding once and attaches the root to itself. Callers then use setters to fill each
 * section with text, colours, icons and backgrounds. Every text setter writes the text first and
 * then parses the colour string, so bad colour data still leaves the text visible, falls back to
 * black and logs the exception. Background setters choose colour or image by BackgroundTypeBean,
 * and showShimmer and hideShimmer switch between the placeholder and the real content.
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
import com.dorvavo.app2.databinding.PersonalisedWidgetV1LayoutBinding
import com.dorvavo.app2.helperPackages.extensions.enable
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.app2.helperPackages.v2.utility.image_loader.GlideImageLoader

class PersonalisedWidgetV1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * Inflated with attachToRoot false so the init block can add the root itself; because this is
     * declared before init, Kotlin has it set by the time init runs.
     */
    private var mBinder: PersonalisedWidgetV1LayoutBinding? =
        PersonalisedWidgetV1LayoutBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Non-null view of mBinder; the !! throws if mBinder is null, and nothing in this class
     * assigns mBinder after construction.
     */
    val binding: PersonalisedWidgetV1LayoutBinding get() = mBinder!!


    /**
     * Swaps the shimmer placeholder for actualView; showShimmer does the reverse, and both touch
     * only these two views.
     */
    fun hideShimmer() {
        binding.apply {
            shimmerView.hide()
            actualView.show()
        }
    }

    /**
     * The background type picks the path: COLOR parses data as a colour string such as "#1A73E8"
     * into the container, while IMAGE and GIF show the overlay and hand data to GlideImageLoader.
     * Any other type leaves the section unchanged.
     */
    fun setSecondarySectionBg(backgroundBean: BackgroundBean) {

        try {
            when(backgroundBean.type){
                BackgroundTypeBean.COLOR -> {
                    // The overlay is hidden before parsing, so if parseColor throws, the catch
                    // still leaves a plain white container with no old image over it.
                    binding.secondarySectionBgImage.hide()
                    binding.secondarySectionContainer.setBackgroundColor(Color.parseColor(backgroundBean.data))
                }
                // The container's earlier background colour is not cleared on this path, so it
                // stays under the image.
                BackgroundTypeBean.IMAGE, BackgroundTypeBean.GIF -> {
                    binding.secondarySectionBgImage.apply {
                        show()
                        GlideImageLoader.load(context,this,backgroundBean.data)
                    }

                }
                else -> {}
            }
        } catch (e: Exception){
            // Reached when parseColor rejects data, for example "blue-ish" or "#12345"; the
            // section falls back to white and the exception is logged.
            binding.secondarySectionContainer.setBackgroundColor(context.getColor(R.color.white))
            e.logOnFirebase()
        }
    }

    /**
     * Loads without an empty check, unlike setSecondarySectionStartTv3Image, so this view is never
     * hidden here.
     */
    fun setSecondarySectionStartIv1(imageUrl: String) {
        GlideImageLoader.load(context,binding.bankLogo,imageUrl)
    }


    /**
     * The text is set before the try, so a colour such as "#GGG" still shows the text, in
     * text_black, with the parse failure logged.
     */
    fun setSecondarySectionStartTv1(text: TextBean) {
        binding.secondarySectionStartTv1.text = text.text
        try {
            binding.secondarySectionStartTv1.setTextColor(Color.parseColor(text.color))
        } catch (e: Exception) {
            binding.secondarySectionStartTv1.setTextColor(context.getColor(R.color.text_black))
            e.logOnFirebase()
        }
    }

    fun setSecondarySectionStartTv2(text: TextBean) {
        binding.secondarySectionStartTv2.text = text.text
        try {
            binding.secondarySectionStartTv2.setTextColor(Color.parseColor(text.color))
        } catch (e: Exception) {
            binding.secondarySectionStartTv2.setTextColor(context.getColor(R.color.text_black))
            e.logOnFirebase()
        }
    }

    fun setSecondarySectionStartTv3Image(url: String) {
        // An empty url hides the icon. A non-empty one shows it again and loads the image.
        if (url.isNotEmpty()){
            binding.secondarySectionStartTv3Image.show()
            GlideImageLoader.load(context,binding.secondarySectionStartTv3Image,url)
        } else {
            binding.secondarySectionStartTv3Image.hide()
        }
    }

    fun setSecondarySectionStartTv3(text: TextBean) {
        binding.secondarySectionStartTv3.text =  text.text
        try {
            binding.secondarySectionStartTv3.setTextColor(Color.parseColor(text.color))
        } catch (e: Exception) {
            binding.secondarySectionStartTv3.setTextColor(context.getColor(R.color.text_black))
            e.logOnFirebase()
        }
    }

    /**
     * Switches to the centred single-text form by hiding secondarySection; nothing in this class
     * shows secondarySection again, so the card stays in that form after this call.
     */
    fun setSecondarySectionCenterTv1(text: TextBean) {
        binding.secondarySection.hide()
        binding.secondarySectionCenterTv1.show()
        binding.secondarySectionCenterTv1.text = text.text
        try {
            binding.secondarySectionCenterTv1.setTextColor(
                Color.parseColor(
                    text.color
                )
            )
        } catch (e: Exception) {
            binding.secondarySectionCenterTv1.setTextColor(context.getColor(R.color.text_black))
            e.logOnFirebase()
        }
    }

    fun setSecondarySectionEndTv1(text: TextBean) {
        binding.secondarySectionEndTv1.text = text.text
        try {
            binding.secondarySectionEndTv1.setTextColor(
                Color.parseColor(
                    text.color
                )
            )
        } catch (e: Exception) {
            binding.secondarySectionEndTv1.setTextColor(context.getColor(R.color.text_black))
            e.logOnFirebase()
        }
    }

    fun showShimmer() {
        binding.apply {
            shimmerView.show()
            actualView.hide()
        }
    }

    /**
     * Loads whatever url is given, with no empty check and no visibility change.
     */
    fun setPrimarySectionEndTv1Image(url: String) {
        GlideImageLoader.load(context,binding.primarySectionEndTv1Image,url)
    }

    fun setPrimarySectionStartTv1(text: TextBean) {
        binding.primarySectionStartTv1.text = text.text
        try {
            binding.primarySectionStartTv1.setTextColor(Color.parseColor(text.color))
        } catch (e: Exception) {
            binding.primarySectionStartTv1.setTextColor(context.getColor(R.color.text_black))
            e.logOnFirebase()
        }
    }

    fun setPrimarySectionEndTv2(text: TextBean) {
        binding.primarySectionEndTv2.text = text.text
        try {
            binding.primarySectionEndTv2.setTextColor(Color.parseColor(text.color))
        } catch (e: Exception) {
            binding.primarySectionEndTv2.setTextColor(context.getColor(R.color.text_black))
            e.logOnFirebase()
        }
    }

    fun setPrimarySectionStartTv2(text: TextBean) {
        binding.primarySectionStartTv2.text = text.text
        try {
            binding.primarySectionStartTv2.setTextColor(Color.parseColor(text.color))
        } catch (e: Exception) {
            binding.primarySectionStartTv2.setTextColor(context.getColor(R.color.text_black))
            e.logOnFirebase()
        }
    }


    fun setPrimarySectionEndTv1(text: TextBean) {
        binding.primarySectionEndTv1.text = text.text
        try {
            binding.primarySectionEndTv1.setTextColor(Color.parseColor(text.color))
        } catch (e: Exception) {
            binding.primarySectionEndTv1.setTextColor(context.getColor(R.color.text_black))
            e.logOnFirebase()
        }
    }

    /**
     * Follows the same rules as setSecondarySectionBg for the primary section, with white as the
     * fallback when the colour string does not parse.
     */
    fun setPrimarySection(backgroundBean: BackgroundBean) {
        try {
            when(backgroundBean.type){
                BackgroundTypeBean.COLOR -> {
                    binding.primarySectionBgImage.hide()
                    binding.primarySectionContainer.setBackgroundColor(Color.parseColor(backgroundBean.data))
                }
                BackgroundTypeBean.IMAGE, BackgroundTypeBean.GIF -> {
                    binding.primarySectionBgImage.apply {
                        show()
                        GlideImageLoader.load(context,this,backgroundBean.data)
                    }

                }
                else -> {}
            }
        } catch (e: Exception){
            binding.primarySectionContainer.setBackgroundColor(context.getColor(R.color.white))
            e.logOnFirebase()
        }
    }

    /**
     * Takes an already resolved ARGB int, so no string parsing happens here, unlike the TextBean
     * setters.
     */
    fun setPrimarySectionEndTv1Bg(color: Int) {
        try {
            binding.primarySectionEndTv1Container.setBackgroundColor(color)
        } catch (e: Exception){
            binding.primarySectionEndTv1Container.setBackgroundColor(context.getColor(R.color.white))
            e.logOnFirebase()
        }
    }

    /**
     * Forwards status to the enable extension for the end container only.
     */
    fun disablePrimarySectionEndTv1Container(status:Boolean){
        binding.primarySectionEndTv1Container.enable(status)
    }

    /**
     * Runs after mBinder's initializer, so binding is non-null when its root is attached to this
     * layout.
     */
    init {
        addView(binding.root)
    }
}
