/*
 * Shows one image loaded from a URL through GlideImageLoader, on a root whose background color can
 * be set.
 */
package com.dorvavo.app2.appUseCases.v2.widget.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvavo.app2.databinding.ImageWidgetLayoutBinding
import com.dorvavo.app2.helperPackages.v2.utility.image_loader.GlideImageLoader

class ImageWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private var mBinder: ImageWidgetLayoutBinding? = null
    val binding get() = mBinder!!

    init {
        mBinder = ImageWidgetLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setImage(imageUrl: String) {
        GlideImageLoader.load(context, binding.image, imageUrl, 0)
    }

    fun setRootBg(color: Int) {
        // This takes a resolved color int, not a resource id. Passing a resource id would paint an
        // unrelated color.
        binding.root.setBackgroundColor(color)
    }
}
