/*
 * Shows a heading, a text line and a merchant count for a nearby-merchants card. bindView takes
 * the count from merchantsCount when it is present and otherwise pulls the first run of digits out
 * of the text. The companion holds the shared US number formatter, the digit pattern and the click
 * handler, which only shows a toast.
 */
package com.dorvavo.widgets.views

import android.content.Context
import android.view.View
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import com.dorvavo.widgets.databinding.DorvavoNearbyWidgetBinding
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.models.DorvavoInNearByWidgetData
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

class DorvavoInNearByWidget @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defRes: Int = 0,
    widgetEventListener: WidgetEventListener? = null
) : BaseWidget<DorvavoInNearByWidgetData>(context, attributeSet, defRes, widgetEventListener) {

    var viewBinding: DorvavoNearbyWidgetBinding
        private set

    companion object {
        private val format = NumberFormat.getInstance(Locale.US)
        private val pattern: Pattern = Pattern.compile("\\d+")

        @JvmStatic
        fun onMapClicked(context: Context, view: View) {
            Toast.makeText(context, "Map Clicked", Toast.LENGTH_LONG).show()
        }
    }

    init {
        viewBinding = DorvavoNearbyWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(viewBinding.root)
        if (layoutParams == null) {
            setLayoutParams(defaultParams)
        }

        viewBinding.root.setOnClickListener { onMapClicked(context, it) }
    }

    override fun bindView(data: DorvavoInNearByWidgetData) {
        viewBinding.run {
            if (!data.heading.isNullOrEmpty()) {
                // Only a non-empty heading sets the tag to PL_ plus the heading. An empty heading
                // leaves any earlier tag in place.
                root.tag = "PL_${data.heading}"
            }
            widgetHeader.text = data.heading
            dorvavoInNearbyTxt.text = data.text

            nearbyMerchantCount.text = if (data.merchantsCount != null) {
                // The value goes through toInt and is formatted with US grouping, so 12345 shows
                // as "12,345".
                format.format(data.merchantsCount.toInt())
            } else {
                // Null text counts as "0", which gives a count of 0.
                format.format(extractMerchantCount(data.text ?: "0"))
            }
        }
    }

    /**
     * Returns the first digit run as an Int, so "Over 250 stores" gives 250. Text with no digits
     * gives 0. A run too long for Int makes toInt throw, and the catch turns that into 0 as well.
     */
    private fun extractMerchantCount(str: String): Int {
        return try {
            val matcher = pattern.matcher(str)
            if (matcher.find()) {
                matcher.group().toInt()
            } else {
                0
            }
        } catch (_: Exception) {
            0
        }
    }
}
