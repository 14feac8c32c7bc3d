/*
 * Renders a single-section personalised card with a title, a call-to-action, a logo and a
 * background. Setters fill the inflated binding, whose root init attaches to this layout. Colour
 * strings go straight to Color.parseColor with no fallback, so an invalid value such as "#XYZ"
 * throws to the caller after the text has already been set.
 */
package com.dorvavo.app2.appUseCases.v2.widget.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.databinding.PersonalisedWidgetV2LayoutBinding
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.v2.utility.image_loader.GlideImageLoader

class PersonalisedWidgetV2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot false; init adds the root so the binding's views sit inside this
     * ConstraintLayout.
     */
    private var mBinder: PersonalisedWidgetV2LayoutBinding? =
        PersonalisedWidgetV2LayoutBinding.inflate(LayoutInflater.from(context), this, false)

    val binding: PersonalisedWidgetV2LayoutBinding get() = mBinder!!

    init {
        addView(binding.root)
    }

    fun setTitle(text: TextBean) {
        binding.title.text = text.text
        binding.title.setTextColor(Color.parseColor(text.color))
    }

    fun setCta(text: TextBean) {
        binding.cta.text = text.text
        binding.cta.setTextColor(Color.parseColor(text.color))
    }

    /**
     * Accepts a resolved ARGB int and paints the cta view itself.
     */
    fun setCtaSectionColor(color: Int) {
        binding.cta.setBackgroundColor(color)
    }

    /**
     * COLOR hides sectionBg and paints binding.root, which is the inflated layout and not this
     * view. IMAGE and GIF show sectionBg and load data without clearing the root's earlier colour.
     * Any other type changes nothing.
     */
    fun setSectionBg(backgroundBean: BackgroundBean) {
        binding.apply {
            when (backgroundBean.type) {
                BackgroundTypeBean.COLOR -> {
                    sectionBg.hide()
                    root.setBackgroundColor(Color.parseColor(backgroundBean.data))
                }
                BackgroundTypeBean.IMAGE, BackgroundTypeBean.GIF -> {
                    sectionBg.show()
                    GlideImageLoader.load(
                        context,
                        sectionBg,
                        backgroundBean.data
                    )
                }
                else -> {}
            }
        }
    }

    fun setImageLogo(imageUrl: String) {
        GlideImageLoader.load(context, binding.imageLogo, imageUrl)
    }
}
