/*
 * A LinearLayout that inflates a title, a background image and a horizontal RecyclerView, then
 * lets callers fill each part. XML attributes are read once at construction, and an unset header
 * or item count hides the matching view. Afterwards callers set the background, the header text
 * and colour, and the items. setHorizontalScrollItems picks a spacing decoration from the type of
 * the first item and builds the adapter through InnerListAdapterFactory.
 */
package com.dorvavo.app2.appUseCases.v2.widget.horizontalScroll

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean
import com.dorvavo.app2.appUseCases.v2.widgets.ImageTextVerticalRoundWidgetData
import com.dorvavo.app2.appUseCases.widgets.carousel.BaseSubListAdapter
import com.dorvavo.app2.appUseCases.widgets.carousel.HorizontalItemDecoration
import com.dorvavo.app2.appUseCases.widgets.carousel.InnerListAdapterFactory
import com.dorvavo.app2.databinding.HorizontalScrollWidgetBinding
import com.dorvavo.app2.helperPackages.extensions.dpToPx
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.v2.utility.image_loader.GlideImageLoader

class HorizontalScrollWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init before any other use; getBinding throws if it is still null.
     */
    private var mBinder: HorizontalScrollWidgetBinding? = null

    /**
     * Both decorations are kept as fields so the same instances can be removed before one is
     * re-added; they differ only in the second value, 12dp here against 4dp below.
     */
    private var itemDecorator1 = HorizontalItemDecoration(16.dpToPx(), 12.dpToPx())
    private var itemDecorator2 = HorizontalItemDecoration(16.dpToPx(), 4.dpToPx())

    private var horizontalAdapter: BaseSubListAdapter<out BaseSubWidgetBean, *>? = null


    init {
        // Inflated with attachToRoot false and then added with addView, so the binding root
        // becomes this layout's only child at construction.
        mBinder = HorizontalScrollWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(getBinding().root)

        attrs?.let {
            // Recycling in finally returns the TypedArray even if applying an attribute throws.
            val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.HorizontalScrollWidget, 0, 0)
            try {
                applyAttributes(styledAttrs)
            } finally {
                styledAttrs.recycle()
            }
        }
    }

    private fun applyAttributes(styledAttrs: TypedArray) {
        val binding = getBinding()
        // The literal "DEFAULT_STRING" counts as unset, so the title is hidden exactly as if the
        // attribute were missing.
        val headerText = styledAttrs.getString(R.styleable.HorizontalScrollWidget_hsw_header)
            ?.takeIf { it != "DEFAULT_STRING" }
        // The fallback branches below hide the view when the attribute is unset.
        headerText?.let { setHeader(it) } ?: binding.horizontalTitle.hide()

        // 99 is both the default and the unset marker, so an explicit hsw_item_num of 99 also
        // hides the list.
        val itemNum = styledAttrs.getInt(R.styleable.HorizontalScrollWidget_hsw_item_num, 99)
            .takeIf { it != 99 }
        itemNum?.let { setItemNum(it) } ?: binding.rvHorizontalScroll.hide()
    }

    private fun getBinding(): HorizontalScrollWidgetBinding {
        return mBinder!!
    }

    fun setBackground(background: BackgroundBean?) {

        val widgetImage = getBinding().hswWidgetImage
        background?.let {
            // COLOR data goes through Color.parseColor, which throws on an unrecognised string;
            // IMAGE and GIF both load through GlideImageLoader; a null background changes nothing.
            when (it.type) {
                BackgroundTypeBean.COLOR -> {
                    widgetImage.setBackgroundColor(Color.parseColor(it.data))
                }

                BackgroundTypeBean.IMAGE -> {
                    GlideImageLoader.load(widgetImage.context, getBinding().hswWidgetImage, it.data)
                }

                BackgroundTypeBean.GIF -> {
                    GlideImageLoader.load(widgetImage.context, getBinding().hswWidgetImage, it.data)
                }

                BackgroundTypeBean.NONE -> {
                    println("unknown background type")
                }

                else -> {}
            }
        }
    }

    fun setHeader(title: String?) {
        val binding = getBinding()
        // Null and "" both hide the title; any other text shows it and replaces the current text.
        if (title.isNullOrEmpty())
            binding.horizontalTitle.hide()
        else {
            binding.horizontalTitle.show()
            getBinding().horizontalTitle.apply {
                text = title
            }
        }
    }

    fun setHeaderTextColor(title: String?) {
        val binding = getBinding()
        binding.horizontalTitle.apply {
            // A null colour leaves the current text colour unchanged; a malformed one makes
            // Color.parseColor throw.
            title?.let { setTextColor(Color.parseColor(title)) }
        }
    }

    fun setHorizontalScrollItems(items: List<BaseSubWidgetBean>, onViewClick: (clickActionBean: OnClickActionBean) -> Unit) {
        val rv = getBinding().rvHorizontalScroll
        rv.apply {
            // Removing both decorations first keeps exactly one attached, however often this
            // method runs.
            removeItemDecoration(itemDecorator1)
            removeItemDecoration(itemDecorator2)
            // first() throws on an empty list, so at least one item is needed. Round image-text
            // items get the 4dp decoration and all other types get the 12dp one.
            if (items.first() is ImageTextVerticalRoundWidgetData) {
                rv.addItemDecoration(itemDecorator2)
            } else {
                rv.addItemDecoration(itemDecorator1)
            }

            // The factory picks the adapter from the items and passes onViewClick through; the
            // result is kept in horizontalAdapter and attached to the RecyclerView.
            horizontalAdapter = InnerListAdapterFactory().createAdapter(items, onViewClick)

            adapter = horizontalAdapter
        }
    }


    fun setItemNum(itemNum: Int) {
        val binding = getBinding()
        // Only zero hides the list; any other value, including a negative one, shows it, and the
        // number is not used for anything else.
        if (itemNum == 0) {
            binding.rvHorizontalScroll.hide()
        } else {
            binding.rvHorizontalScroll.show()
        }
    }


}
