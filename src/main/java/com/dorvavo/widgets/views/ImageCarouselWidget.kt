/*
 * Shows a horizontally paged banner carousel with a row of position indicators that advances on a
 * timer. bindView sets the timer interval and container height from the carousel settings, then
 * hands the banners to imageAdapter and carouselIndexAdapter and restarts the timer. One Handler
 * runnable reposts itself to advance the pages. Lifecycle pause and resume, attach and detach,
 * focus changes and user drags stop or restart it. A scroll listener tracks the drag direction,
 * and when scrolling goes idle it sends load and swipe analytics events, moves the indicator
 * through slideListener and tells imageAdapter which page is centered, using lastIdleIndex to skip
 * repeats.
 */
package com.dorvavo.widgets.views

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.widgets.R
import com.dorvavo.widgets.databinding.ImageCarouselWidgetContainerBinding
import com.dorvavo.widgets.events.WidgetEvent
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.models.CarouselBannerData
import com.dorvavo.widgets.models.ImageCarouselData
import com.google.gson.JsonObject
import kotlin.math.roundToInt

class ImageCarouselWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    widgetEventListener: WidgetEventListener? = null,
    private var mLifecycle: LifecycleOwner? = null
) : BaseWidget<ImageCarouselData>(
    context, attrs, defStyleAttr, widgetEventListener
){

    /**
     * Holds the last non-empty banner list from bindView; the idle handler indexes it by the
     * visible position to fill the analytics payload.
     */
    private var carouselBanners: List<CarouselBannerData> = emptyList()
    /**
     * The margin in pixels is passed to imageAdapter and also used in the height formula in
     * bindView.
     */
    val HORIZONTAL_MARGIN_PIXELS = context.resources.getDimensionPixelSize(R.dimen.adjust_card_margin)
    /**
     * Inflated without attaching; init adds the root with addView.
     */
    val viewBinding: ImageCarouselWidgetContainerBinding =
        ImageCarouselWidgetContainerBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Created on first access, which is the adapter assignment in init, so windowWidth is read
     * then; it starts empty and bindView fills it through resetCarousels.
     */
    val imageAdapter: ImageAdapter by lazy {
        ImageAdapter(context, emptyList(), widgetEventListener, windowWidth, HORIZONTAL_MARGIN_PIXELS)
    }
    /**
     * Forwards the page the carousel settled on to the indicator adapter, so the highlighted
     * indicator follows the visible banner.
     */
    val slideListener = object: ImageSlideListener{
        override fun onImageSlide(position: Int) {
            carouselIndexAdapter.resetIndex(position)
        }
    }
    /**
     * Given to the indicator adapter so it can ask the main carousel to smooth-scroll to a
     * position.
     */
    val scrollListener = object: CarouselScrollListener{
        override fun scrollTo(position: Int) {
            viewBinding.carouselRecyclerview.smoothScrollToPosition(position)
        }
    }

    /**
     * Starts at -1, which the idle check never accepts as a position, so the first settled page
     * always counts as new.
     */
    private var lastIdleIndex: Int = -1
    /**
     * Built with 0, 0; bindView later calls setSize with the banner count when there is more than
     * one banner.
     */
    val carouselIndexAdapter: CarouselIndexAdapter by lazy {
        CarouselIndexAdapter(context, 0,0, scrollListener)
    }
    /**
     * The no-argument Handler binds to the Looper of the thread that first touches it, here the
     * view's thread.
     */
    private val autoScrollHandler by lazy {
        Handler()
    }
    /**
     * Milliseconds; it stays at 3000 until bindView derives it from rotatingSpeed.
     */
    private var scrollInterval: Int= 3000

    /**
     * Reposts itself after each step, so a single chain keeps running until removeCallbacks drops
     * it. It stops reposting when the adapter is empty.
     */
    private val scrollRunnable = object : Runnable {
        override fun run() {
            if (imageAdapter.itemCount > 0) {
                val layoutManager = viewBinding.carouselRecyclerview.layoutManager as LinearLayoutManager
                // If no item is fully visible this is -1, and the modulo below then gives 0. With
                // 3 items and position 2, (2 + 1) % 3 = 0, which wraps back to the first banner.
                val currentPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                val nextPosition = (currentPosition + 1) % imageAdapter.itemCount
                viewBinding.carouselRecyclerview.smoothScrollToPosition(nextPosition)
                autoScrollHandler.postDelayed(this, scrollInterval.toLong())
            }
        }
    }

    /**
     * Removing first keeps repeated starts from bindView, resume, idle and focus from stacking
     * parallel timer chains.
     */
    private fun startAutoScroll() {
        autoScrollHandler.removeCallbacks(scrollRunnable)
        autoScrollHandler.postDelayed(scrollRunnable, scrollInterval.toLong())
    }

    private fun stopAutoScroll() {
        autoScrollHandler.removeCallbacks(scrollRunnable)
    }

    /**
     * Auto-scroll follows the owner's lifecycle when one is supplied: ON_PAUSE stops it and
     * ON_RESUME restarts it.
     */
    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            stopAutoScroll()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            startAutoScroll()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val lifecycle = mLifecycle?.lifecycle
        // Without a lifecycle owner, attaching starts the timer directly. With one, adding the
        // observer brings it up to the owner's current state, so ON_RESUME fires if the owner is
        // already resumed.
        if (lifecycle != null) lifecycle.addObserver(lifecycleObserver) else startAutoScroll()
    }

    /**
     * Stops the timer before detaching and unregisters the observer, so later resume events cannot
     * restart a view that is off screen.
     */
    override fun onDetachedFromWindow() {
        stopAutoScroll()
        mLifecycle?.lifecycle?.removeObserver(lifecycleObserver)
        super.onDetachedFromWindow()
    }

    /**
     * Recomputed on every read from the default display's metrics; it is the full display width,
     * not this view's width.
     */
    val windowWidth: Int
        get() {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    /**
     * These visibility helpers are scoped to this class and used only for the indicator row; GONE
     * also removes the view from layout.
     */
    fun RecyclerView.hide() {
        visibility = View.GONE
    }

    fun RecyclerView.show() {
        visibility = View.VISIBLE
    }

    override fun bindView(data: ImageCarouselData){
        data.carousel?.let { carousel ->
            scrollInterval = (carousel.rotatingSpeed * 1000).roundToInt()
            // The ratio is width over height; any other bannerSize value, including null, falls to
            // 4.
            val ratio = when (carousel.bannerSize) {
                "S" -> 8f/3
                "M" -> 16f/8.3f
                "L" -> 4f/3
                else -> 4f
            }
            imageAdapter.setBannerRatio(ratio)
            // Example with windowWidth 1080, margin 16 and "L": (1080 - 64) / 1.333 gives 762, and
            // 762 - 8 = 754 px.
            val adjustedLayoutHeight = ( ( windowWidth - ( HORIZONTAL_MARGIN_PIXELS * 4 ) ) / ratio).toInt() - (HORIZONTAL_MARGIN_PIXELS/2)
            viewBinding.parentRelative.layoutParams = viewBinding.parentRelative.layoutParams.apply {
                height = adjustedLayoutHeight
            }
            // requestLayout is needed for the new height to take effect.
            viewBinding.parentRelative.requestLayout()
        }

        data.bannerList?.let { bannerList ->
            if(bannerList.isEmpty()) return
            carouselBanners = bannerList
            imageAdapter.resetCarousels(bannerList)
            // The indicator row is shown only for two or more banners; a single banner hides it.
            if (bannerList.size > 1) {
                viewBinding.carouselIndexRv.show()
                carouselIndexAdapter.setSize(bannerList.size)
            } else {
                viewBinding.carouselIndexRv.hide()
            }
            // Restarting here delays the first automatic advance by a full new interval.
            startAutoScroll()
        }

    }

    init {
        viewBinding.carouselRecyclerview.setOnFocusChangeListener(ImageCarouselFocusListener(this, 0))
        
        // The observer is registered here and again in onAttachedToWindow when an owner exists.
        mLifecycle?.lifecycle?.apply {
            addObserver(lifecycleObserver)
        }

        // The view analytics event is sent once per construction, before any data is bound.
        widgetEventListener?.onWidgetEvent(
            WidgetEvent.AnalyticalEvent(
                "app_home",
                hashMapOf(
                    Pair("Screen_Name", "android_home"),
                    Pair("Module", "Carousel"),
                    Pair("Payload_Param_Action", "View"),
                    Pair("marketing_event", "YES")
                )
            )
        )
        addView(viewBinding.root)

        // Default params are applied only if the caller has not set any.
        if (layoutParams == null) {
            layoutParams = getDefaultParams()
        }
        viewBinding.carouselRecyclerview.apply {
            // Turning off clipToPadding lets neighboring pages draw into the padding area.
            clipToPadding = false

            // The snap helper settles the list on one page after each fling or drag.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(this)

            addItemDecoration(CenterItemDecoration())
            layoutManager = SingleItemLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = imageAdapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var isScrollIdle: Boolean = true
                private var dragging: Boolean = false
                // Starts true, so scroll deltas from programmatic scrolls before the first drag
                // are not counted as a swipe.
                private var settling: Boolean = true
                private var cumulative_dx: Int = 0

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // dx is summed only while the finger drags. A positive total means the content
                    // moved toward later items, and that selects the "Right Swipe" event below.
                    if (dragging && !settling) {
                        cumulative_dx += dx
                    }
                    // Any scroll arms the next idle state; an idle without a scroll before it is
                    // skipped.
                    isScrollIdle = true
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            if (isScrollIdle) {
                                val layoutManager = this@apply.layoutManager as LinearLayoutManager
                                val currentPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                                // Runs only for a real position that differs from the last
                                // reported one, so settling back on the same page sends no load
                                // event.
                                if(currentPosition!=-1 && currentPosition!=lastIdleIndex) {
                                    if (currentPosition >= 0) {
                                        widgetEventListener?.onWidgetEvent(
                                            WidgetEvent.AnalyticalEvent(
                                                "app_home",
                                                hashMapOf(
                                                    Pair("Screen_Name", "android_home"),
                                                    Pair("Module", "Carousel"),
                                                    Pair("Element", "_Position ${currentPosition + 1}_Banner"),
                                                    Pair(
                                                        "Event_Name",
                                                        "Carousel_Position ${currentPosition + 1}_Banner"
                                                    ),
                                                    Pair("Payload_Param_Action", "Load"),
                                                    Pair(
                                                        "Payload_Param_Content",
                                                        JsonObject().apply {
                                                            addProperty(
                                                                "Banner ID",
                                                                carouselBanners[currentPosition].id
                                                            )
                                                            addProperty(
                                                                "CTA Text",
                                                                carouselBanners[currentPosition].description
                                                            )
                                                            addProperty("Pos", "Top")
                                                        }),
                                                    Pair("marketing_event", "Yes")
                                                )
                                            )
                                        )
                                    }
                                    // Moves the indicator and tells the adapter which page is
                                    // centered, then records the position for the next comparison.
                                    slideListener.onImageSlide(currentPosition)
                                    imageAdapter.setCenteredPosition(currentPosition)
                                    lastIdleIndex=currentPosition

                                }
                                // The swipe event depends only on the summed drag direction, so
                                // dragging and snapping back to the same page still reports a
                                // swipe.
                                if(cumulative_dx>0) {
                                    if (currentPosition >= 0) {
                                        widgetEventListener?.onWidgetEvent(
                                            WidgetEvent.AnalyticalEvent(
                                                "app_home",
                                                hashMapOf(
                                                    Pair("Screen_Name", "android_home"),
                                                    Pair("Module", "Carousel"),
                                                    Pair("Element", "_Position ${currentPosition + 1}_Banner"),
                                                    Pair(
                                                        "Event_Name",
                                                        "Carousel_Position ${currentPosition + 1}_Banner"
                                                    ),
                                                    Pair("Payload_Param_Action", "Right Swipe"),
                                                    Pair(
                                                        "Payload_Param_Content",
                                                        JsonObject().apply {
                                                            addProperty(
                                                                "Banner ID",
                                                                carouselBanners[currentPosition].id
                                                            )
                                                            addProperty(
                                                                "CTA Text",
                                                                carouselBanners[currentPosition].description
                                                            )
                                                            addProperty("Pos", "Top")
                                                        }),
                                                    Pair("marketing_event", "Yes")
                                                )
                                            )
                                        )
                                    }
                                }else if(cumulative_dx<0){
                                    if (currentPosition >= 0) {
                                        widgetEventListener?.onWidgetEvent(
                                            WidgetEvent.AnalyticalEvent(
                                                "app_home",
                                                hashMapOf(
                                                    Pair("Screen_Name", "android_home"),
                                                    Pair("Module", "Carousel"),
                                                    Pair("Element", "_Position ${currentPosition + 1}_Banner"),
                                                    Pair(
                                                        "Event_Name",
                                                        "Carousel_Position ${currentPosition + 1}_Banner"
                                                    ),
                                                    Pair("Payload_Param_Action", "Left Swipe"),
                                                    Pair(
                                                        "Payload_Param_Content",
                                                        JsonObject().apply {
                                                            addProperty(
                                                                "Banner ID",
                                                                carouselBanners[currentPosition].id
                                                            )
                                                            addProperty(
                                                                "CTA Text",
                                                                carouselBanners[currentPosition].description
                                                            )
                                                            addProperty("Pos", "Top")
                                                        }),
                                                    Pair("marketing_event", "Yes")
                                                )
                                            )
                                        )
                                    }
                                }
                            }
                            // The flags and sum are reset after every idle so each gesture starts
                            // fresh, and the timer restarts once scrolling stops.
                            isScrollIdle = false
                            cumulative_dx = 0; startAutoScroll()
                        }
                        // A drag stops the timer so it does not fight the user; it is restarted at
                        // the next idle.
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            dragging = true
                            settling = false
                            stopAutoScroll()
                        }
                        // Settling stops the summing but keeps the total until idle reads it.
                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            settling = true
                            dragging = false
                        }
                    }
                }
            })
        }

        // The indicator row scrolls horizontally and gets its contents from carouselIndexAdapter.
        viewBinding.carouselIndexRv.apply {
            clipToPadding = false
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = carouselIndexAdapter
        }
    }


    companion object {
        @JvmStatic
        fun onCarouselFocusChanged(widget: ImageCarouselWidget, view: View, hasFocus: Boolean) {
            when {
                hasFocus -> widget.startAutoScroll()
                else -> widget.stopAutoScroll()
            }
        }
    }
}
