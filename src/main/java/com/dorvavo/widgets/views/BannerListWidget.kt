/*
 * Shows a heading and a vertical list of banners. Construction inflates the layout and attaches
 * the inherited widgetAdapter to a vertical RecyclerView. bindView then sets the heading and fills
 * that same adapter with banner items converted to the banner widget type. The adapter is attached
 * in init, so bindView only has to reset its contents.
 */
package com.dorvavo.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.widgets.databinding.BannerListWidgetBinding
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.manager.WidgetModelConverter
import com.dorvavo.widgets.models.BannerListWidgetData
import com.dorvavo.widgets.utils.WidgetType
import com.dorvavo.widgets.utils.setTextOrHide

internal class BannerListWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defRes: Int = 0,
    widgetEventListener: WidgetEventListener? = null
) : BaseListWidget<BannerListWidgetData>(context, attributeSet, defRes, widgetEventListener) {

    var viewBinding: BannerListWidgetBinding
        private set

    init {
        viewBinding = BannerListWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(viewBinding.root)
        // Layout params set by a parent or XML are kept. Only a widget created without them gets
        // full width and wrap-content height.
        if (layoutParams == null) {
            layoutParams = defaultParams
        }

        viewBinding.bannerRv.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = widgetAdapter
        }
    }

    override fun bindView(data: BannerListWidgetData) {
        viewBinding.titleHeadingTv.setTextOrHide(data.headingTitle)

        // When banners is null the adapter is not reset, so items from an earlier bind stay on
        // screen.
        data.banners?.let { banners ->
            val bannerWidgetData = WidgetModelConverter.modelToWidgetModel<Any>(
                banners, WidgetType.BannerType.type
            )
            widgetAdapter.resetData(bannerWidgetData)
        }
    }
}
