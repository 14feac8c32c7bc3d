/*
 * A horizontal banner carousel that shows bound banner data in a paging RecyclerView, keeps a
 * separate index strip in step with it, advances on a Handler timer and reports analytics events
 * to the listener. Data enters through bindView, which stores the banners, resets the image
 * adapter, sizes or hides the index strip and starts the timer. The carousel's scroll listener
 * stops the timer while the user drags, and when scrolling goes idle it emits load and swipe
 * events, updates the index strip through slideListener and restarts the timer. The index adapter
 * can move the carousel back through scrollListener. Resume and pause, focus changes and attach
 * and detach also start or stop the timer, and startAutoScroll clears any pending post before
 * posting, so calls from these paths leave one pending advance.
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
import com.dorvavo.widgets.databinding.CriticalCarouselWidgetContainerBinding
import com.dorvavo.widgets.events.WidgetEvent
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.models.CriticalCarouselBannerData
import com.dorvavo.widgets.models.CriticalCarouselData

class CriticalCarouselWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defRes: Int = 0,
    widgetEventListener: WidgetEventListener? = null,
    private var mLifecycle: LifecycleOwner? = null,
) : BaseWidget<CriticalCarouselData>(context, attributeSet, defRes, widgetEventListener) {

    /**
     * Inflated without attaching to this view, so init must add the root itself before anything is
     * shown.
     */
    val viewBinding = CriticalCarouselWidgetContainerBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )
    /**
     * Starts at -1, so the first settled position always counts as new.
     */
    private var lastIdleIndex = -1 // helpful to remove the multiple notice of same image
    /**
     * Analytics look up banners by adapter position, so this list must hold the same items in the
     * same order as the list given to imageAdapter.
     */
    private var carouselBanners = listOf<CriticalCarouselBannerData>()
    /**
     * Forwards the settled carousel position to the index adapter, so the highlighted index
     * follows the visible banner.
     */
    val slideListener: ImageSlideListener = object : ImageSlideListener {
        override fun onImageSlide(position: Int) {
            criticalIndexAdapter.resetIndex(position)
        }
    }
    /**
     * Handed to the index adapter, which lets the index strip drive a smooth scroll of the
     * carousel.
     */
    val scrollListener: CarouselScrollListener = object : CarouselScrollListener {
        override fun scrollTo(position: Int) {
            viewBinding.carouselRecyclerview.smoothScrollToPosition(position)
        }
    }

    /**
     * Created on first use in init with an empty list and the screen width at that moment; banners
     * arrive later through resetCarousels.
     */
    val imageAdapter by lazy {
        CriticalCarouselAdapter(context, emptyList(), widgetEventListener, getWindowWidth())
    }
    /**
     * Built with no banners; bindView supplies the count later through setSize.
     */
    val criticalIndexAdapter by lazy { CriticalIndexAdapter(context, 0, 0, scrollListener) }

    /**
     * The no-argument Handler uses the looper of the thread that builds the view, so
     * scrollRunnable runs on that thread.
     */
    private val autoScrollHandler by lazy { Handler() }
    /**
     * Delay in milliseconds between automatic advances; bindView replaces it with carouselSpeed
     * when a config is present.
     */
    private var scrollInterval = 3000

    /**
     * Ties the timer to the lifecycle owner, so it runs only while the owner is resumed.
     */
    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            startAutoScroll()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            stopAutoScroll()
        }
    }

    init {
        addView(viewBinding.root)
        // Default params are applied only when the caller has not supplied any.
        if (layoutParams == null) {
            layoutParams = getDefaultParams()
        }
        viewBinding.carouselRecyclerview.also {
            it.setClipToPadding(false)
            // The snap helper settles each fling on a single banner, which lets the idle handler
            // treat the last fully visible item as the current one.
            PagerSnapHelper().attachToRecyclerView(it)
            it.addItemDecoration(CenterItemDecoration())
            it.layoutManager = SingleItemLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            it.adapter = imageAdapter
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // dragging and settling together let onScrolled count only movement made while the
                // finger is down, not the settle that follows or a programmatic scroll.
                private var dragging = false
                private var settling = true
                // horizontal distance dragged by the user; its sign gives the swipe direction
                private var cumulativeDx = 0
                // Set to true by any onScrolled call, so an idle state reached with no movement
                // since the last idle skips all reporting.
                private var isScrollIdle = true

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            if(isScrollIdle) {
                                val lm = recyclerView.layoutManager as LinearLayoutManager
                                // The call returns -1 (RecyclerView.NO_POSITION) when no item is
                                // fully visible, and the check below skips reporting for that
                                // case.
                                val currIndex = lm.findLastCompletelyVisibleItemPosition()
                                if (currIndex != -1 && currIndex != lastIdleIndex) {
                                    if(currIndex >= 0) {
                                        widgetEventListener?.let { listener ->
                                            val params = hashMapOf<String, Any>(
                                                Pair("Screen_Name", "android_home"),
                                                Pair("Module", "Carousel"),
                                                Pair("Element", "_Position ${currIndex+1}_Banner"),
                                                Pair("Event_Name", "CIC_Position ${currIndex+1}_Load"),
                                                Pair("Payload_Param_Action", carouselBanners[currIndex].priority),
                                                Pair("Payload_Param_Content", "${carouselBanners[currIndex].cta}"),
                                            )
                                            listener.onWidgetEvent(
                                                WidgetEvent.AnalyticalEvent(
                                                    "app_home",
                                                    params
                                                )
                                            )
                                        }
                                    }
                                    slideListener.onImageSlide(currIndex)
                                    lastIdleIndex = currIndex
                                }
                                when{
                                    cumulativeDx > 0 ->{
                                        if(currIndex >= 0) {
                                            widgetEventListener?.let { listener ->
                                                val params = hashMapOf<String, Any>(
                                                    Pair("Screen_Name", "android_home"),
                                                    Pair("Module", "Carousel"),
                                                    Pair("Element", "_Position ${currIndex+1}_Banner"),
                                                    Pair("Event_Name", "CIC_Position ${currIndex+1}_RightSwipe"),
                                                    Pair("Payload_Param_Action", carouselBanners[currIndex].priority),
                                                    Pair("Payload_Param_Content", "${carouselBanners[currIndex].cta}"),
                                                )
                                                listener.onWidgetEvent(
                                                    WidgetEvent.AnalyticalEvent(
                                                        "app_home",
                                                        params
                                                    )
                                                )
                                            }
                                        }
                                    }
                                    cumulativeDx < 0->{
                                        if(currIndex >= 0) {
                                            widgetEventListener?.let { listener ->
                                                val params = hashMapOf<String, Any>(
                                                    Pair("Screen_Name", "android_home"),
                                                    Pair("Module", "Carousel"),
                                                    Pair("Element", "_Position ${currIndex+1}_Banner"),
                                                    Pair("Event_Name", "CIC_Position ${currIndex+1}_LeftSwipe"),
                                                    Pair("Payload_Param_Action", carouselBanners[currIndex].priority),
                                                    Pair("Payload_Param_Content", "${carouselBanners[currIndex].cta}"),
                                                )
                                                listener.onWidgetEvent(
                                                    WidgetEvent.AnalyticalEvent(
                                                        "app_home",
                                                        params
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            // Clearing the flag and the distance makes the next gesture start
                            // fresh. Restarting the timer here means the interval is measured from
                            // when the last scroll settled, whether a user or the timer caused it.
                            isScrollIdle = false
                            cumulativeDx = 0
                            startAutoScroll()
                        }
                        // Removes the pending advance so the timer cannot scroll against the
                        // user's finger.
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            dragging = true
                            settling = false
                            stopAutoScroll()
                        }

                        // Once the drag is released and the list settles, cumulativeDx stops
                        // changing, so it holds only the finger's distance.
                        RecyclerView.SCROLL_STATE_SETTLING ->{
                            dragging = false
                            settling = true
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dragging && !settling) {
                        cumulativeDx += dx
                    }
                    isScrollIdle = true
                }
            })
        }

        // Keyboard or remote focus on the carousel runs the timer, and losing focus pauses it.
        viewBinding.carouselRecyclerview.setOnFocusChangeListener { _, hasFocus ->
            run {
                if (hasFocus) {
                    startAutoScroll()
                } else {
                    stopAutoScroll()
                }
            }
        }

        mLifecycle?.let {
            it.lifecycle?. let {
                it.addObserver(lifecycleObserver)
            }
        }

        // One view event is sent per construction, before any data has been bound.
        widgetEventListener?.let { listener ->
            val params = hashMapOf<String, Any>(
                Pair("Screen_Name", "android_home"),
                Pair("Module", "Carousel"),
                Pair("Payload_Param_Action", "View"),
                Pair("marketing_event", "YES"),
            )
            listener.onWidgetEvent(WidgetEvent.AnalyticalEvent("app_home", params))
        }

        viewBinding.carouselIndexRv.also{
            it.setClipToPadding(false)
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = criticalIndexAdapter
        }
    }

    fun View.hide() {
        this.visibility = View.GONE
    }

    fun View.show() {
        this.visibility = View.VISIBLE
    }

    /**
     * Returns the full display width in pixels, measured once and passed to the image adapter.
     */
    fun getWindowWidth(): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    // advances to the next banner, wrapping around to the first one
    private val scrollRunnable = object : Runnable {
        // Advances one item and wraps around. With 5 banners and current position 4, (4 + 1) % 5
        // scrolls to 0, and a position of -1 gives 0. The runnable posts itself again, so it keeps
        // cycling until removed or until the adapter is empty.
        override fun run() {
            if (imageAdapter.itemCount > 0) {
                val recyclerView = viewBinding.carouselRecyclerview
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val currPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                recyclerView.smoothScrollToPosition(
                    (currPosition + 1) % imageAdapter.itemCount
                )
                autoScrollHandler.postDelayed(this, scrollInterval.toLong())
            }
        }
    }

    /**
     * A null or empty carouselList returns early and keeps the banners already shown, but a config
     * in the same data still updates scrollInterval first. A single banner hides the index strip
     * because there is nothing to switch between.
     */
    override fun bindView(data: CriticalCarouselData) {
        data.carouselConfig?.let { scrollInterval = it.carouselSpeed.toInt() }
        val bannerData = data.carouselList ?: return
        if (bannerData.isEmpty()) return
        carouselBanners = emptyList()
        carouselBanners = bannerData
        imageAdapter.resetCarousels(bannerData)
        if (bannerData.size <= 1) {
            viewBinding.indexRvParent.hide()
        } else {
            viewBinding.indexRvParent.show()
            criticalIndexAdapter.setSize(bannerData.size)
        }
        startAutoScroll()
    }

    /**
     * Removing before posting keeps a single pending advance, so repeated calls reset the delay
     * instead of stacking posts.
     */
    private fun startAutoScroll() {
        autoScrollHandler.removeCallbacks(scrollRunnable)
        autoScrollHandler.postDelayed(scrollRunnable, scrollInterval.toLong())
    }

    private fun stopAutoScroll() {
        autoScrollHandler.removeCallbacks(scrollRunnable)
    }

    /**
     * The timer restarts only if banners were bound, since the runnable does nothing useful on an
     * empty adapter.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mLifecycle?.lifecycle?.addObserver(lifecycleObserver)
        if (carouselBanners.isNotEmpty()) {
            startAutoScroll()
        }
    }

    /**
     * Stops the timer and drops the observer before detaching, so a later resume of the owner
     * cannot restart scrolling on a view that is off screen.
     */
    override fun onDetachedFromWindow() {
        stopAutoScroll()
        mLifecycle?.lifecycle?.removeObserver(lifecycleObserver)
        super.onDetachedFromWindow()
    }
}
