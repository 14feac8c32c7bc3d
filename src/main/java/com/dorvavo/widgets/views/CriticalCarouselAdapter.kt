/*
 * Shows a list of banner cards in a horizontal RecyclerView and reports each tap to an optional
 * WidgetEventListener. Items come from the constructor or from resetCarousels. getItemViewType
 * marks the first and last positions, and onCreateViewHolder uses that mark to size each card to
 * the window width and set its edge margins. onBindViewHolder fills in the text, the CTA
 * visibility and the image, and attaches a click handler that calls onItemClick. onItemClick sends
 * a deeplink event when one exists, then always sends an analytics event.
 */
package com.dorvavo.widgets.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.widgets.R
import com.dorvavo.widgets.databinding.CriticalCarouselItemBinding
import com.dorvavo.widgets.events.WidgetEvent
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.models.CriticalCarouselBannerData
import com.dorvavo.widgets.utils.hide
import com.dorvavo.widgets.utils.show
import com.dorvavo.widgets.views.Constants.EVENTS_MODULE
import com.dorvavo.widgets.views.Constants.EVENTS_SCREEN_NAME
import com.dorvavo.widgets.views.Constants.FIRST_BANNER
import com.dorvavo.widgets.views.Constants.KEY_ELEMENT
import com.dorvavo.widgets.views.Constants.KEY_EVENT_NAME
import com.dorvavo.widgets.views.Constants.KEY_MODULE
import com.dorvavo.widgets.views.Constants.KEY_PAYLOAD_PARAM_ACTION
import com.dorvavo.widgets.views.Constants.KEY_PAYLOAD_PARAM_CONTENT
import com.dorvavo.widgets.views.Constants.KEY_SCREEN_NAME
import com.dorvavo.widgets.views.Constants.LAST_BANNER
import com.dorvavo.widgets.views.Constants.REGULAR_BANNER
import com.bumptech.glide.Glide

class CriticalCarouselAdapter  (
    private val context: Context,
    private var mList: List<CriticalCarouselBannerData>,
    private var widgetEventListener: WidgetEventListener?,
    private val windowWidth:Int
) : RecyclerView.Adapter<CriticalCarouselAdapter.ViewHolder>() {

    /**
     * Outer margin that is kept at both screen edges and taken off the card width.
     */
    val HORIZONTAL_MARGIN_PIXELS: Int = context.resources.getDimensionPixelSize(R.dimen.std_card_margin)

    /**
     * Half of this value goes on each inner side of a card, so two neighbouring cards are
     * separated by the full value.
     */
    val MARGIN_TO_SET_PIXELS: Int = context.resources.getDimensionPixelSize(R.dimen.extra_small_text)

    private var centeredPosition: Int = 0

    override fun getItemCount(): Int = mList.size

    /**
     * Position 0 is matched first, so a one-item list gives FIRST_BANNER. With 5 items, 0 is
     * FIRST, 4 is LAST and 1 to 3 are REGULAR.
     */
    override fun getItemViewType(position: Int): Int {
        return when(position) {
            0 -> FIRST_BANNER
            mList.size - 1 -> LAST_BANNER
            else -> REGULAR_BANNER
        }
    }

    /**
     * Replaces the whole list and rebinds every visible card, because no per-item diff is done.
     */
    fun resetCarousels(carouselList: List<CriticalCarouselBannerData>) {
        mList = carouselList
        notifyDataSetChanged()
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.subHeading.text = mList[position].subHeading
        holder.binding.heading.text = mList[position].heading
        holder.binding.ctaTxt.text = mList[position].cta
        // The CTA container is hidden when the CTA text is null or empty, so a card never shows an
        // empty button.
        if (!mList[position].cta.isNullOrEmpty()) holder.binding.ctaParent.show() else holder.binding.ctaParent.hide()
        // The image URL is trimmed before loading, and the image is center-cropped to fill
        // endImage.
        Glide.with(context)
            .load(mList[position].bannerImage?.trim())
            .centerCrop()
            .into(holder.binding.endImage)
        // The listener captures the position at bind time, and a later resetCarousels rebinds it.
        holder.binding.root.setOnClickListener {
            onItemClick(position, it)
        }
    }

    inner class ViewHolder(val binding: CriticalCarouselItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A deeplink event is sent only when the item has a deeplink, but the analytics event below is
     * sent on every tap.
     */
    fun onItemClick(position: Int, view: View) {
        mList[position].deeplink?.let {
            widgetEventListener?.onWidgetEvent(
                WidgetEvent.DeeplinkEvent(
                    it
                )
            )
        }
        /**
         * Positions are reported starting from 1, so a tap on index 0 gives Element "_Position
         * 1_Banner" and Event_Name "CIC_Position 1_Click".
         */
        widgetEventListener?.onWidgetEvent(
            WidgetEvent.AnalyticalEvent(
                "app_home", hashMapOf(
                    KEY_SCREEN_NAME to EVENTS_SCREEN_NAME,
                    KEY_MODULE to EVENTS_MODULE,
                    KEY_ELEMENT to "_Position ${position + 1}" + "_Banner",
                    KEY_EVENT_NAME to "CIC_Position ${position + 1}" + "_Click",
                    KEY_PAYLOAD_PARAM_ACTION to mList[position].priority,
                    KEY_PAYLOAD_PARAM_CONTENT to mList[position].cta.toString()
                )
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            CriticalCarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ).apply {
            // Used below to set the vertical margins: three fifths on top and seven fifths at the
            // bottom, so a value of 10 px gives 6 and 14.
            val marginTop = context.getResources().getDimensionPixelSize(R.dimen.adjust_card_bottom_margin)
            // The layout params are changed and then set again so that the new width takes effect.
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            /*
             * Remove horizontal margins from the width of the viewholders
             */
            params.width = windowWidth - (HORIZONTAL_MARGIN_PIXELS * 2)
            itemView.layoutParams = params
            // The first card gets the full outer margin on its left side and the last card on its
            // right side. All other sides get half of MARGIN_TO_SET_PIXELS.
            when (viewType) {
                FIRST_BANNER -> {
                    (itemView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                        HORIZONTAL_MARGIN_PIXELS,
                        (marginTop * 3 / 5),
                        (MARGIN_TO_SET_PIXELS / 2),
                        (marginTop * 7 / 5))
                }
                LAST_BANNER -> {
                    (itemView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                        (MARGIN_TO_SET_PIXELS / 2),
                        (marginTop * 3 / 5),
                        HORIZONTAL_MARGIN_PIXELS,
                        (marginTop * 7 / 5))
                }
                else -> {
                    (itemView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                        (MARGIN_TO_SET_PIXELS / 2),
                        (marginTop * 3 / 5),
                        (MARGIN_TO_SET_PIXELS / 2),
                        (marginTop * 7 / 5))
                }
            }
        }
}
