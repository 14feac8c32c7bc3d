/*
 * Shows a merchant name, reward badge, reward title and two background layers, with a shimmer
 * placeholder that swaps with actualView. Colors arrive as strings for Color.parseColor, and
 * images arrive as URLs for GlideImageLoader. showShimmer applies the root background before
 * showing the placeholder, so the placeholder sits on the final backdrop. Any exception from that
 * step is logged through logOnFirebase rather than thrown. hideShimmer then reveals the filled
 * content.
 */
package com.dorvavo.app2.appUseCases.v2.widget.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundTypeBean
import com.dorvavo.app2.databinding.HorizontalSplitWidgetLayoutBinding
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.app2.helperPackages.v2.utility.image_loader.GlideImageLoader

class HorizontalSplitWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var mBinder: HorizontalSplitWidgetLayoutBinding? = null
    val binding get() = mBinder!!

    init {
        mBinder = HorizontalSplitWidgetLayoutBinding.inflate(
            LayoutInflater.from(context), this, false
        )
        addView(binding.root)
    }

    fun hideShimmer() {
        binding.shimmerView.hide()
        binding.actualView.show()
    }

    fun setMerchantName(text: String) {
        binding.merchantName.text = text
    }

    fun setMerchantNameColor(color: String) {
        binding.merchantName.setTextColor(Color.parseColor(color))
    }

    fun setRewardBadge(imageUrl: String) {
        GlideImageLoader.load(context, binding.rewardImage, imageUrl)
    }

    fun setRewardBgColor(background: BackgroundBean) {
        // gradientBg is just the same bean; let returns it unchanged.
        val gradientBg = background.let { bean ->
            bean
        }

        val rewardBgImageView = binding.rewardBgImage
        // The image layer is hidden first, and only IMAGE shows it again. For example, calling
        // with IMAGE and then COLOR hides the image and leaves the container color visible.
        rewardBgImageView.hide()

        // A type other than COLOR or IMAGE leaves the image hidden and the container color as it
        // was.
        gradientBg?.let {
            when (it.type) {
                BackgroundTypeBean.COLOR -> {
                    binding.rewardContainer.setBackgroundColor(Color.parseColor(gradientBg.data))
                }
                BackgroundTypeBean.IMAGE -> {
                    rewardBgImageView.show()
                    GlideImageLoader.load(context, binding.rewardBgImage, gradientBg.data)
                }
                else -> {
                    println("unknown background type")
                }
            }
        }
    }

    fun setRewardTitle(text: String) {
        binding.rewardTitle.text = text
    }

    fun setRewardTitleColor(color: String) {
        binding.rewardTitle.setTextColor(Color.parseColor(color))
    }


    fun setRootBackground(background: BackgroundBean) {
        val sectionBgImageView = binding.sectionBgImage
        // This uses the same hide-first rule as the reward background: only IMAGE makes
        // sectionBgImage visible again.
        sectionBgImageView.hide()

        background?.let {
            when (it.type) {
                BackgroundTypeBean.COLOR -> {
                    // The color is set on the root, beneath sectionBgImage, which stays hidden for
                    // COLOR.
                    binding.root.setBackgroundColor(Color.parseColor(it.data))
                }
                BackgroundTypeBean.IMAGE -> {
                    sectionBgImageView.show()
                    GlideImageLoader.load(context, binding.sectionBgImage, it.data)
                }
                else -> {
                    println("unknown background type")
                }
            }
        }
    }

    fun showShimmer(background: BackgroundBean?) {
        // Set bg color
        try {
            background?.let {
                setRootBackground(it)
            }
        } catch (ex: Exception) {
            logOnFirebase(ex)
        }

        // The placeholder is shown even if the background failed, and actualView stays hidden
        // until hideShimmer is called.
        binding.shimmerView.show()
        binding.actualView.hide()
    }
}
