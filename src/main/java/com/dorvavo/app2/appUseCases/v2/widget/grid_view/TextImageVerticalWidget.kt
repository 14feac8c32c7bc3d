/*
 * A LinearLayout grid cell that inflates a card with icon, title, subtitle, background and a
 * shimmer placeholder, then fills it from a TextImageGridItemBean. XML attributes are read once at
 * construction. After that, setData either shows the shimmer or binds the tag, text, background,
 * image and a click that forwards the bean's deeplink. The shimmer and the content swap visibility
 * through showShimmer and hideShimmer. A nested span applies a given Typeface and fakes any bold
 * or italic style that typeface lacks.
 */
package com.dorvavo.app2.appUseCases.v2.widget.grid_view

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
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.DynamicViewTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.beans.SubWidgetTypeBean
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean
import com.dorvavo.app2.databinding.WidgetGridItemBinding
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.utils.UiUtils
import com.dorvavo.app2.helperPackages.v2.utility.image_loader.GlideImageLoader

class TextImageVerticalWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)  {

    private var mBinder: WidgetGridItemBinding? = null
    /**
     * Throws if mBinder is null; init assigns it before any other member touches it.
     */
    private val binding get() = mBinder!!
    val widgetBinding get() = binding

    init {
        // Inflated with attachToRoot false and added explicitly on the next line, so the layout
        // root becomes a child of this LinearLayout.
        mBinder = WidgetGridItemBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.GridItemWidget, 0, 0)
            typedArray.apply {
                // The finally block recycles the TypedArray even if applying attributes throws.
                try {
                    applyAttributes(this)
                } finally {
                    recycle()
                }
            }
        }
    }

    private fun applyAttributes(typedArray: TypedArray) {
        typedArray.apply {
            // The image attribute is only checked for presence (99 marks "not set"); without it the icon is hidden
            getResourceId(R.styleable.GridItemWidget_giwImage, 99).takeIf { it != 99 } ?: run {
                binding.ivIcon.hide()
            }

            // A missing title (getString returns null) or the literal "DEFAULT_STRING" both end in
            // the run branch and hide the title.
            getString(R.styleable.GridItemWidget_giwTitle).takeIf { it != "DEFAULT_STRING" }?.let {
                setTitle(it)
            } ?: run {
                binding.title.hide()
            }
        }
    }
    private fun setWidgetTag(widgetTag : String){
        binding.root.tag= widgetTag
    }
    fun hideShimmer(){
        binding.shimmerView.hide()
        binding.rootView.show()
    }
    fun setBackground(backgroundBean: BackgroundBean ?){
        // Hiding first means the COLOR, NONE and null cases don't leave an image from an earlier
        // bind visible.
        binding.ivBackground.hide()

        backgroundBean?.let{
            when (it.type) {
                // Color.parseColor throws IllegalArgumentException when data is not a parseable
                // colour string.
                BackgroundTypeBean.COLOR -> binding.cardView.setCardBackgroundColor(
                    Color.parseColor(backgroundBean.data))
                BackgroundTypeBean.IMAGE -> {
                    binding.ivBackground?.show()
                    GlideImageLoader.load(context, binding.ivBackground, backgroundBean.data)
                }
                BackgroundTypeBean.GIF -> {
                    binding.ivBackground?.show()
                    GlideImageLoader.load(context, binding.ivBackground, backgroundBean.data)
                }
                BackgroundTypeBean.NONE -> System.out.println("unknown background type")
            }
        }
    }

    fun setData(data : BaseSubWidgetBean.TextImageGridItemBean, onViewClick: (OnClickActionBean) -> Unit){
        // For a shimmer item nothing else is bound, so earlier text, image and click listener stay
        // as they were.
        if(data.dynamicView == DynamicViewTypeBean.SHIMMER){
            showShimmer()
        }else {
            hideShimmer()
            setWidgetTag(data.widgetType.name)
            setTitle(data.label?.text)
            setBackground(data?.background)
            setSubTitle(data.subLabel?.text)
            setImage(data?.asset)
            // setClickDelayListener is a UiUtils extension, brought into scope by with; clicks on
            // items without a deeplink do nothing.
            with(UiUtils) {
                widgetBinding.root.setClickDelayListener {
                    data.deeplink?.let { d -> onViewClick.invoke(d) }
                }
            }
            // INVISIBLE, unlike hide, keeps the cell's space in the grid.
            if(data.widgetType == SubWidgetTypeBean.EMPTY_VIEW){
                visibility = INVISIBLE
            }
        }
    }
    /**
     * Because elevation defaults to 0, each call resets it; a null asset leaves the icon and
     * elevation untouched.
     */
    fun setImage(assetBean: AssetBean?,elevation: Float = 0f){
        assetBean?.let {
            binding.ivIcon.show()
            when (it.type) {
                AssetTypeBean.IMAGE -> {
                    GlideImageLoader.load(context, binding.ivIcon, assetBean.data)
                }
                AssetTypeBean.GIF -> {
                    GlideImageLoader.load(context, binding.ivIcon, assetBean.data)
                }
                else -> System.out.println("unknown asset type")
            }
            binding.ivIcon.elevation = elevation
        }
    }
    fun setSubTitle(subTitle : String?){
        // Empty text also hides the subtitle, whereas setTitle shows an empty string as a visible
        // blank title.
        if(!subTitle.isNullOrEmpty()) {
            binding.subTitle.show()
            binding.subTitle.text = subTitle
        }
        else binding.subTitle.hide()
    }

    fun setTitle(title : String?){
        title?.let {
            binding.title.show()
            binding.title.text = title
        } ?: run {
            binding.title.hide()
        }
    }

    fun showShimmer() {
        binding.shimmerView.show()
        binding.rootView.hide()
    }

    class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {

        override fun updateDrawState(ds: TextPaint) {
            applyCustomTypeFace(ds, newType)
        }

        override fun updateMeasureState(paint: TextPaint) {
            applyCustomTypeFace(paint, newType)
        }

        private fun applyCustomTypeFace(paint: TextPaint, tf: Typeface) {
            // A paint with no typeface counts as style 0 (normal), so nothing is faked.
            val oldStyle = paint.typeface?.style ?: 0
            // The result is the styles the paint wants that tf doesn't provide. For example, paint
            // bold-italic (3) with an italic tf (2) gives 3 and not 2 = 1, which fakes bold only.
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                // A negative skew slants glyphs to the right, imitating italic.
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }
    }

}
