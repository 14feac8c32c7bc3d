/*
 * Custom ConstraintLayout that inflates a story card layout and offers setters that push a
 * background, user name, location, avatar, video placeholder and testimonial text into the bound
 * views. It also has two methods that swap a shimmer placeholder with the real content. The
 * binding is created once in init and reused by every setter. Images go through GlideImageLoader
 * with fixed corner radii.
 */
package com.dorvavo.app2.appUseCases.v2.widget.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundTypeBean
import com.dorvavo.app2.databinding.StoryViewLayoutBinding
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.v2.utility.image_loader.GlideImageLoader

class StoryWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    private var mBinder : StoryViewLayoutBinding
    val binding : StoryViewLayoutBinding get() = mBinder

    init {
        // Inflated with attachToRoot false and then added through addView, so the layout root
        // becomes a child of this widget.
        mBinder = StoryViewLayoutBinding.inflate(LayoutInflater.from(context),this,false)
        addView(binding.root)
    }


    fun setBackground(bg : BackgroundBean){
        // Hiding the image first means that switching from IMAGE or GIF to COLOR or NONE leaves no
        // old picture visible, because only the IMAGE and GIF branches show it again.
        binding.sectionBgImage.hide()
        when(bg.type) {
            BackgroundTypeBean.IMAGE -> {
                binding.sectionBgImage.show()
                GlideImageLoader.load(context, binding.sectionBgImage, bg.data)
            }
            BackgroundTypeBean.COLOR -> {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse,
                // and the colour is applied to containerCV rather than to this layout.
                binding.containerCV.setCardBackgroundColor(Color.parseColor(bg.data))
            }
            BackgroundTypeBean.GIF -> {
                binding.sectionBgImage.show()
                GlideImageLoader.load(context, binding.sectionBgImage, bg.data)
            }
            BackgroundTypeBean.NONE -> {
                // NONE only logs, so the background image stays hidden and the card colour is left
                // as it was.
                println("unknown background type")
            }
        }
    }

    fun setUserName(text : String){
        binding.userNameTxt.text = text
    }

    fun setUserLocation(text : String){
        binding.userLocationTxt.text = text
    }

    fun showShimmer(){
        // showShimmer and hideShimmer mirror each other, so after either call exactly one of
        // shimmerView and rootView is shown.
        binding.shimmerView.show()
        binding.rootView.hide()
    }

    fun hideShimmer(){
        binding.shimmerView.hide()
        binding.rootView.show()
    }

    fun setVideoPlaceholder(image : String){
        GlideImageLoader.load(context, binding.videoPlaceholderImg, image, roundedCorners = 8)
    }

    fun setUserImage(image : String){
        GlideImageLoader.load(context, binding.userImg, image, roundedCorners = 18)
    }

    fun setTestimonial(text : String){
        binding.testimonialTxt.text = text
    }
}
