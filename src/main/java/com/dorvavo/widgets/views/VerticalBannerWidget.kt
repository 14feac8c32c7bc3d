/*
 * Shows a title above a horizontal row of equally sized banners and turns banner taps into widget
 * events. Each banner is either a predefined card with heading, description and image or a single
 * full image. bindView sets the title and passes a non-null banner list to the adapter, which
 * creates an ItemHolder for each card. Each holder fixes the card size, registers onBannerClicked
 * under "banner_clicked" and routes taps on both of its views through onBannerItemClick, which
 * triggers that callback for the holder's current position.
 */
package com.dorvavo.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.widgets.R
import com.dorvavo.widgets.adapters.WidgetGenericAdapter
import com.dorvavo.widgets.adapters.WidgetGenericHolder
import com.dorvavo.widgets.databinding.VerticalBannerWidgetBinding
import com.dorvavo.widgets.databinding.VerticalBannerWidgetItemBinding
import com.dorvavo.widgets.events.WidgetEvent
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.models.VerticalBannerData
import com.dorvavo.widgets.models.VerticalBannerItemData
import com.dorvavo.widgets.utils.LastItemMarginDecoration
import com.dorvavo.widgets.utils.loadUsingGlide

/**
 * Banner width as a fraction of screen width: on a 1000 px screen, BannerWidth = 433 and
 * BannerHeight = (433 * 1.1794872).toInt() = 510, both truncated.
 */
private const val BannerWidthMultiplier = 0.43333334f
/**
 * Applied to banner width, not screen height. For example, a 468 px wide banner gives about 552 px.
 */
private const val BannerHeightMultiplier = 1.1794872f

class VerticalBannerWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defRes: Int = 0,
    widgetEventListener: WidgetEventListener? = null
) : BaseWidget<VerticalBannerData>(
    context,
    attributeSet,
    defRes,
    widgetEventListener
) {
    /**
     * Public, and inflated without attaching, so init adds it with addView.
     */
    val viewBinding = VerticalBannerWidgetBinding.inflate(
        LayoutInflater.from(context), this,
        false
    )

    private val BannerWidth = (context.resources.displayMetrics.widthPixels * BannerWidthMultiplier).toInt()
    /**
     * Derived from the already truncated width, so both sizes depend only on screen width and are
     * fixed for the widget's lifetime.
     */
    private val BannerHeight = (BannerWidth * BannerHeightMultiplier).toInt()

    /**
     * Created before the init block runs, because property initialisers run in textual order.
     * Items are inflated against the RecyclerView without being attached, so their roots carry
     * RecyclerView.LayoutParams for ItemHolder to resize.
     */
    private val mAdapter =
        WidgetGenericAdapter<VerticalBannerItemData, VerticalBannerWidgetItemBinding>(
            mutableListOf(),
            { viewGroup, _ ->
                ItemHolder(
                    VerticalBannerWidgetItemBinding.inflate(
                        LayoutInflater.from(viewGroup.context), viewGroup,
                        false
                    )
                )
            }
        )


    inner class ItemHolder(binding: VerticalBannerWidgetItemBinding) :
        WidgetGenericHolder<VerticalBannerItemData, VerticalBannerWidgetItemBinding>(binding) {
        init {
            (binding.root.layoutParams as? RecyclerView.LayoutParams)?.let {
                // Every banner gets the same size whatever its content; the as? cast skips
                // resizing when the root's params are of another type.
                it.width = BannerWidth
                it.height = BannerHeight

                binding.root.layoutParams = it
            }

            // The key must match the one onBannerItemClick triggers.
            mAdapter.addClickCallback("banner_clicked", ::onBannerClicked)
            // One listener serves both views, so the tap works on whichever layout bindView has
            // made visible.
            View.OnClickListener { onBannerItemClick(this, this@VerticalBannerWidget, it) }.also {
                viewBinding.contentParentLl.setOnClickListener(it)
                viewBinding.verticalFullIv.setOnClickListener(it)
            }
        }

        override fun bindView(data: VerticalBannerItemData) {
            with(viewBinding) {
                if (!data.heading.isNullOrEmpty()) {
                    this.root.tag = "PL_${data.heading}"
                }

                // Only the exact string "predefined" selects the composed card; any other type,
                // including null, shows fullImgUrl as a single image.
                if (data.bannerType == "predefined") {
                    contentParentLl.visibility = View.VISIBLE
                    verticalFullIv.visibility = View.GONE

                    bannerTitle.text = data.heading
                    description.text = data.subHeading

                    imgCall.loadUsingGlide(data.imageUrl)
                } else {
                    contentParentLl.visibility = View.GONE
                    verticalFullIv.visibility = View.VISIBLE

                    verticalFullIv.loadUsingGlide(data.fullImgUrl)
                }
            }
        }
    }

    init {
        addView(viewBinding.root)

        // Defaults are applied only when no params exist at construction.
        if (layoutParams == null) {
            layoutParams = getDefaultParams()
        }

        viewBinding.verticalBannerRv.apply {
            layoutParams = layoutParams
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The decoration receives std_card_margin converted to pixels.
            addItemDecoration(
                LastItemMarginDecoration(
                    resources.getDimensionPixelSize(
                        R.dimen.std_card_margin
                    )
                )
            )
            adapter = mAdapter
        }
    }

    private fun onBannerClicked(adapter: String, bannerData: VerticalBannerItemData) {
        // Any non-null deeplink, even an empty one, produces both events: the analytics event
        // first, then the deeplink event.
        bannerData.deeplink?.let {
            widgetEventListener?.onWidgetEvent(
                WidgetEvent.AnalyticalEvent(
                    "app_home", hashMapOf(
                        "product" to "app_home", "module" to "new_products",
                        "action" to "click",
                        "payload_param_1" to bannerData.deeplink.toString()
                    )
                )
            )
            widgetEventListener?.onWidgetEvent(WidgetEvent.DeeplinkEvent(it))
        }
    }

    /**
     * The title is always overwritten, while a null bannerList leaves the current banners
     * untouched.
     */
    override fun bindView(data: VerticalBannerData) {
        viewBinding.title.text = data.heading

        data.bannerList?.let {
            mAdapter.resetData(it)
        }

    }

    companion object {
        @JvmStatic
        fun onBannerItemClick(holder: ItemHolder, widget: VerticalBannerWidget, view: View) {
            // Taps are dropped when the holder has no adapter position (-1,
            // RecyclerView.NO_POSITION).
            if (holder.adapterPosition > -1) {
                widget.mAdapter.triggerClickCallback("banner_clicked", holder.adapterPosition)
            }
        }
    }
}
