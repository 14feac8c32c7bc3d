/*
 * Builds a compound view that inflates its layout binding into this ConstraintLayout and fills the
 * badge, cashback, coupon, header and section parts from TextBean and ActionItem values.
 * ActionItem types are matched case-sensitively: "IMAGE" goes to GlideImageLoader.load, "gif" to
 * loadGif, and, for backgrounds only, "COLOUR" is parsed as a color. Each setter catches any
 * Exception and passes it to logOnFirebase, so bad data leaves the view partly updated instead of
 * crashing. Taps on the header and the two sections are sent to a single listener, and taps are
 * ignored until one is set.
 */
package com.dorvavo.app2.appUseCases.v2.widget.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.appUseCases.v2.widgets.ActionItem
import com.dorvavo.app2.databinding.LoyaltyViewLayoutBinding
import com.dorvavo.app2.helperPackages.utils.UiUtils
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.app2.helperPackages.v2.utility.image_loader.GlideImageLoader

import kotlin.jvm.JvmOverloads

class LoyaltyWidget @JvmOverloads constructor(context:Context, attributeSet: AttributeSet? = null, defStyle: Int = 0):
    ConstraintLayout(context, attributeSet, defStyle){

    private var mBinder: LoyaltyViewLayoutBinding? = null
    /**
     * The getter's !! holds once the first line of init has run. Code that runs before that point
     * would throw here.
     */
    val binding: LoyaltyViewLayoutBinding
        get() = mBinder!!
    private var listener: LoyaltyViewClickListener? = null

    init {
        // The binding is inflated with attachToParent false and then added by addView, so its root
        // becomes this widget's only child.
        mBinder = LoyaltyViewLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        // Only XML inflation passes an AttributeSet. A widget built in code skips attribute
        // reading entirely.
        attributeSet?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.LoyaltyWidget, 0, 0)
            try {
                applyAttributes(a)
            } finally {
                // In finally, so the TypedArray is recycled even if applyAttributes throws.
                a.recycle()
            }
        }
        // Must run after the binding exists, because it registers listeners on views from the
        // binding.
        setActions()
    }

    // Reads the custom attributes; their values are not applied to the views.
    private fun applyAttributes(a: TypedArray) {

        if (a.getString(R.styleable.LoyaltyWidget_lwBadgeImage) != "DEFAULT_STRING") {
        }

        if (a.getString(R.styleable.LoyaltyWidget_lwBadgeText) != "DEFAULT_STRING") {
        }

        if (a.getString(R.styleable.LoyaltyWidget_lwCashbackAmount) != "DEFAULT_STRING") {
        }

        if (a.getString(R.styleable.LoyaltyWidget_lwCouponCount) != "DEFAULT_STRING") {
        }
    }

    private fun setActions() {
        with(UiUtils) {
            // The listener field is read when the tap happens, not here. A listener set after
            // construction therefore still receives taps, and taps while it is null do nothing.
            binding.headerLayout.setClickDelayListener {
                listener?.let { mListener->
                    mListener.onHeaderClicked()
                }
            }

            binding.primarySection.setClickDelayListener {
                listener?.let { mListener->
                    mListener.onPrimarySectionClicked()
                }
            }

            binding.secondarySection.setClickDelayListener {
                listener?.let { mListener->
                    mListener.onSecondarySectionClicked()
                }
            }
        }
    }

    /**
     * Replaces any earlier listener, so only one receives callbacks.
     */
    fun setClickListener(listener: LoyaltyViewClickListener) {
        this.listener = listener
    }

    interface LoyaltyViewClickListener {
        fun onHeaderClicked()
        fun onPrimarySectionClicked()
        fun onSecondarySectionClicked()
    }

    fun setLoyaltyBadgeImage(item: ActionItem?) {
        if (item == null)
            return
        try {
            // Types other than "IMAGE" and "gif" fall through, leaving the badge image unchanged.
            when (item.type) {
                "IMAGE" -> GlideImageLoader.load(context, binding.loyaltyBadgeImg, item.value)
                "gif" -> GlideImageLoader.loadGif(context, binding.loyaltyBadgeImg, item.value)
            }
        } catch (e: java.lang.Exception) {
            logOnFirebase(e)
        }
    }

    fun setLoyaltyBadgeText(bean: TextBean?) {
        try {
            // The text is set before the color is parsed. A bad or missing color therefore keeps
            // the new text with the previous color, and the exception is logged.
            binding.loyaltyBadgeTxt.let { textView ->
                textView.text = bean?.text
                textView.setTextColor(Color.parseColor(bean?.color))
            }

        } catch (e: java.lang.Exception) {
            logOnFirebase(e)
        }
    }

    fun setLoyaltyCashbackAmount(bean: TextBean?) {
        try {
            binding.cashbackAmount.let { textView ->
                textView.text = bean?.text
                textView.setTextColor(Color.parseColor(bean?.color))
            }
        } catch (e: java.lang.Exception) {
            logOnFirebase(e)
        }
    }

    fun setLoyaltyCouponCount(bean: TextBean?) {
        try {
            binding.couponCount.let { textView ->
                textView.text = bean?.text
                textView.setTextColor(Color.parseColor(bean?.color))
            }
        } catch (e: java.lang.Exception) {
            logOnFirebase(e)
        }
    }

    /**
     * An inner try guards only the color, while the outer try covers the text and the asset load.
     */
    fun setLoyaltyCouponTitleNdAsset(title: TextBean?, asset: ActionItem?) {
        try {
            binding.couponTxt.let { textView ->
                textView.text = title?.text
                // If this color fails to parse, only the color is skipped; the asset load below still runs.
                try { textView.setTextColor(Color.parseColor(title?.color)) } catch (e: java.lang.Exception) { logOnFirebase(e) }
            }

            // A null asset or an unmatched type leaves couponImg as it was.
            asset?.let { item ->
                when (item.type) {
                    "IMAGE" -> GlideImageLoader.load(context, binding.couponImg, item.value)
                    "gif" -> GlideImageLoader.loadGif(context, binding.couponImg, item.value)
                }
            }
        } catch (e: java.lang.Exception) {
            logOnFirebase(e)
        }
    }

    /**
     * Works like setLoyaltyCouponTitleNdAsset, but targets cashbackTxt and cashbackImg.
     */
    fun setLoyaltyCashbackTitleNdAsset(title: TextBean?, asset: ActionItem?) {
        try {
            binding.cashbackTxt.let { textView ->
                textView.text = title?.text
                try { textView.setTextColor(Color.parseColor(title?.color)) } catch (e: java.lang.Exception) { logOnFirebase(e) }
            }

            asset?.let { item ->
                when (item.type) {
                    "IMAGE" -> GlideImageLoader.load(context, binding.cashbackImg, item.value)
                    "gif" -> GlideImageLoader.loadGif(context, binding.cashbackImg, item.value)
                }
            }

        } catch (e: java.lang.Exception) {
            logOnFirebase(e)
        }
    }

    fun setLoyaltyHeaderBg(item: ActionItem?) {
        if (item == null)
            return
        try {
            // "COLOUR" paints headerLayout itself, while images go to headerBgImage. For example,
            // "#FF0000" gives an opaque red header background.
            when (item.type) {
                "IMAGE" -> GlideImageLoader.load(context, binding.headerBgImage, item.value)
                "COLOUR" -> binding.headerLayout.setBackgroundColor(Color.parseColor(item.value))
                "gif" -> GlideImageLoader.loadGif(context, binding.headerBgImage, item.value)
            }
        } catch (e: java.lang.Exception) {
            logOnFirebase(e)
        }
    }

    fun setLoyaltySectionBg(item: ActionItem?) {
        if (item == null)
            return
        try {
            // "COLOUR" paints the whole root, while images go to sectionBgImage inside it.
            when (item.type) {
                "IMAGE" -> GlideImageLoader.load(context, binding.sectionBgImage, item.value)
                "COLOUR" -> binding.root.setBackgroundColor(Color.parseColor(item.value))
                "gif" -> GlideImageLoader.loadGif(context, binding.sectionBgImage, item.value)
            }
        } catch (e: java.lang.Exception) {
            logOnFirebase(e)
        }
    }

    fun setLoyaltyBadgeCta(item: ActionItem?) {
        if (item == null)
            return
        try {
            // Ignores item.type and always loads item.value as a static image.
            GlideImageLoader.load(context,binding.ctaImg,item.value)
        } catch (e: java.lang.Exception) {
            logOnFirebase(e)
        }
    }

}
