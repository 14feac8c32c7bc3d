/*
 * Builds a vertical item that shows an image above a title, with a shimmer placeholder it can swap
 * in for the content. Construction inflates the layout binding, adds its root as a child, then
 * reads optional XML attributes for the image and title, hiding each view that has no value.
 * Callers then fill the item through the setters, switch between shimmer and content, and attach a
 * click callback to the content root. A nested span swaps the typeface of styled text and fakes
 * any bold or italic style the new face lacks.
 */
package com.dorvavo.app2.appUseCases.v2.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.v2.beans.AssetBean
import com.dorvavo.app2.appUseCases.v2.beans.AssetTypeBean
import com.dorvavo.app2.databinding.WidgetImageTextVerticalRoundItemBinding
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.v2.utility.image_loader.GlideImageLoader

class TextWithImageVerticalRoundWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle){

    /**
     * mBinder is set in init before anything else runs, so the !! in binding holds once the widget
     * is constructed.
     */
    private var mBinder: WidgetImageTextVerticalRoundItemBinding? = null
    private val binding: WidgetImageTextVerticalRoundItemBinding get() = mBinder!!

    init {
        // Passing false creates layout params from this parent without attaching, so the addView
        // below attaches the root exactly once.
        mBinder = WidgetImageTextVerticalRoundItemBinding.inflate(LayoutInflater.from(context),this,false)
        addView(binding.root)

        attrs?.let {
            // The TypedArray is recycled in finally, so it is released even if applying an
            // attribute throws.
            context.obtainStyledAttributes(it,R.styleable.ImageTextVerticalRoundWidget,0,0).apply {
                try {
                    applyAttributes(this)
                }finally {
                    recycle()
                }
            }
        }

    }


    /**
     * A null title hides the text view, while any non-null value, even an empty one, shows it.
     */
    fun setTitle(value:String?){
        value?.let {
            binding.txtImageTextVerticalRoundItem.show()
            binding.txtImageTextVerticalRoundItem.text = it
        } ?: binding.txtImageTextVerticalRoundItem.hide()
    }


    /**
     * This shows the title view even if setTitle hid it. Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse, such as "#GG0000".
     */
    fun setTitleTextColor(value: String?) {
        value?.let {
            binding.txtImageTextVerticalRoundItem.show()
            binding.txtImageTextVerticalRoundItem.setTextColor(Color.parseColor(it))
        }
    }

    /**
     * A null item leaves the image view unchanged. Other asset types still show the view and set
     * elevation, but they load nothing.
     */
    fun setImage(item: AssetBean?, elevation: Float = 0f){
        item?.let {
            binding.icImageTextVerticalRoundItem.show()
            when(item.type){
                AssetTypeBean.IMAGE, AssetTypeBean.GIF -> GlideImageLoader.load(context, binding.icImageTextVerticalRoundItem,item.data)
                else -> println("unknown asset type")
            }
            binding.icImageTextVerticalRoundItem.elevation = elevation
        }
    }

    /**
     * The tag goes on the inflated root, not on this widget.
     */
    fun setWidgetTag(value: String){
        binding.root.tag = value
    }

    /**
     * Shimmer and content are toggled as a pair, and hideShimmer reverses both steps.
     */
    fun showShimmer(){
        if(binding != null){
            binding.shimmerView?.show()
        }

        if(binding != null){
            binding.imageTextVerticalRoundRoot.hide()
        }
    }

    fun hideShimmer(){
        if(binding != null){
            binding.shimmerView?.hide()
        }

        if(binding != null){
            binding.imageTextVerticalRoundRoot.show()
        }
    }

    /**
     * This replaces any earlier listener on the content root.
     */
    fun setItemClick(call:()->Unit){
        binding.imageTextVerticalRoundRoot.setOnClickListener {
            call.invoke()
        }
    }

    private fun applyAttributes(typedArray: TypedArray) {
        binding.apply {
            typedArray.getString(R.styleable.ImageTextVerticalRoundWidget_itvrwImage).let {
                // The literal "DEFAULT_STRING" is treated the same as a missing attribute, which
                // yields null, so both cases hide the view.
                val data = if(it != "DEFAULT_STRING") it else null
                data?.let {
                    // Attribute images are always loaded as the IMAGE type with the default
                    // elevation of 0.
                    setImage(AssetBean(AssetTypeBean.IMAGE,it))
                }?:run {
                    icImageTextVerticalRoundItem.hide()
                }
            }

            typedArray.getString(R.styleable.ImageTextVerticalRoundWidget_itvrwTitle).let {
                val data = if(it != "DEFAULT_STRING") it else null
                data?.let {
                    setTitle(it)
                }?:run {
                    txtImageTextVerticalRoundItem.hide()
                }
            }
        }
    }

    class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {
        override fun updateDrawState(textPaint: TextPaint) {
            applyCustomTypeFace(textPaint, newType)
        }
        override fun updateMeasureState(textPaint: TextPaint) {
            applyCustomTypeFace(textPaint, newType)
        }
        // Fakes bold/italic styles the old typeface had but the new one lacks.
        private fun applyCustomTypeFace(paint: TextPaint, tf: Typeface) {
            val oldStyle: Int
            val old = paint.typeface
            oldStyle = old?.style ?: 0
            // For example, an old style of BOLD_ITALIC (3) and a new face that is BOLD (1) give 3
            // and ~1 = 2, so only the italic skew is faked.
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }
    }

    companion object {
        @JvmStatic fun onWidgetClick(call: () -> Unit, view: android.view.View) = call()
    }
}
