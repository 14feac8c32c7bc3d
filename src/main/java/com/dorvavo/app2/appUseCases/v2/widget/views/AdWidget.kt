/*
 * A ConstraintLayout that renders an ad card from ViewAdsBinding. It shows a root color, a widget
 * background drawn either as a tinted drawable or as a loaded image, an icon, and a caption. An
 * optional call-to-action in the caption becomes a colored, non-underlined clickable span. Each
 * part is set through its own setter after construction, and colors arrive as strings that
 * Color.parseColor must accept, or it throws IllegalArgumentException.
 */
package com.dorvavo.app2.appUseCases.v2.widget.views

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.CtaBean
import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.databinding.ViewAdsBinding
import com.dorvavo.app2.helperPackages.v2.utility.image_loader.GlideImageLoader

class AdWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var mBinder: ViewAdsBinding
    val binding: ViewAdsBinding
        get() {
            return mBinder
        }
    init {
        // Inflated without attaching and then added explicitly, which makes the layout root a
        // child of this view; mBinder is assigned here, so the binding getter never reads an
        // uninitialized lateinit.
        mBinder = ViewAdsBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun showShimmer() {
        TODO()
    }

    fun hideShimmer() {
        TODO()
    }

    fun setRootBackground(bean: BackgroundBean?) {
        bean?.let {
            when(it.type) {
                BackgroundTypeBean.COLOR -> binding.root.setBackgroundColor(Color.parseColor(it.data))
                BackgroundTypeBean.NONE -> println("unknown background type")
                else -> {
                }
            }
        }
    }

    fun setWidgetBackground(bean: BackgroundBean?) {
        bean?.let {
            when(it.type) {
                BackgroundTypeBean.COLOR -> {
                    // SRC_IN keeps the ad_background drawable's shape and alpha but replaces its
                    // color with the parsed one. IMAGE and GIF both load through GlideImageLoader,
                    // using data as the source.
                    binding.rootIV.background = ContextCompat.getDrawable(context, R.drawable.ad_background)!!.apply {
                        setColorFilter(Color.parseColor(it.data), PorterDuff.Mode.SRC_IN)
                    }
                }
                BackgroundTypeBean.IMAGE -> {
                    GlideImageLoader.load(context, binding.rootIV, it.data)
                }
                BackgroundTypeBean.GIF -> {
                    GlideImageLoader.load(context, binding.rootIV, it.data)
                }
                BackgroundTypeBean.NONE -> println("unknown background type")
                else -> {
                }
            }
        }
    }

    fun setIcon(url: String) {
        GlideImageLoader.load(context, binding.iconIV, url)
    }

    /**
     * A null textBean leaves the caption untouched. The plain concatenation shows first. When a
     * cta is present, setStyledClickableTextView replaces it with a spaced, styled version, unless
     * the cta text is null or blank, in which case the concatenation stays.
     */
    fun setCaption(textBean: TextBean?, cta: CtaBean?) {
        textBean?.let {
            binding.textView.setTextColor(Color.parseColor(textBean.color))
            binding.textView.text = textBean.text + (cta?.text ?: "")
            cta?.let {
                setStyledClickableTextView(binding.textView, textBean.text, cta)
            }
        }
    }

    private fun setStyledClickableTextView(textView: TextView, parentText: String, cta: CtaBean) {
        cta.text?.let {
            if (it.isBlank())
                return
            // Example: parentText "Save" and cta "Now" give "Save Now" (length 8). All three spans
            // cover indices 5 to 8, which is only "Now", and skip the joining space.
            val stringSpan = SpannableString("$parentText $it")
            stringSpan.setSpan(StyleSpan(Typeface.NORMAL), parentText.length + 1, stringSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            stringSpan.setSpan(ForegroundColorSpan(Color.parseColor(cta.textColor)), parentText.length + 1, stringSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            stringSpan.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    // A tap on the span is forwarded to the TextView's own click listener, so
                    // whatever listener is set on the TextView also handles cta taps.
                    binding.textView.callOnClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Removes the default link underline but keeps the rest of the span's link
                    // drawing.
                    ds.isUnderlineText = false
                }
            }, parentText.length + 1, stringSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = stringSpan;
            // LinkMovementMethod is needed for the ClickableSpan to receive touches at all.
            textView.movementMethod = LinkMovementMethod.getInstance();
        }
    }
}
