/*
 * A ConstraintLayout that shows one banner image from ViewBannerBinding, inflated straight into
 * itself and sized to fill its parent. The image comes either from a URL loaded through
 * GlideImageLoader or from a local resource id. showShimmer and hideShimmer switch which of the
 * two is shown, the shimmer placeholder or the content root.
 */
package com.dorvavo.app2.appUseCases.v2.widget.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorvavo.app2.databinding.ViewBannerBinding
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.v2.utility.image_loader.GlideImageLoader

class BannerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var mBinder: ViewBannerBinding
    val binding: ViewBannerBinding
        get() {
            return mBinder
        }

    init {
        val inflater = LayoutInflater.from(context)
        mBinder = ViewBannerBinding.inflate(inflater, this, true)
        // Set after inflation, so a parent that adds this view without passing its own params uses
        // MATCH_PARENT for both width and height.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
    }


    fun setImageUrl(imageUrl: String) {
        GlideImageLoader.load(context,
            binding.ivBanner,
            imageUrl
        )
    }

    fun setImageResource(id: Int) {
        binding.ivBanner.setImageResource(id)
    }

    fun showShimmer() {
        binding.shimmerView.show()
        binding.rootView.hide()
    }

    fun hideShimmer() {
        binding.shimmerView.hide()
        binding.rootView.show()
    }
}
