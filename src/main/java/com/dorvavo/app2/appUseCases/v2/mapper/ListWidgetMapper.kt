/*
 * Turns a PresentationModel into a ListWidgetData: the model's title and background become the
 * list header and background, and each view becomes one ListItemData built from that view's first
 * element. Any exception thrown during mapping is logged through logOnFirebase, and the whole
 * widget is then returned as null.
 */
package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.v2.models.PresentationModel
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.appUseCases.v2.widgets.ActionItem
import com.dorvavo.app2.appUseCases.v2.widgets.ListItemData
import com.dorvavo.app2.appUseCases.v2.widgets.ListWidgetData
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.app2.helperPackages.v2.enums.WidgetType

class ListWidgetMapper {
    fun transform(it: PresentationModel, ignoreWidgetSuccess: Boolean): ListWidgetData? {
        return try{
            // A null views list gives an empty listItems, so a widget with only a header and
            // background is still returned.
            ListWidgetData(
                widgetId = WidgetType.LIST_WIDGET.type,
                listHeader = it.title?.toTextBean(),
                listBackground = ActionItem(
                    type = it.background?.type?.type,
                    value = it.background?.value
                ),
                listItems = ArrayList(it.views?.map {
                    // first() throws NoSuchElementException when a view has an empty elements
                    // list, and the catch below turns that into a null result for the whole
                    // widget; a null elements list instead produces an item whose fields are all
                    // null.
                    val elementModel = it.elements?.first()
                    ListItemData(
                        event = WidgetClickEvent(
                            eventName = it.eventTag,
                            viewId = it.viewId,
                            elementId = elementModel?.elementId
                        ),
                        title = elementModel?.title?.toTextBean(),
                        subTitle = elementModel?.subtitle?.toTextBean(),
                        icon = ActionItem(
                            type = elementModel?.icon?.type?.type,
                            value = elementModel?.icon?.url
                        ),
                        itemBg = ActionItem(
                            type = elementModel?.background?.base?.type?.type,
                            value = elementModel?.background?.base?.value
                        ),
                        cta = ActionItem(
                            value = elementModel?.cta?.icon,
                            deeplink = elementModel?.cta?.onClickAction?.toOnClickActionBean(
                                WidgetClickEvent(
                                    eventName = it.eventTag,
                                    viewId = it.viewId,
                                    elementId = elementModel?.elementId
                                ))
                        )
                    )
                } ?: listOf())
            )

        } catch (e: java.lang.Exception){
            // Logs the exception so that a failed mapping is recorded instead of silently
            // disappearing.
            logOnFirebase(e)
            null
        }
    }
}
