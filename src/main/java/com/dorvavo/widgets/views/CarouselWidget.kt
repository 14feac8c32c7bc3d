/*
 * Pairs a ViewPager of carousel cards with a horizontal title strip and keeps the two in step.
 * bindView gives the carousel list to the pager adapter and, when the list has more than one
 * entry, to the title adapter as well. Selecting a page highlights the matching title and reports
 * an analytics event. Tapping a title scrolls the pager through onTitleClicked, and that page
 * change can then reach onPageSelected in turn.
 */
package com.dorvavo.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.dorvavo.widgets.R
import com.dorvavo.widgets.databinding.CarouselWidgetBinding
import com.dorvavo.widgets.events.WidgetEvent
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.models.CarouselData
import com.dorvavo.widgets.models.CarouselItemData

class CarouselWidget @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
  defRes: Int = 0,
  widgetEventListener: WidgetEventListener? = null
): BaseWidget<CarouselData>(context, attributeSet, defRes, widgetEventListener) {

  val viewBinding: CarouselWidgetBinding =
    CarouselWidgetBinding.inflate(LayoutInflater.from(context), this, false)

  /**
   * Both adapters start with empty lists, and bindView fills them.
   */
  private val mCarouselAdapter: CarouselWidgetPagerAdapter by lazy {
    CarouselWidgetPagerAdapter(listOf(), widgetEventListener)
  }

  private val mCarouselTitleAdapter: CarouselTitleAdapter by lazy {
    CarouselTitleAdapter(listOf(), ::onTitleClicked)
  }

  init {
    addView(viewBinding.root)

    // Default layout params are applied only when none were supplied.
    if (layoutParams == null) {
      layoutParams = getDefaultParams()
    }

    viewBinding.carouselPager.apply {
      // With clipToPadding off, neighbouring pages can draw into the pager's padding, and
      // pageMargin adds a standard gap between pages.
      clipToPadding = false
      pageMargin = context.resources.getDimensionPixelSize(R.dimen.std_margin)
      adapter = mCarouselAdapter
      addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
          position: Int,
          positionOffset: Float,
          positionOffsetPixels: Int
        ) {
        }

        override fun onPageScrollStateChanged(state: Int) {}
        // payload_param_2 is the page index and payload_param_1 is its title. A null title is sent
        // as the string "null", because toString is called on a nullable value.
        override fun onPageSelected(position: Int) {
          mCarouselTitleAdapter.setCurrentTitle(position)
          widgetEventListener?.onWidgetEvent(
            WidgetEvent.AnalyticalEvent(
              "app_home",
              hashMapOf(
                Pair("product", "app_home"),
                Pair("module", "summary"),
                Pair("element", "tabs"),
                Pair("action", "click"),
                Pair("payload_param_2", position),
                Pair("payload_param_1", mCarouselAdapter.getPageTitle(position).toString())
              )
            )
          )
        }
      })
    }

    viewBinding.pagerTitleRv.apply {
      val horizontalLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
      layoutManager = horizontalLayoutManager
      adapter = mCarouselTitleAdapter
    }
  }

  internal fun onTitleClicked(position: Int) {
    viewBinding.carouselPager.setCurrentItem(position, true)
  }

  override fun bindView(data: CarouselData) {
    data.carousels?.also { carouselsList ->
      if (carouselsList.isEmpty()) return@also
      mCarouselAdapter.resetCarousels(carouselsList)
      // Missing titles become empty strings. The first entry is flagged so that it matches the
      // index 0 the title adapter resets to.
      val titles = carouselsList.map { carouselData ->
        CarouselTitleData(carouselData.title.orEmpty())
      }.also { list: List<CarouselTitleData> ->
        if (list.isNotEmpty()) list[0].isSelected = true
      }
      // With a single card the strip is hidden and the title adapter is not refreshed, so it keeps
      // any earlier titles.
      if (titles.size == 1)
        viewBinding.pagerTitleRv.visibility = View.GONE
      else {
        viewBinding.pagerTitleRv.visibility = View.VISIBLE
        mCarouselTitleAdapter.resetTitles(titles)
      }
      // This lines the pager up with the first title. If the pager is already on page 0, ViewPager
      // does not call onPageSelected.
      viewBinding.carouselPager.currentItem = 0
    }
  }
}
