/*
 * Draws a full-width paged carousel: an optional coloured header, an optional background, and a
 * ViewPager2 of sub-widgets. When there are two or more pages it also shows a tab strip of
 * selected/unselected indicator icons and runs a repeating auto-scroll. setData is the single
 * entry point and sets up the header, background and pager in that order before choosing the tab
 * path. The adapter, item decoration, page listener and tab mediator are kept in fields, so a
 * repeated setData reuses or replaces them instead of stacking duplicates. The auto-scroll loop
 * runs on a main-thread Handler and ends only when its callbacks are removed, either on the next
 * start or on detach.
 */
package com.dorvavo.app2.appUseCases.widgets.carousel

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.appUseCases.v2.widget.grid_view.CarouselBean
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean
import com.dorvavo.app2.databinding.ViewFullWidthCarouselBinding
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.v2.utility.image_loader.GlideImageLoader
import com.google.android.material.tabs.TabLayoutMediator

class FullWidthCarouselWidget(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching, so that init can clear this layout and add the root itself. This
     * property must stay above init because initializers run in declaration order.
     */
    private val binding = ViewFullWidthCarouselBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    init {
        // By default the widget takes the full parent width and the height of its content.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        removeAllViews()
        addView(binding.root)
    }

    private var currentItemDecoration: MarginItemDecoration? = null
    private var carouselWidgetAdapter: BaseSubListAdapter<out BaseSubWidgetBean, *>? = null
    private val pageChangeListener = PageChangeListener()
    private var tabLayoutMediator: TabLayoutMediator? = null
    private val autoScrollHandler by lazy { Handler(Looper.getMainLooper()) }
    private val autoScrollDelay = 3000L // 3 seconds delay
    private val autoScrollRunnable by lazy {
        object : Runnable {
            override fun run() {
                val currentItem = binding.vpCarousel.currentItem
                // Wraps to the first page after the last one. With 4 pages, item 3 goes to 0 and
                // item 1 goes to 2. With no adapter the bound falls back to 0, so page 0 stays on
                // 0.
                val nextItem = if (currentItem == (carouselWidgetAdapter?.itemCount?.minus(1) ?: 0)
                ) 0
                else currentItem + 1
                binding.vpCarousel.setCurrentItem(nextItem, true)
                // Re-posts itself, so a single post starts an endless loop that only
                // removeCallbacks ends.
                autoScrollHandler.postDelayed(this, autoScrollDelay)
            }
        }
    }

    fun setData(
        data: CarouselBean,
        onViewClick: (OnClickActionBean) -> Unit
    ) {
        setupHeader(data.label)
        setWidgetBackground(data.backgroundBean)
        setupViewPager(data, onViewClick)
        // Only lists of two or more pages get the tab strip and auto-scroll. Zero or one page
        // shows the bottom spacer instead.
        if (data.list.isEmpty().not() && data.list.size > 1) {
            binding.tabLayout.show()
            binding.bottomMargin.hide()
            setupTabLayout()
            startAutoScroll()
        } else {
            binding.tabLayout.hide()
            binding.bottomMargin.show()
        }
    }

    private fun setupViewPager(
        data: CarouselBean,
        onViewClick: (OnClickActionBean) -> Unit
    ) {
        // The adapter is created once, with the first bind's click callback. Later binds only push
        // the new list into it, so that first callback stays in use.
        if (carouselWidgetAdapter == null) {
            carouselWidgetAdapter =
                InnerListAdapterFactory().createAdapter(data.list, onViewClick)
            binding.vpCarousel.adapter = carouselWidgetAdapter
        } else {
            carouselWidgetAdapter?.updateData(data.list)
        }
        // ViewPager2 keeps up to three pages on each side built ahead of time, so swipes and
        // auto-scroll don't wait on page layout.
        binding.vpCarousel.offscreenPageLimit = 3
        binding.vpCarousel.isNestedScrollingEnabled = false
        addMargin()
        // Unregistering first stops the same listener from being registered twice across repeated
        // binds.
        binding.vpCarousel.unregisterOnPageChangeCallback(pageChangeListener)
        binding.vpCarousel.registerOnPageChangeCallback(pageChangeListener)
    }

    private fun addMargin() {
        val marginInPx = context.resources.getDimension(
            com.dorvavo.app2.R.dimen.end_to_end_viewpager_item_margin
        ).toInt()
        // Removing the earlier decoration stops offsets from piling up each time setData runs.
        currentItemDecoration?.let { binding.vpCarousel.removeItemDecoration(it) }
        val newItemDecoration = MarginItemDecoration(marginInPx, marginInPx, marginInPx)
        binding.vpCarousel.addItemDecoration(newItemDecoration)
        currentItemDecoration = newItemDecoration
    }

    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        /**
         * Each page change, whether from a swipe or from auto-scroll, redraws the icon of every
         * tab.
         */
        override fun onPageSelected(position: Int) {
            updateTabIcons(position)
        }
    }

    private fun setupTabLayout() {
        if (binding.vpCarousel.adapter != null) {
            // Detaching the old mediator first stops two mediators from driving the same
            // TabLayout. The adapter check matters because TabLayoutMediator.attach needs the
            // pager to have an adapter.
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(
                binding.tabLayout, binding.vpCarousel
            ) { tab, position ->
                tab.setIcon(getTabIcon(position))
            }.also { it.attach() }
        }
    }

    private fun startAutoScroll() {
        // Drop any pending scroll so repeated binds keep a single loop
        autoScrollHandler.removeCallbacks(autoScrollRunnable)
        autoScrollHandler.postDelayed(autoScrollRunnable, autoScrollDelay)
    }

    override fun onDetachedFromWindow() {
        // Stops the loop so the Handler doesn't keep scrolling a pager that is no longer on
        // screen.
        autoScrollHandler.removeCallbacks(autoScrollRunnable)
        super.onDetachedFromWindow()
    }

    private fun updateTabIcons(currentPosition: Int) {
        val tabCount = binding.tabLayout.tabCount
        // Every tab is reset, and getTabIcon picks the selected drawable by comparing each index
        // with the pager's current item.
        for (i in 0 until tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            tab?.setIcon(getTabIcon(i))
        }
    }

    private fun getTabIcon(position: Int): Drawable? {
        return ContextCompat.getDrawable(
            context,
            if (position == binding.vpCarousel.currentItem) {
                com.dorvavo.app2.R.drawable.tab_indicator_selected
            } else {
                com.dorvavo.app2.R.drawable.tab_indicator_unselected
            }
        )
    }

    private fun setWidgetBackground(backgroundBean: BackgroundBean?) {
        // A null bean leaves the background view as it was. A non-null bean makes the view visible
        // even for NONE or a null type, which change nothing else.
        backgroundBean?.also {
            binding.ivBackground.show()
            when (it.type) {
                BackgroundTypeBean.COLOR -> {
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse.
                    binding.ivBackground.setBackgroundColor(Color.parseColor(it.data))
                }

                BackgroundTypeBean.IMAGE -> {
                    // IMAGE and GIF take the same path: the data string goes to GlideImageLoader
                    // with the background view as the target.
                    GlideImageLoader.load(
                        context,
                        binding.ivBackground,
                        it.data,
                    )
                }

                BackgroundTypeBean.GIF -> {
                    GlideImageLoader.load(
                        context,
                        binding.ivBackground,
                        it.data,
                    )
                }

                BackgroundTypeBean.NONE -> {
                    println("unknown background type")
                }

                null -> {}
            }
        }
    }

    private fun setupHeader(data: TextBean?) {
        // A null TextBean hides the header. Otherwise its color string goes through
        // Color.parseColor, which throws on a value it cannot parse.
        data?.let {
            binding.header.show()
            binding.header.text = data.text
            binding.header.setTextColor(Color.parseColor(data.color))
        } ?: run {
            binding.header.hide()
        }
    }

}
