package com.dorvavo.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvavo.widgets.databinding.RecentTransactionWidgetBinding
import com.dorvavo.widgets.events.WidgetEvent
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.manager.WidgetModelConverter
import com.dorvavo.widgets.models.RecentTransactionData
import com.dorvavo.widgets.utils.WidgetType

/** The home feed's recent payments: one row a transaction, and "view all" to the full list. */
class RecentTransactionWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defRes: Int = 0,
    widgetEventListener: WidgetEventListener? = null
) : BaseListWidget<RecentTransactionData>(context, attributeSet, defRes, widgetEventListener) {
    private val viewBinding = RecentTransactionWidgetBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(viewBinding.root)
        if (layoutParams == null)
            layoutParams = getDefaultParams()
        viewBinding.recentTransactionRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        viewBinding.recentTransactionRv.adapter = widgetAdapter
        viewBinding.viewAllTv.setOnClickListener {
            baseModel?.data?.viewAllDeeplink?.let { widgetEventListener?.onWidgetEvent(WidgetEvent.DeeplinkEvent(it)) }
        }
    }

    override fun bindView(data: RecentTransactionData) {
        data.recentTransactions?.let {
            widgetAdapter.resetData(WidgetModelConverter.modelToWidgetModel(it, WidgetType.RecentTransactionItem.type))
        }
    }
}
