/*
 * A compound view that inflates a profile information layout into itself and fills a header, body
 * text, call-to-action button, icon and background from bean objects. Each setter works on its own
 * child view. A null or empty input hides the body, button or icon, but leaves the header and
 * background unchanged. showShimmer and hideShimmer toggle the same two children in opposite
 * directions, switching between a loading placeholder and the content root.
 */
package com.dorvavo.app2.appUseCases.v2.widget.views

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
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
import com.dorvavo.app2.databinding.ViewProfileInformationBinding
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.v2.utility.image_loader.GlideImageLoader

class InformationWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var mBinder: ViewProfileInformationBinding? = null
    /**
     * init assigns mBinder before anything reads it, so the !! only throws if binding is read
     * before that assignment.
     */
    val binding: ViewProfileInformationBinding get() = mBinder!!

    init {
        // Passing this as the parent with attachToParent false lets the root's layout params
        // resolve against this ConstraintLayout. The next line then attaches the root explicitly.
        mBinder = ViewProfileInformationBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }


    fun showShimmer() {
        binding.shimmerView.show()
        binding.rootView.hide()
    }

    fun hideShimmer() {
        binding.shimmerView.hide()
        binding.rootView.show()
    }

    fun setBodyText(data: TextBean?) {
        // The check on data?.text covers a null bean, null text and "" alike. For example, a
        // TextBean with text "" hides subText.
        if (data?.text.isNullOrEmpty()) {
            binding.subText.hide()
        } else {
            // The let gives a non-null data for the calls below, because the check above only
            // narrows data?.text and not data itself.
            data?.let {
                binding.subText.show()
                // color must be a string that Color.parseColor accepts, such as "#RRGGBB", or
                // parseColor throws IllegalArgumentException.
                binding.subText.setTextColor(Color.parseColor(data.color))
                binding.subText.text = data.text
            }
        }
    }

    fun setWidgetBackground(backgroundBean: BackgroundBean?) {
        backgroundBean?.let {
            // For NONE, rootIV keeps whatever background it already had; only a log line is
            // printed.
            when (it.type) {
                BackgroundTypeBean.COLOR -> {
                    // Tint the rounded background shape with the configured colour
                    val drawable = ContextCompat.getDrawable(context, R.drawable.background_16)
                    // SRC_IN keeps the drawable's own alpha, which is its rounded shape, and
                    // replaces its pixels with the parsed colour.
                    drawable?.setColorFilter(Color.parseColor(it.data), PorterDuff.Mode.SRC_IN)
                    binding.rootIV.background = drawable
                }
                BackgroundTypeBean.IMAGE -> {
                    // IMAGE and GIF take the same loader call into rootIV.
                    GlideImageLoader.load(context, binding.rootIV, it.data)
                }
                BackgroundTypeBean.GIF -> {
                    GlideImageLoader.load(context, binding.rootIV, it.data)
                }
                BackgroundTypeBean.NONE -> {
                    println("unknown background type")
                }
            }
        }
    }

    fun setCtaData(data: CtaBean?) {
        if (data?.text.isNullOrEmpty()) {
            binding.buttonText.hide()
        } else {
            data?.let {
                binding.buttonText.show()
                (binding.buttonText.background as? GradientDrawable)?.setColor(Color.parseColor(data.bgColor))

                // textColor is optional; when it is null or empty, the button keeps its current
                // text colour.
                if (!data.textColor.isNullOrEmpty()) {
                    binding.buttonText.setTextColor(Color.parseColor(data.textColor))
                }
                binding.buttonText.text = data.text
            }
        }
    }

    fun setIcon(data: AssetBean?) {
        // The icon shows only for GIF or IMAGE assets. A null bean or any other type hides it.
        if (data == null
            || (data.type != AssetTypeBean.GIF
                    && data.type != AssetTypeBean.IMAGE)
        ) {
            binding.iconIV.hide()
        } else {
            binding.iconIV.show()
            GlideImageLoader.load(context, binding.iconIV, data.data)
        }

    }

    fun setHeaderText(textBean: TextBean?) {
        // A null bean leaves the header's current text and colour as they are instead of hiding
        // it.
        textBean?.let {
            binding.headerText.setTextColor(Color.parseColor(textBean.color))
            binding.headerText.text = textBean.text
        }

    }
}
