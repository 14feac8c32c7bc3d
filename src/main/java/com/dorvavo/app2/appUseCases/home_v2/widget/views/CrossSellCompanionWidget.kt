/*
 * Draws a cross-sell card inside a ConstraintLayout and fills it from either a companion bean or a
 * fantastic-four bean. Each fill path first asks handleShimmer whether the bean is a shimmer
 * placeholder. If it is, the shimmer view shows, the card root hides and nothing else is set.
 * Otherwise the shimmer hides and a chain of setters writes the background, title, body text,
 * images, CTA styling and a root click handler into the views held by the binding. The binding is
 * inflated once in init, and every setter relies on it being there. Color strings go through
 * Color.parseColor, which throws on text it cannot parse.
 */
package com.dorvavo.app2.appUseCases.home_v2.widget.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.v2.beans.AssetBean
import com.dorvavo.app2.appUseCases.v2.beans.AssetTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.DynamicViewTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.appUseCases.v2.widgets.CrossSellCompanionWidgetBean
import com.dorvavo.app2.appUseCases.v2.widgets.CrossSellFantasticFourWidgetBean
import com.dorvavo.app2.databinding.LayoutCrossSellCompanionWidgetBinding
import com.dorvavo.app2.helperPackages.extensions.dpToPx
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.utils.UiUtils
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.app2.helperPackages.v2.utility.image_loader.GlideImageLoader
import com.dorvavo.app2.helperPackages.vernacular.VernacularHelper
import com.dorvavo.widgets.utils.hide

class CrossSellCompanionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Set once in init and never cleared here; the binding getter throws if it is null.
     */
    private var binder: LayoutCrossSellCompanionWidgetBinding? = null

    private val binding: LayoutCrossSellCompanionWidgetBinding
        get() = binder!!

    enum class CardHeightType {
        WITH_CTA,
        WITHOUT_CTA
    }
    init {
        // Inflated with attachToRoot false and then added by hand, so the layout's root becomes a
        // child of this view.
        binder = LayoutCrossSellCompanionWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        // attrs may be null when the view is built from code; the typed array then carries no
        // values from XML.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.cross_sell_companion_widget, 0, 0)
        try{
            applyAttributes(typedArray)
        } finally {
            typedArray.recycle() // ALWAYS recycle the Arrays after [obtainStyledAttributes].
        }
    }

    private fun applyAttributes(array: TypedArray) {

    }

    /**
     * Shows the placeholder and hides the real card content; hideShimmer does the exact inverse.
     */
    fun showShimmer(){
        binding.shimmerView.show()
        binding.cscwRoot.hide()
    }

    fun hideShimmer(){
        binding.shimmerView.hide()
        binding.cscwRoot.show()
    }

    /**
     * Returns false only when the bean is one of the two widget types and its dynamicView is
     * SHIMMER, after showing the shimmer, and callers stop filling views on false. Any other
     * input, including an unrelated type, hides the shimmer and returns true.
     */
    private fun handleShimmer(data: Any?): Boolean {
        when (data) {
            is CrossSellCompanionWidgetBean -> {
                if (data.dynamicView == DynamicViewTypeBean.SHIMMER) {
                    showShimmer()
                    return false
                }
            }
            is CrossSellFantasticFourWidgetBean -> {
                if (data.dynamicView == DynamicViewTypeBean.SHIMMER) {
                    showShimmer()
                    return false
                }
            }
            else -> {}
        }
        hideShimmer()
        return true
    }
    /**
     * Fills the card from a companion bean. Absent nullable fields are skipped, so those views
     * keep whatever they showed before. Title color, icon and button text are passed through as
     * they are and handle null themselves.
     */
    fun setData(
        data: CrossSellCompanionWidgetBean,
        onViewClick: (action: OnClickActionBean) -> Unit,
    ) {

        if (!handleShimmer(data)) { return }

        data.background?.let { setBackground(it) }
        data.title?.text?.let { setTitle(it) }
        setTitleColor(data.title?.color)
        data.bodyText?.text?.let { setBodyText(it) }
        data.bodyText?.color?.let { setBodyTextColor(it) }
        setIcon(data.iconUrl)
        // The line image stays hidden for this variant and is shown for the fantastic-four
        // variant.
        setLineImg(false)
        data.assetImage?.let { setAssetImage(it) }
        setCtaButtonBackgroundColor("#0F18D8")
        setButtonText(data.buttonText)
        // The handler is installed even when buttonDeeplinkUrl is null, and a click then does
        // nothing.
        itemClick { data.buttonDeeplinkUrl?.let { onViewClick(it) } }
    }

    /**
     * Only GIF and IMAGE assets are loaded and shown; a null bean or any other type hides the icon
     * view.
     */
    fun setIcon(bean: AssetBean?){
        if(bean != null){
            when (bean.type) {
                AssetTypeBean.GIF, AssetTypeBean.IMAGE -> {
                    binding.icTxt.let {
                        it.show()
                        GlideImageLoader.load(context, it, bean.data)
                    }
                }
                else -> {
                    binding.icTxt.hide()
                }
            }
        }else{
            binding.icTxt.hide()
        }

    }

    /**
     * Accepts Any and casts it. On a failed cast the exception is logged and the method returns
     * before any view changes. Unlike setData, it hides the CTA, removes card elevation, shows the
     * line image, and leaves the icon and button text untouched.
     */
    fun setDataForFantasticFour(data: Any, onViewClick: (action: OnClickActionBean) -> Unit) {
        try {
            (data as CrossSellFantasticFourWidgetBean)
        } catch (e: Exception) {
            logOnFirebase(e)
            return
        }
        if (!handleShimmer(data)) { return }

        data.background?.let { setBackground(it) }
        data.title?.text?.let { setTitle(it) }
        setTitleColor(data.title?.color)
        data.bodyText?.text?.let { setBodyText(it) }
        hideButtonCta()
        data.bodyText?.color?.let { setBodyTextColor(it) }
        setNoCardElevation()
        setLineImg(true)
        setCtaButtonBackgroundColor("#0F18D8")
        data.assetImage?.let { setAssetImage(it) }
        itemClick { data.buttonDeeplinkUrl?.let { onViewClick(it) } }
    }
    private fun hideButtonCta(){
        binding.ctaContainer.hide()
    }
    private fun setCardHeightAccordingToVernac(type: CardHeightType){
        val lp = ViewGroup.LayoutParams.MATCH_PARENT
        when(VernacularHelper.getLanguage()){
            "en" ->{
                if(type == CardHeightType.WITH_CTA)
                    binding.cardView.layoutParams = LayoutParams(lp, 220.dpToPx())
                else
                    binding.cardView.layoutParams = LayoutParams(lp, 200.dpToPx())
            }
            "ml" ->{
                if(type == CardHeightType.WITH_CTA)
                    binding.cardView.layoutParams = LayoutParams(lp, 250.dpToPx())
                else
                    binding.cardView.layoutParams = LayoutParams(lp, 200.dpToPx())
            }
            else ->{
                if(type == CardHeightType.WITH_CTA)
                    binding.cardView.layoutParams = LayoutParams(lp, 250.dpToPx())
                else
                    binding.cardView.layoutParams = LayoutParams(lp, 200.dpToPx())
            }

        }
        invalidate()
        requestLayout()
        requestFocus()
    }

    private fun setConstraintsCenter() {
        binding.apply {
            parentContainer.gravity = Gravity.CENTER
            imgTxt.hide()
            icTxt.hide()

            val tatLayoutParams = titleTextView.layoutParams

            if (tatLayoutParams is LinearLayout.LayoutParams) {
                tatLayoutParams.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    marginStart = 22.dpToPx()
                }
                titleTextView.layoutParams = tatLayoutParams
                titleTextView.gravity = Gravity.CENTER
            }

            bodyTextView.gravity = Gravity.CENTER
        }
    }

    private fun setNoCardElevation() {
        binding.apply {
            cardView.elevation = 0f
        }
    }

    fun setBodyText(text: String){
        binding.bodyTextView.text = text
    }

    /**
     * Throws if color is not in a form Color.parseColor accepts, for example "#RRGGBB".
     */
    fun setBodyTextColor(color: String){
        binding.bodyTextView.setTextColor(Color.parseColor(color))
    }

    /**
     * GIF and IMAGE load into the background image view and COLOR tints the card. NONE only prints
     * a message and other types do nothing, so the earlier background stays.
     */
    fun setBackground(background: BackgroundBean) {
        binding.apply {
            when(background.type){
                BackgroundTypeBean.GIF,BackgroundTypeBean.IMAGE ->{
                    GlideImageLoader.load(context, cscwBackground, background.data)
                }
                BackgroundTypeBean.COLOR ->{
                    cardView.setCardBackgroundColor(Color.parseColor(background.data))
                }
                BackgroundTypeBean.NONE ->{
                    println("unknown background type")
                }
                else -> {}
            }
        }

    }

    /**
     * A null bean hides the whole CTA container. With a bean but no color, the text is still set
     * and the container is hidden too. Neither branch makes the container visible.
     */
    fun setButtonText(bean: TextBean?) {
        binding.apply {
            if(bean != null){
                ctaButton.text = bean.text
                val color = bean.color
                if(color != null)
                    ctaButton.setTextColor(Color.parseColor(color))
                else
                    ctaContainer.hide()
            }else
                ctaContainer.hide()

        }
    }
    /**
     * Loads GIF and IMAGE assets into assetImageView without changing its visibility; any other
     * type hides it.
     */
    fun setAssetImage(url: AssetBean){
        when(url.type){
            AssetTypeBean.GIF, AssetTypeBean.IMAGE ->{
                binding.assetImageView.let {
                    GlideImageLoader.load(context, it, url.data)
                }
            }
            else ->{
                binding.assetImageView.hide()
            }
        }
    }

    fun setTitle(text: String){
        binding.titleTextView.text = text
    }

    /**
     * A null color leaves the current title color as it is.
     */
    fun setTitleColor(s: String?) {
        s?.let { binding.titleTextView.setTextColor(Color.parseColor(it)) }
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden line image takes no layout space.
     */
    fun setLineImg(isVisible: Boolean) {
        if(isVisible)
            binding.imgTxt.visibility = View.VISIBLE
        else
            binding.imgTxt.visibility = View.GONE
    }

    /**
     * Colors the asset view's background, not its image content.
     */
    fun setAssetColor(color: String) {
        binding.apply {
            assetImageView.setBackgroundColor(Color.parseColor(color))
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setCtaButtonBackgroundColor(color: String) {
        binding.apply {
            ctaButton.setBackgroundColor(Color.parseColor(color))
        }
    }

    /**
     * Attaches the handler to the whole card root through the UiUtils setClickDelayListener
     * extension, so a tap anywhere on the card triggers it.
     */
    fun itemClick(onClick: () -> Unit) {
        binding.let {
            with(UiUtils) {
                it.root.setClickDelayListener { onClick() }
            }
        }
    }

    /**
     * Works like itemClick but is bound to the CTA button only; both fill methods above use
     * itemClick instead.
     */
    fun buttonClick(onClick: () -> Unit) {
        binding.let {
            with(UiUtils) {
                it.ctaButton.setClickDelayListener { onClick() }
            }
        }
    }
}
