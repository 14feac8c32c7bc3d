/*
 * Shows a staff-view adoption card built from beans: a header, a subtitle, an icon, a tinted
 * background and a CTA label, with the whole card acting as one click target. Each setter works on
 * the binding inflated in init. A null or unusable bean either hides the matching view or leaves
 * it as it was.
 */
package com.dorvavo.app2.appUseCases.v2.widget.views

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.v2.beans.AssetBean
import com.dorvavo.app2.appUseCases.v2.beans.AssetTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.CtaBean
import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.databinding.LayoutSaffViewAdoptionBinding
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.v2.utility.image_loader.GlideImageLoader

class StaffViewAdoptionWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var mBinder: LayoutSaffViewAdoptionBinding? = null

    val binding: LayoutSaffViewAdoptionBinding get() =  mBinder!!

    init {
        mBinder = LayoutSaffViewAdoptionBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        binding
    }


    fun hideStaffWidget(){
        binding.root.hide()
    }

    fun showStaffWidget(){
        binding.root.show()
    }


    /**
     * The listener sits on the root, so a tap anywhere on the card, not only on confirmCta, runs
     * onClick through onCtaClick.
     */
    fun handleCtaClick(onClick: () -> Unit) {
        binding.root.setOnClickListener { onCtaClick(onClick, it) }
    }


    fun setCtaData(bean: CtaBean?){

        // A null bean or empty text hides the CTA. Otherwise the text is set, and textColor is
        // applied only when it is present, so the layout's color stays in place without it.
        if(!bean?.text.isNullOrEmpty()){

            bean?.apply {
                this.let {
                    binding.confirmCta.background

                    if (!this.textColor.isNullOrEmpty()) {
                        binding.confirmCta.setTextColor(Color.parseColor(bean.textColor))
                    }

                    binding.confirmCta.text = bean.text
                }
            }

        } else {
            binding.confirmCta.hide()
        }
    }


    fun setHeaderText(bean: TextBean?){

        // A null bean leaves the title as the layout or an earlier call set it. Font padding is
        // removed so the text sits close to its bounds.
        bean?.let {

            binding.staffTittleText.apply {
                this.includeFontPadding = false
                this.setTextColor(Color.parseColor(bean.color))
                this.text = bean.text
            }

        }

    }


    fun setSubTitle(bean: TextBean?){

        bean?.let {

            binding.staffDescriptionSubText.apply {
                this.includeFontPadding = false
                this.setTextColor(Color.parseColor(bean.color))
                this.text = bean.text
            }

        }

    }

    fun setIcon(bean: AssetBean?) {

        // Only IMAGE and GIF assets are loaded, with data used as the URL. Any other type, or a
        // null bean, hides the placeholder.
        if( bean !=null){
            when(bean.type){
                AssetTypeBean.IMAGE,
                AssetTypeBean.GIF -> {
                    binding.saffImagePlaceHolder.let {
                        GlideImageLoader.load(context, it, bean.data)
                    }
                }
                else -> {
                    binding.saffImagePlaceHolder.hide()
                }
            }
        } else {
            binding.saffImagePlaceHolder.hide()
        }

    }


    fun setWidgetBackground(bean: BackgroundBean?){

        if(bean!=null){
            when(bean.type){
                // Tints the background_16 drawable with SRC_IN, which keeps its shape and gives
                // every opaque pixel the parsed color; for example, data "#FF0000" gives a red
                // card with the same outline.
                BackgroundTypeBean.COLOR -> {
                    val drawable = ContextCompat.getDrawable(context, R.drawable.background_16)
                    val colorCode = bean.data
                    drawable?.setColorFilter(Color.parseColor(colorCode), PorterDuff.Mode.SRC_IN)
                    binding.staffParent.background = drawable
                }

                // NONE and GIF only print a message, and IMAGE falls into the empty branch. For
                // these types, and for a null bean, the existing background stays.
                BackgroundTypeBean.NONE ->  System.out.println("unknown background type")
                BackgroundTypeBean.GIF -> System.out.print("can't set GIF for background")

                else -> {}
            }

        }

    }

    companion object {
        /**
         * Ignores the clicked view and just invokes the supplied lambda.
         */
        @JvmStatic fun onCtaClick(onClick: () -> Unit, view: android.view.View) = onClick()
    }
}
