/*
 * Lays out a carousel widget: an optional header, an optional background and a ViewPager2 of
 * sub-widgets with a row of dot-style tab icons. setData is the entry point; it sets header and
 * background, then configures the pager, then chooses whether tabs show from the item count and
 * hideTabs. The pager's adapter is built once through InnerListAdapterFactory, and later calls
 * only hand it new items. A single PageChangeListener redraws the tab icons whenever the selected
 * page changes.
 */
package com.dorvavo.app2.appUseCases.widgets.carousel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.appUseCases.v2.widget.grid_view.CarouselBean
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean
import com.dorvavo.app2.databinding.ViewSnapCarouselBinding
import com.dorvavo.app2.helperPackages.extensions.dpToPx
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.v2.utility.image_loader.GlideImageLoader
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class SnapCarouselWidget(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewSnapCarouselBinding
    /**
     * Stays null until the first setData that yields an adapter; while it is null each setData
     * tries creation again.
     */
    private var myAdapter: BaseSubListAdapter<BaseSubWidgetBean, *>? = null
    private val endMarginDp = 16
    private val paddingBetweenItemsDp = 6
    private val nextItemVisibleInDp = 24
    private var tabMediator: TabLayoutMediator? = null
    private val pageChangeListener = PageChangeListener()

    /**
     * Kept as one instance so setupViewPager can remove it before adding it again, which stops
     * offsets from stacking on repeated binds.
     */
    private var itemDecorator = CarouselStoryAdapter.CarouselItemDecorator(
        paddingBetweenItemsDp.dpToPx(),
        nextItemVisibleInDp,
        nextItemVisibleInDp
    )

    init {
        // Inflated without attaching, then added after removeAllViews, so the binding root is this
        // layout's only child.
        binding = ViewSnapCarouselBinding.inflate(LayoutInflater.from(context), this, false)
        removeAllViews()
        addView(binding.root)
    }

    /**
     * Returns the selected drawable only for the pager's current item; every other position gets
     * the unselected one.
     */
    private fun getTabIcon(position: Int) = ContextCompat.getDrawable(
        context,
        if (position == binding.vpCarousel.currentItem)
            R.drawable.tab_indicator_selected
        else
            R.drawable.tab_indicator_unselected
    )

    private fun setWidgetBackground(backgroundBean: BackgroundBean?) {

        backgroundBean?.let {
            binding.ivBackground.show()

            when (it.type) {

                BackgroundTypeBean.COLOR -> {
                    binding.ivBackground.setBackgroundColor(Color.parseColor(it.data))
                }

                BackgroundTypeBean.IMAGE -> {
                    GlideImageLoader.load(context, binding.ivBackground, it.data)
                }

                BackgroundTypeBean.GIF -> {
                    GlideImageLoader.load(context, binding.ivBackground, it.data)
                }

                BackgroundTypeBean.NONE -> {
                    println("unknown background type")
                }

                else -> {}
            }
        }
    }

    private fun setupHeader(label: TextBean?) {
        if (label == null) {
            binding.header.hide()
            return
        }

        // Blank or whitespace-only text hides the header just as a null label does.
        if (label.text.trim().isNotEmpty()) {
            binding.header.show()
            binding.header.text = label.text
            binding.header.setTextColor(Color.parseColor(label.color))
        } else {
            binding.header.hide()
        }
    }

    private fun setupTabLayout() {
        // The mediator needs the pager's adapter, so nothing happens until one is set; the old
        // mediator is detached first so only one links the tabs to the pager.
        if (binding.vpCarousel.adapter != null) {
            tabMediator?.detach()
            tabMediator = TabLayoutMediator(
                binding.tabLayout, binding.vpCarousel
            ) { tab, position ->
                tab.icon = getTabIcon(position)
            }.also { it.attach() }
        }
    }

    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updateTabIcons(position)
        }
    }

    private fun setupViewPager(
        data: CarouselBean, onViewClick: (OnClickActionBean) -> Unit
    ) {

        // Getting viewpager recyclerview
        val viewPagerRv = binding.vpCarousel.getChildAt(0) as RecyclerView

        // This is a trick used to make next and last items partially visible
        val exposeNextItemPaddingRight = (endMarginDp + nextItemVisibleInDp).dpToPx()
        // With endMarginDp 16 and nextItemVisibleInDp 24 this is 40 dp on each side; with
        // clipToPadding off, neighbouring pages draw into that padding and stay partly visible.
        viewPagerRv.setPadding(exposeNextItemPaddingRight, 0, exposeNextItemPaddingRight, 0)
        viewPagerRv.clipToPadding = false

        viewPagerRv.apply {
            // Removing previous ItemDecoration
            removeItemDecoration(itemDecorator)
            // Adding item decoration
            addItemDecoration(itemDecorator)
        }

        if (myAdapter == null) {
            @Suppress("UNCHECKED_CAST")
            myAdapter = InnerListAdapterFactory().createAdapter(data.list, onViewClick) as BaseSubListAdapter<BaseSubWidgetBean, *>?
            binding.vpCarousel.adapter = myAdapter
        } else {
            // Later binds reuse the first adapter, so its class stays the one picked from the
            // first data even if the new items have another type.
            myAdapter?.updateData(data.list)
        }

        binding.vpCarousel.offscreenPageLimit = 3
        binding.vpCarousel.isNestedScrollingEnabled = false
        // Unregistering first leaves exactly one registration after repeated setData calls.
        binding.vpCarousel.unregisterOnPageChangeCallback(pageChangeListener)
        binding.vpCarousel.registerOnPageChangeCallback(pageChangeListener)
    }

    fun setData(data: CarouselBean, onViewClick: (OnClickActionBean) -> Unit) {
        setupHeader(data.label)
        setWidgetBackground(data.backgroundBean)
        setupViewPager(data, onViewClick)

        //        Carousel contains one item, hide the tab indicators
        if (data.list.isNotEmpty() && data.list.size > 1) {
            // Only true hides tabs; null or false shows them. Tabs appear only for two or more
            // items.
            if (data.hideTabs == true) {
                binding.tabLayout.hide()
                binding.bottomMargin.hide()
            } else {
                binding.tabLayout.show()
                binding.bottomMargin.hide()
                setupTabLayout()
            }
        } else {
            // With zero or one item the tab row is hidden and the bottom spacer is shown instead.
            binding.tabLayout.hide()
            binding.bottomMargin.show()
        }
    }

    /**
     * Each tab's icon is recomputed against the pager's current item rather than the passed
     * position; indexes for which getTabAt gives null are skipped.
     */
    private fun updateTabIcons(position: Int) {
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab: TabLayout.Tab = binding.tabLayout.getTabAt(i) ?: continue
            val imageIcon = getTabIcon(i)
            tab.icon = imageIcon
        }
    }
}
