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
            ListWidgetData(
                type = WidgetType.LIST_WIDGET.type,
                header = it.title?.toTextBean(),
                background = ActionItem(
                    id = it.background?.type?.type,
                    resource = it.background?.value
                ),
                listItems = it.views?.map {
                    // first() throws on an empty element list. The catch below then drops the
                    // whole widget, not just this item. A null list only gives an item with null
                    // fields.
                    val elementModel = it.elements?.first()
                    ListItemData(
                        elementWidgetClickEvent = WidgetClickEvent(
                            eventTag = it.eventTag,
                            viewId = it.viewId,
                            elementId = elementModel?.elementId
                        ),
                        title = elementModel?.title?.toTextBean(),
                        desc = elementModel?.subtitle?.toTextBean(),
                        icon = ActionItem(
                            id = elementModel?.icon?.type?.type,
                            resource = elementModel?.icon?.url
                        ),
                        ctaBtnBackgroundBean = ActionItem(
                            id = elementModel?.background?.base?.type?.type,
                            resource = elementModel?.background?.base?.value
                        ),
                        ctaBtnAction = ActionItem(
                            resource = elementModel?.cta?.icon,
                            onClickActionBean = elementModel?.cta?.onClickAction?.toOnClickActionBean(
                                WidgetClickEvent(
                                    eventTag = it.eventTag,
                                    viewId = it.viewId,
                                    elementId = elementModel?.elementId
                                ))
                        )
                    )
                } ?: listOf()
            )

        } catch (e: java.lang.Exception){
            logOnFirebase(e)
            null
        }
    }
}
