/*
 * Custom ConstraintLayout that inflates a text widget layout and lets callers set its title and a
 * background taken from a BackgroundBean. The binding is built once in init and used by both
 * setters.
 */
package com.dorvavo.app2.appUseCases.v2.widget.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundTypeBean
import com.dorvavo.app2.databinding.TextWidgetLayoutBinding
import com.dorvavo.app2.helperPackages.v2.utility.image_loader.GlideImageLoader

class TextWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var mBinder: TextWidgetLayoutBinding
    val binding : TextWidgetLayoutBinding get() = mBinder

    init {
        mBinder = TextWidgetLayoutBinding.inflate(LayoutInflater.from(context),this,false)
        addView(binding.root)
    }

    /**
     * IMAGE and GIF take the same Glide path into sectionBgImage. COLOR paints the inflated root
     * with setBackgroundColor, and Color.parseColor throws IllegalArgumentException on a malformed
     * string. NONE only logs and changes nothing.
     */
    fun setBackground(bg : BackgroundBean){
        when(bg.type) {
            BackgroundTypeBean.IMAGE -> {
                GlideImageLoader.load(context, binding.sectionBgImage, bg.data)
            }
            BackgroundTypeBean.COLOR -> {
                binding.root.setBackgroundColor(Color.parseColor(bg.data))
            }
            BackgroundTypeBean.GIF -> {
                GlideImageLoader.load(context, binding.sectionBgImage, bg.data)
            }
            BackgroundTypeBean.NONE -> {
                println("unknown background type")
            }
        }
    }

    fun setText(text : String){
        binding.title.text = text
    }
}
