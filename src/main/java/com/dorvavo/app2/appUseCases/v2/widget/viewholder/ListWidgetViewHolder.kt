/*
 * Binds ListWidgetData to a ListWidget. It sets the header, chooses a background by the
 * background's type and passes the list items. It then registers a listener that relays each
 * clicked item's deeplink to the caller's callback.
 */
package com.dorvavo.app2.appUseCases.v2.widget.viewholder

import android.graphics.Color
import com.dorvavo.app2.appUseCases.v2.beans.OnClickActionBean
import com.dorvavo.app2.appUseCases.v2.widget.views.ListWidget
import com.dorvavo.app2.appUseCases.v2.widgets.ListWidgetData

class ListWidgetViewHolder(private val listWidget: ListWidget) :
    BaseViewHolder<Any>(listWidget) {

    override fun bind(item: Any, onViewClick: (OnClickActionBean) -> Unit) {
        val data = item as ListWidgetData
        listWidget.setHeader(data.listHeader?.text)
        // Matching is case-sensitive: "gif" is lowercase, while "IMAGE" and "COLOUR" are
        // uppercase. Any other type, or a null background, applies nothing. For the three matched
        // types a null value throws through !!, and a COLOUR value such as "#FF0000" must be
        // parseable by Color.parseColor.
        when (data.listBackground?.type) {
            "gif" -> listWidget.setRootBackgroundGif(data.listBackground!!.value!!)
            "IMAGE" -> listWidget.setRootBackgroundImage(data.listBackground!!.value!!)
            "COLOUR" -> listWidget.setRootBackgroundColor(
                Color.parseColor(
                    data.listBackground!!.value!!
                )
            )
            else -> {/*No Bg to apply*/
            }
        }
        // Null listItems skips the call, so items set by an earlier bind stay.
        data.listItems?.let { listWidget.setListItems(it) }
        listWidget.setClickListener(object : ListWidget.ListViewClickListener {
            override fun onListItemClicked(deeplink: OnClickActionBean) {
                onViewClick(deeplink)
            }
        })
    }
}
