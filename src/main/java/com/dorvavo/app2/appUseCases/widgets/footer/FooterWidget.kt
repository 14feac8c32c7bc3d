/*
 * A LinearLayout that inflates the banner layout into itself. It offers setters for the banner
 * image, root visibility and root margins. The binding is made once in init, so every member can
 * read it after construction.
 */
package com.dorvavo.app2.appUseCases.widgets.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dorvavo.app2.databinding.WidgetBannerBinding
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.v2.utility.image_loader.GlideImageLoader

class FooterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var mBinder: WidgetBannerBinding? = null
    /**
     * Throws only if read before init assigns mBinder.
     */
    private val binding get() = mBinder!!

    init {
        val inflater = LayoutInflater.from(context)
        // Inflating with this as the parent but not attaching gives the root LinearLayout params.
        // The margin cast in setRootMargins needs those params.
        mBinder = WidgetBannerBinding.inflate(inflater, this, false)
        addView(binding.root)
    }

    fun setBanner(url: String) {
        // Makes the whole widget visible before the image loads.
        this.show()
        GlideImageLoader.load(context, binding.banner, url)
    }

    fun setBannerVisibility(isVisible: Boolean) {
        if (isVisible) binding.root.show() else binding.root.hide()
    }

    fun setRootMargins(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
        (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Called with no arguments, this sets all four margins to zero.
            setMargins(left, top, right, bottom)
            // Reassigning the params makes the view lay out again with the new margins.
            binding.root.layoutParams = this
        }
    }

    fun getWidgetBinding(): WidgetBannerBinding = binding
}
