/*
 * Binds a heading and a list of quick links into a RecyclerView and turns a tap on a link into
 * listener events. bindView hands the list to an adapter that is built lazily, whose factory
 * creates a QuickLinkHolder for every row. Each holder registers onQuickLinkClicked with the
 * adapter under the key "quicklink", and on a tap fires that key with its own position, which
 * leads to onQuickLinkClicked.
 */
package com.dorvavo.widgets.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dorvavo.widgets.adapters.WidgetGenericAdapter
import com.dorvavo.widgets.adapters.WidgetGenericHolder
import com.dorvavo.widgets.databinding.ItemQuickLinkBinding
import com.dorvavo.widgets.databinding.QuickLinksWidgetBinding
import com.dorvavo.widgets.events.WidgetEvent
import com.dorvavo.widgets.events.WidgetEventListener
import com.dorvavo.widgets.models.QuickLinksData
import com.dorvavo.widgets.models.QuickLinksWidgetData
import com.dorvavo.widgets.utils.loadUsingGlide

/*
QuickLinksWidget : shows a heading and the quick links in a four-column grid. A click on a link
raises an analytical event and a deeplink event.
*/
internal class QuickLinksWidget @JvmOverloads constructor(context: Context,
                                                          attributeSet: AttributeSet? = null,
                                                          defRes: Int = 0,
                                                          widgetEventListener: WidgetEventListener? = null):
    BaseWidget<QuickLinksWidgetData>(context, attributeSet, defRes, widgetEventListener) {

    /**
     * Starts empty and ignores the second factory argument, so every row, whatever its view type,
     * becomes a QuickLinkHolder.
     */
    private val mQuickLinkAdapter: WidgetGenericAdapter<QuickLinksData, ItemQuickLinkBinding> by lazy {
        WidgetGenericAdapter<QuickLinksData,ItemQuickLinkBinding>(arrayListOf()) { parent, _ ->
            val binding = ItemQuickLinkBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
            QuickLinkHolder(binding)

        }
    }


    /**
     * Inflated without attaching, so init must add the root itself.
     */
    private val mViewBinding = QuickLinksWidgetBinding.inflate(LayoutInflater.from(context), this, false)

     init {
        addView(mViewBinding.root)
        // Caller-supplied layout params are kept; defaultParams fills in only when none exist.
        if (layoutParams == null){
            layoutParams = defaultParams
        }
         // With four columns, six links lay out as one row of four and one row of two.
         mViewBinding.quickLinksRv.layoutManager = GridLayoutManager(context, 4)
         mViewBinding.quickLinksRv.adapter = mQuickLinkAdapter
    }



    inner class QuickLinkHolder(viewBinding: ItemQuickLinkBinding):WidgetGenericHolder<QuickLinksData,ItemQuickLinkBinding>(viewBinding){

         init {
             mQuickLinkAdapter.addClickCallback("quicklink", ::onQuickLinkClicked)
             viewBinding.parentFl.setOnClickListener { handleParentClick(it) }
         }

        fun handleParentClick(view: View) {
                 // adapterPosition is -1 when the holder has no bound item, for example during
                 // removal, so such taps are dropped.
                 if (adapterPosition > -1){
                     mQuickLinkAdapter.triggerClickCallback("quicklink", adapterPosition)
                 }
        }

        override fun bindView(data: QuickLinksData) {
            with(viewBinding){
                // A heading of "Pay" gives the tag "PL_Pay"; an empty or null heading leaves the
                // tag untouched.
                if(!data.itemHeading.isNullOrEmpty()) parentFl.tag = "PL_${data.itemHeading}"
                itemHeadingTv.text = data.itemHeading
                iconIv.loadUsingGlide(data.itemImgUrl)
                badgeIv.run {
                    val urlCheck = !data.badgeUrl.isNullOrEmpty()
                    // The badge loads through Glide only when a URL exists; otherwise it is GONE
                    // and takes no space.
                    visibility = if(urlCheck) {
                        loadUsingGlide(data.badgeUrl)
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        }


    }

    fun onQuickLinkClicked(s:String, data: QuickLinksData){
        // With a null deeplink, neither event is sent; otherwise the analytics event goes out
        // before the deeplink event.
        data.deeplink?.let {deeplinkData->
            widgetEventListener?.onWidgetEvent(WidgetEvent.AnalyticalEvent("app_home", hashMapOf("product" to "app_home",
                "module" to "quicklink_module",
                "action" to "click",
                "payload_param_2" to "quicklink",
                "payload_param_1" to (data.deeplink.toString())
                )))

            widgetEventListener?.onWidgetEvent(WidgetEvent.DeeplinkEvent(deeplinkData))
        }
    }

    /**
     * A null quickLinks list leaves the adapter's current rows in place while the heading still
     * updates.
     */
    override fun bindView(data: QuickLinksWidgetData) {
        with(mViewBinding){
            headingTv.text = data.heading
            data.quickLinks?.let {
                mQuickLinkAdapter.resetData(it)
            }
        }

    }
}
