package com.dorvavo.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dorvavo.widgets.databinding.SoftUpdateWidgetBinding
import com.dorvavo.widgets.events.WidgetEvent
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.models.SoftUpdateData

/** The banner that offers a newer version of the app; a tap asks the host to update. */
class SoftUpdateWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defRes: Int = 0,
    widgetEventListener: WidgetEventListener? = null
) : BaseWidget<SoftUpdateData>(context, attributeSet, defRes, widgetEventListener) {
    private val viewBinding = SoftUpdateWidgetBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(viewBinding.root)
        if (layoutParams == null)
            layoutParams = getDefaultParams()
        viewBinding.parentLl.setOnClickListener { onUpdateClicked(widgetEventListener, it) }
    }

    override fun bindView(data: SoftUpdateData) {
        viewBinding.headingTv.text = data.title
        viewBinding.subHeadingTv.text = data.subTitle
    }

    companion object {
        // The banner's tap (app.clicks.ClickRouter id 7).
        @JvmStatic fun onUpdateClicked(listener: WidgetEventListener?, view: View) {
            listener?.onWidgetEvent(WidgetEvent.SoftUpdate)
        }
    }
}
