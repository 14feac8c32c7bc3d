package com.dorvavo.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dorvavo.widgets.databinding.RecentTransactionItemBinding
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.models.RecentTransaction
import com.dorvavo.widgets.utils.loadUsingGlide

/** One recent payment: payer, amount, date, the payment app's icon, on its row background. */
class RecentTransactionItemWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defRes: Int = 0,
    widgetEventListener: WidgetEventListener? = null
) : BaseWidget<RecentTransaction>(context, attributeSet, defRes, widgetEventListener) {
    private val viewBinding = RecentTransactionItemBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(viewBinding.root)
        if (layoutParams == null)
            layoutParams = getDefaultParams()
    }

    override fun bindView(data: RecentTransaction) {
        viewBinding.nameTv.text = data.payerName
        viewBinding.amountTv.text = data.amount
        viewBinding.timeDetailTv.text = data.paymentTimestamp
        viewBinding.brandIv.loadUsingGlide(data.paymentHandle)
        if (data.backgroundRes != 0)
            viewBinding.parentLl.setBackgroundResource(data.backgroundRes)
    }
}
