/*
 * Displays a horizontal carousel of banner images in a RecyclerView, sizing every item from the
 * window width and a width-to-height ratio, and zooming the item at the centered position. Callers
 * push changes through resetCarousels, setBannerRatio and setCenteredPosition, each of which
 * replaces one field and calls notifyDataSetChanged so that onBindViewHolder recomputes height and
 * zoom for the bound items. Zoom state is shared across holders through zoomedIndex and the two
 * scale animators, so only one zoom animation runs at a time. Tapping a banner sends an analytics
 * event and then a deep link event to the optional listener.
 */
package com.dorvavo.widgets.views

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.widgets.databinding.ImageCarouselItemBinding
import com.dorvavo.widgets.events.WidgetEvent
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.models.CarouselBannerData
import com.bumptech.glide.Glide
import com.google.gson.JsonObject

class ImageAdapter(
    private val context: Context,
    private var mList: List<CarouselBannerData>,
    private var widgetEventListener: WidgetEventListener?,
    private val windowWidth: Int,
    private val HORIZONTAL_MARGIN_PIXELS: Int
) :
    RecyclerView.Adapter<ImageAdapter.ViewHolder>() {

    /**
     * Position that should appear zoomed; onBindViewHolder compares each bound position against
     * it.
     */
    private var centeredPosition = 0
    /**
     * Last position that was animated; it starts at -1 so the first bind of the centered position
     * always animates, and later rebinds of that same position skip the animation.
     */
    private var zoomedIndex = -1
    /**
     * Width divided by height, e.g. a 960 px wide item with ratio 2.0 gets a height of 480 px.
     */
    private var bannerSizeRatio = 1.9277109f
    /**
     * Kept in fields so the next scaleAnim call can find, cancel and reset a running zoom.
     */
    private var scaleXAnimator: ObjectAnimator? = null
    private var scaleYAnimator: ObjectAnimator? = null

    // create a new view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ImageCarouselItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = ViewHolder(itemBinding)
        (viewHolder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
            // Leaves room for six margin units across the window, e.g. windowWidth 1080 and margin
            // 20 give 1080 - 120 = 960 px.
            val imageWidth = windowWidth - HORIZONTAL_MARGIN_PIXELS * 6
            // Height is computed here and again on bind, so a new ratio also reaches existing
            // holders when they are rebound.
            val imageHeight = (imageWidth / bannerSizeRatio).toInt()
            width = imageWidth
            height = imageHeight
            viewHolder.itemView.layoutParams = this
        }
        viewHolder.itemView.apply {
            // The first item gets a wide left gap and the last a wide right gap, so the edges get
            // three margin units and neighbours get half a unit each; with margin 20 the first
            // item has 60 px left and 10 px right.
            when (viewType) {
                0 -> (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    (HORIZONTAL_MARGIN_PIXELS * 3), 0, (HORIZONTAL_MARGIN_PIXELS / 2), 0
                )
                TYPE_LAST -> (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    (HORIZONTAL_MARGIN_PIXELS / 2), 0, (HORIZONTAL_MARGIN_PIXELS * 3), 0
                )
                else -> (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    (HORIZONTAL_MARGIN_PIXELS / 2), 0, (HORIZONTAL_MARGIN_PIXELS / 2), 0
                )
            }
        }

        return viewHolder
    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getItemViewType(position: Int): Int {
        // A one-item list matches the first branch, so its only item is TYPE_FIRST and gets the
        // left-edge margins.
        return when (position) {
            0 -> TYPE_FIRST
            mList.size - 1 -> TYPE_LAST
            else -> TYPE_MIDDLE
        }
    }

    fun resetCarousels(carouselList: List<CarouselBannerData>) {
        this.mList = carouselList
        notifyDataSetChanged()
    }

    fun scaleAnim(viewToScale: View) {
        // A call while either animator is still running cancels that animation and returns its
        // view to normal size.
        if (scaleXAnimator?.isRunning == true || scaleYAnimator?.isRunning == true) {
            scaleXAnimator?.cancel()
            scaleYAnimator?.cancel()
            (scaleXAnimator?.target as? View)?.apply {
                scaleX = 1.0f
                scaleY = 1.0f
            }
        }
        // Both axes grow from 1.0 to 1.07 over 150 ms and are not reversed, so the view stays
        // enlarged until it is rebound as non-centered or a later call cancels it.
        scaleXAnimator = ObjectAnimator.ofFloat(viewToScale, View.SCALE_X, 1f, 1.07f)
        scaleYAnimator = ObjectAnimator.ofFloat(viewToScale, View.SCALE_Y, 1f, 1.07f)
        scaleXAnimator?.apply {
            duration = 150
            start()
        }
        scaleYAnimator?.apply {
            duration = 150
            start()
        }
    }

    fun setBannerRatio(bannerSizeRatio: Float) {
        this.bannerSizeRatio = bannerSizeRatio
        notifyDataSetChanged()
    }

    fun setCenteredPosition(centeredPosition: Int) {
        this.centeredPosition = centeredPosition
        notifyDataSetChanged()
    }

    // binding the image with view holder
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: CarouselBannerData = mList[position]
        holder.itemView.layoutParams.height =
            ((windowWidth - HORIZONTAL_MARGIN_PIXELS * 6) / bannerSizeRatio).toInt()

        // Rebinding a non-centered position resets its scale, which is how the previous center
        // shrinks back after setCenteredPosition.
        if (position == centeredPosition) {
            if (position != zoomedIndex) {
                val itemView = holder.itemView
                scaleAnim(itemView)
                zoomedIndex = position
            }
        } else {
            holder.itemView.apply {
                scaleX = 1.0f
                scaleY = 1.0f
            }
        }

        Glide.with(context).load(item.bannerUrl)
            .centerCrop()
            .into(holder.binding.img)

        // The listener is checked at bind time; when it is null no click handler is attached at
        // all.
        if (widgetEventListener != null) {
            holder.binding.img.setOnClickListener {
                if (widgetEventListener != null) {
                    val payloadContent = JsonObject()
                    payloadContent.addProperty("Banner ID", mList[position].id)
                    payloadContent.addProperty("CTA Text", mList[position].description)
                    payloadContent.addProperty("Pos", "Top")
                    // Positions are reported 1-based, e.g. position 0 gives "Carousel_Position
                    // 1_Banner".
                    val bannerEventData = hashMapOf(
                        Pair("Screen_Name", "android_home"),
                        Pair("Module", "Carousel"),
                        Pair("Element", "_Position ${position + 1}_Banner"),
                        Pair("Event_Name", "Carousel_Position ${position + 1}_Banner"),
                        Pair("Payload_Param_Action", "Click"),
                        Pair("Payload_Param_Content", payloadContent),
                        Pair("marketing_event", "Yes"),
                    )
                    widgetEventListener?.onWidgetEvent(
                        WidgetEvent.AnalyticalEvent(
                            "app_home", bannerEventData
                        )
                    )
                }
                // The deep link event is sent after the analytics event, and even when deepLink is
                // null.
                val deepLink: String? = mList[position].deepLink
                widgetEventListener?.onWidgetEvent(
                    WidgetEvent.DeeplinkEvent(
                        deepLink
                    )
                )
            }
        }
    }

    // Holds the binding of a carousel item
    inner class ViewHolder(val binding: ImageCarouselItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder matches TYPE_FIRST through
     * its literal value 0.
     */
    companion object {
        private const val TYPE_FIRST = 0
        private const val TYPE_MIDDLE = 1
        private const val TYPE_LAST = 2
    }
}
