/*
 * Shows a daily on-demand settlement card whose layout is chosen by `data.widgetState`. States 2
 * and 3 hide the action row and take the title and subtitle from the primary or secondary state.
 * Any other value shows an HTML title and two buttons. The binding is inflated with the view and
 * attached in init, and each `bindView` call rewrites the views its branch touches. Button taps go
 * through the companion functions, which send a `DailyOnDemandSettlementEvent` to
 * `widgetEventListener`, with true for the primary button and false for the secondary one.
 */
package com.dorvavo.widgets.views

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.dorvavo.widgets.databinding.DailyOndemandSettlementWidgetBinding
import com.dorvavo.widgets.events.WidgetEvent
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.models.DailyOnDemandSettlementData
import com.dorvavo.widgets.utils.loadUsingGlide
import com.dorvavo.widgets.utils.setTextOrHide

class DailyOnDemandSettlementWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defRes: Int = 0,
    widgetEventListener: WidgetEventListener? = null
) : BaseWidget<DailyOnDemandSettlementData>(
    context, attributeSet, defRes, widgetEventListener
) {

    /**
     * Inflated without attaching to this view, then added by hand in init.
     */
    private val viewBinding: DailyOndemandSettlementWidgetBinding =
        DailyOndemandSettlementWidgetBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(viewBinding.root)
        // Layout params supplied by a caller or XML are kept; `defaultParams` is used only when
        // none are set.
        if (layoutParams == null) {
            layoutParams = defaultParams
        }
    }

    override fun bindView(data: DailyOnDemandSettlementData) {
        viewBinding.rightIconIv.loadUsingGlide(data.rightIconUrl)
        // 2 shows the primary state, 3 the secondary state, anything else the action buttons
        when (data.widgetState) {
            2 -> {
                viewBinding.actionLl.isVisible = false
                viewBinding.autoSettlementOnTv.isVisible = true
                // Visibility is set first, so the final state of the subtitle view is left to
                // `setTextOrHide` with the subtitle value.
                viewBinding.autoSettlementOnTv.setTextOrHide(data.dodPrimaryState?.subTitle)
                data.dodPrimaryState?.title.setTitle()
            }
            3 -> {
                viewBinding.actionLl.isVisible = false
                viewBinding.autoSettlementOnTv.isVisible = false
                data.dodSecondaryState?.title.setTitle()
                viewBinding.autoSettlementOnTv.setTextOrHide(data.dodSecondaryState?.subTitle)
            }
            else -> {
                data.titleHtmlText.setTitle()
                viewBinding.actionLl.isVisible = true
                viewBinding.autoSettlementOnTv.isVisible = false
                viewBinding.primaryBtn.text = data.primaryBtnText
                viewBinding.secondaryTv.text = data.secondaryBtnText
                // A null type becomes an empty string, so the event always carries a non-null
                // type.
                val type = data.type ?: ""

                // Listeners are replaced on each bind so that they capture the current data and
                // type.
                viewBinding.primaryBtn.setOnClickListener { onPrimaryClick(this, type, data, it) }
                viewBinding.secondaryTv.setOnClickListener { onSecondaryClick(this, type, data, it) }
            }
        }
    }

    /**
     * A null or empty title clears the text. Otherwise the string is parsed as legacy-mode HTML
     * and the root tag is set to "PL_" plus the parsed text. The tag is only written when a title
     * is present, so an empty title leaves the earlier tag in place.
     */
    private fun String?.setTitle() {
        if (this.isNullOrEmpty()) {
            viewBinding.titleTv.text = ""
        } else {
            Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY).let {
                viewBinding.titleTv.text = it
                viewBinding.root.tag = "PL_${it}"
            }
        }
    }

    companion object {
        /** The offer's primary action, sent as its settlement event. */
        @JvmStatic
        fun onPrimaryClick(widget: DailyOnDemandSettlementWidget, type: String, data: DailyOnDemandSettlementData, view: View) {
            widget.widgetEventListener?.onWidgetEvent(WidgetEvent.DailyOnDemandSettlementEvent(type, true, data))
        }

        /** The offer's secondary action, sent as its settlement event. */
        @JvmStatic
        fun onSecondaryClick(widget: DailyOnDemandSettlementWidget, type: String, data: DailyOnDemandSettlementData, view: View) {
            widget.widgetEventListener?.onWidgetEvent(WidgetEvent.DailyOnDemandSettlementEvent(type, false, data))
        }
    }
}
