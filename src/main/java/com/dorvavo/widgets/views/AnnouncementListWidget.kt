/*
 * Shows a heading above a vertical list of announcements, held in a RecyclerView that uses the
 * inherited widgetAdapter. The layout is inflated and wired once in init. bindView then sets the
 * heading, converts the raw announcements into widget models tagged with AnnouncementType (104)
 * and hands them to the adapter's resetData.
 */
package com.dorvavo.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvavo.widgets.databinding.AnnouncementListWidgetBinding
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.manager.WidgetModelConverter
import com.dorvavo.widgets.models.AnnouncementListWidgetData
import com.dorvavo.widgets.utils.WidgetType

class AnnouncementListWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defRes: Int = 0,
    widgetEventListener: WidgetEventListener? = null
) : BaseListWidget<AnnouncementListWidgetData>(context, attributeSet, defRes, widgetEventListener) {
    var viewBinding: AnnouncementListWidgetBinding

    init {
        viewBinding = AnnouncementListWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(viewBinding.root)
        // Default params are filled in only when none exist yet, so params that are already set
        // are not overwritten.
        if (layoutParams == null)
            layoutParams = getDefaultParams()
        viewBinding.announcementRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        viewBinding.announcementRv.adapter = widgetAdapter
    }

    override fun bindView(data: AnnouncementListWidgetData) {
        viewBinding.titleHeadingTv.text = data.headingTitle
        // When announcements is null, the adapter is not touched and keeps showing its previous
        // items.
        data.announcements?.let {
            val list = WidgetModelConverter.modelToWidgetModel<Any>(it,WidgetType.AnnouncementType.type)
                widgetAdapter.resetData(list)
        }

    }
}
