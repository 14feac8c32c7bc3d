/*
 * Builds one inflated card per CarouselItemData for a ViewPager. Each page object is the card's
 * root view, matched by identity in isViewFromObject and removed in destroyItem. getItemPosition
 * returns POSITION_NONE, so calling resetCarousels makes the pager destroy every page and
 * re-create it from the new list. A button tap sends an analytics event and then a deeplink event
 * to the optional listener.
 */
package com.dorvavo.widgets.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.dorvavo.widgets.databinding.CarouselItemBinding
import com.dorvavo.widgets.events.WidgetEvent
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.models.CarouselItemData
import com.dorvavo.widgets.utils.setTextOrHide

class CarouselWidgetPagerAdapter(
  private var carousels: List<CarouselItemData>,
  private val widgetEventListener: WidgetEventListener?
) : PagerAdapter() {

  fun resetCarousels(carousels: List<CarouselItemData>) {
    this.carousels = carousels
    notifyDataSetChanged()
  }

  override fun getCount(): Int = carousels.size

  override fun isViewFromObject(view: View, any: Any): Boolean = view == any

  override fun getItemPosition(any: Any): Int {
    return POSITION_NONE
  }

  override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
    container.removeView(view as View)
  }

  /**
   * Throws for positions outside the list, and returns null when the item has no title.
   */
  override fun getPageTitle(position: Int): CharSequence? = carousels[position].title

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val data = carousels[position]
    val currentItemBinding = CarouselItemBinding.inflate(
      LayoutInflater.from(container.context),
      container,
      false
    )
    // The view added here is the same object returned below, which destroyItem later removes.
    container.addView(currentItemBinding.root)
    if (!data.heading.isNullOrEmpty()) {
      // The tag carries the heading and stays unset when the heading is null or empty.
      currentItemBinding.root.tag = "PL_" + data.heading
    }
    currentItemBinding.apply {
      headingTv.text = data.heading
      subHeadingTv.text = data.subHeading
      val bottomText = data.bottomText
      bottomTv.text = bottomText
      // bottomIconUrl is used as a drawable resource id. The icon becomes INVISIBLE rather than
      // GONE when there is no bottom text, so it keeps its space.
      bottomIconIv.setImageResource(data.bottomIconUrl)
      bottomIconIv.visibility =
        if (bottomText.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
      primaryBtn.setTextOrHide(data.primaryBtnText)
      secondaryBtn.setTextOrHide(data.secondaryBtnText)
      rightIconIv.setImageResource(data.getRightIconRes())
      // position and data are captured when the page is built. Without a primaryDeeplink the tap
      // sends nothing, not even the analytics event.
      primaryBtn.setOnClickListener {
        data.primaryDeeplink?.also { deeplink ->
          widgetEventListener?.onWidgetEvent(
            WidgetEvent.AnalyticalEvent(
              eventName = "app_home",
              eventParam = hashMapOf(
                Pair("product", "app_home"),
                Pair("module", "summary"),
                Pair("element", "cta_click"),
                Pair("action", "click"),
                Pair("payload_param_2", position),
                Pair("payload_param_1", getPageTitle(position).toString()),
                Pair("payload_param_3", primaryBtn.text)
              )
            )
          )
          widgetEventListener?.onWidgetEvent(
            WidgetEvent.DeeplinkEvent(deeplink)
          )
        }
      }
      // Same flow as the primary button, but it reads secondaryDeeplink and reports the secondary
      // button's text.
      secondaryBtn.setOnClickListener {
        data.secondaryDeeplink?.also { deeplink ->
          widgetEventListener?.onWidgetEvent(
            WidgetEvent.AnalyticalEvent(
              eventName = "app_home",
              eventParam = hashMapOf(
                Pair("product", "app_home"),
                Pair("module", "summary"),
                Pair("element", "cta_click"),
                Pair("action", "click"),
                Pair("payload_param_2", position),
                Pair("payload_param_1", getPageTitle(position).toString()),
                Pair("payload_param_3", secondaryBtn.text)
              )
            )
          )
          widgetEventListener?.onWidgetEvent(
            WidgetEvent.DeeplinkEvent(deeplink)
          )
        }
      }

      // A non-null heading2 shows the second heading block and the divider and hides the right
      // icon. Otherwise the reverse happens, and both branches set all three visibilities.
      rightIconIv.also { rightIcon ->
        data.heading2?.also {
          heading2Ll.visibility = View.VISIBLE
          heading2Tv.text = data.heading2
          subHeading2Tv.text = data.subHeading2
          itemSepVw.visibility = View.VISIBLE
          rightIcon.visibility = View.GONE
        } ?: run {
          heading2Ll.visibility = View.GONE
          itemSepVw.visibility = View.GONE
          rightIcon.visibility = View.VISIBLE
        }
      }
    }

    return currentItemBinding.root
  }

}
