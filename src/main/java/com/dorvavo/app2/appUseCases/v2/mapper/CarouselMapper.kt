/*
 * Turns one presentation model into a carousel bean and builds its items element by element.
 * transformETE reads only the first view, while transformSnap reads every view. Both send each
 * element through mapToSubWidget, which picks the item kind from a subtype taken from the first
 * view. Items that map to null are dropped, and a carousel left with no items comes back as null
 * instead of an empty bean. The class holds no state, so its methods can be called in any order.
 */
package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.v2.beans.SubWidgetTypeBean
import com.dorvavo.app2.appUseCases.v2.models.PresentationModel
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.appUseCases.v2.models.common.ElementModel
import com.dorvavo.app2.appUseCases.v2.models.common.SubWidgetModel
import com.dorvavo.app2.appUseCases.v2.models.common.SubWidgetTypeModel
import com.dorvavo.app2.appUseCases.v2.widget.grid_view.CarouselBean
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean
import com.dorvavo.app2.helperPackages.v2.enums.WidgetType

class CarouselMapper() {

    /**
     * Maps one element to a bean of the given subtype. Returns null for hidden views, for stories
     * without a title or subtitle and for subtypes not handled below, and callers drop these nulls.
     */
    private fun mapToSubWidget(
        element: ElementModel?,
        subtype: SubWidgetTypeModel,
        view: SubWidgetModel?,
        ignoreWidgetSuccess: Boolean,
    ): BaseSubWidgetBean? {

        // The hide flag is checked for each view, so in transformSnap a hidden view drops all of
        // its own elements while the other views still add theirs.
        if(view?.hide == true) return null

        // The bean kind depends only on the subtype and never on the element's contents; for
        // example, a STORY subtype turns every element into a story item.
        return when (val subWidgetType = subtype.toSubWidgetType()) {
            // Both `?: return null` guards leave the whole function, so a null element or a story
            // lacking a title or subtitle yields no item. After the title guard the element is
            // known to be non-null, which is why the later fields read it without a safe call.
            SubWidgetTypeBean.STORY -> {
                BaseSubWidgetBean.StoryItemBean(
                    dynamicView = view?.defaultView?.let { defaultViewModel ->
                        defaultViewModel.toDefaultViewBean(view.dynamic, view.success, ignoreWidgetSuccess)
                    },
                    subWidgetType = subWidgetType,
                    event = WidgetClickEvent(
                        eventName = view?.eventTag,
                        viewId = view?.viewId,
                        elementId = element?.elementId
                    ),
                    image = element?.asset?.url ?: "",
                    testimonial = element?.title?.toTextBean() ?: return null,
                    userName = element.subtitle?.toTextBean() ?: return null,
                    userLocation = element.label?.toTextBean(),
                    userImage = element.icon?.url ?: "",
                    deepLink = element.cta?.let { ctaModel ->
                        ctaModel.onClickAction?.let { onClickAction ->
                            onClickAction.toOnClickActionBean(
                                widgetClickEvent = WidgetClickEvent(
                                    eventName = view?.eventTag,
                                    viewId = view?.viewId,
                                    elementId = element.elementId
                                )
                            )
                        }
                    },
                    background = element.background?.toBackgroundBean()

                )
            }

            // Unlike the information item below, the call-to-action here is built with its own
            // click event, which carries the view's tag and id plus the element id.
            SubWidgetTypeBean.CRITICAL_MESSAGE -> {
                BaseSubWidgetBean.CriticalMessageBean(
                    dynamicView = view?.defaultView?.let { defaultViewModel ->
                        defaultViewModel.toDefaultViewBean(view.dynamic, view.success, ignoreWidgetSuccess)
                    },
                    subWidgetType = subWidgetType,
                    event = WidgetClickEvent(
                        eventName = view?.eventTag,
                        viewId = view?.viewId,
                        elementId = element?.elementId
                    ),
                    header = element?.title?.toTextBean(),
                    body = element?.subtitle?.toTextBean(),
                    background = element?.background?.toBackgroundBean(),
                    cta = element?.cta?.let { it.toCtaBean(WidgetClickEvent(
                        eventName = view?.eventTag,
                        viewId = view?.viewId,
                        elementId = element.elementId
                    )) },
                    icon = element?.icon?.let { it.toIconBean() }
                )
            }

            // A banner carries only an image and a deep link. A missing asset URL becomes an empty
            // string, and the deep link exists only when the element has a CTA with a click
            // action.
            SubWidgetTypeBean.BANNER -> {
                BaseSubWidgetBean.BannerItemBean(
                    dynamicView = view?.defaultView?.let { defaultViewModel ->
                        defaultViewModel.toDefaultViewBean(view.dynamic, view.success, ignoreWidgetSuccess)
                    },
                    subWidgetType = subWidgetType,
                    event = WidgetClickEvent(
                        eventName = view?.eventTag,
                        viewId = view?.viewId,
                        elementId = element?.elementId
                    ),
                    image = element?.asset?.url ?: "",
                    deepLink = element?.cta?.let { ctaModel ->
                        ctaModel.onClickAction?.let { onClickAction ->
                            onClickAction.toOnClickActionBean(
                                widgetClickEvent = WidgetClickEvent(
                                    eventName = view?.eventTag,
                                    viewId = view?.viewId,
                                    elementId = element.elementId
                                )
                            )
                        }
                    }
                )
            }

            // Every field here is optional, so an information item is still built when the element
            // has no title, subtitle, CTA or icon.
            SubWidgetTypeBean.CAROUSEL_INFORMATION -> {
                BaseSubWidgetBean.InformationItemBean(
                    dynamicView = view?.defaultView?.let { defaultViewModel ->
                        defaultViewModel.toDefaultViewBean(view.dynamic, view.success, ignoreWidgetSuccess)
                    },
                    subWidgetType = subWidgetType,
                    event = WidgetClickEvent(
                        eventName = view?.eventTag,
                        viewId = view?.viewId,
                        elementId = element?.elementId
                    ),
                    header = element?.title?.toTextBean(),
                    body = element?.subtitle?.toTextBean(),
                    background = element?.background?.toBackgroundBean(),
                    cta = element?.cta?.toCtaBean(),
                    icon = element?.icon?.toIconBean()
                )
            }

            // This item has the same optional fields as the information item, but it carries an
            // asset where that one has an icon.
            SubWidgetTypeBean.CAROUSEL_INFORMATION_ASSEST -> {
                BaseSubWidgetBean.StaffViewAdoptionMessage(
                    dynamicView = view?.defaultView?.let { defaultViewModel ->
                        defaultViewModel.toDefaultViewBean(view.dynamic, view.success, ignoreWidgetSuccess)
                    },
                    subWidgetType = subWidgetType,
                    title = element?.title?.toTextBean(),
                    event = WidgetClickEvent(
                        eventName = view?.eventTag,
                        viewId = view?.viewId,
                        elementId = element?.elementId
                    ),
                    subtitle = element?.subtitle?.toTextBean(),
                    cta = element?.cta?.toCtaBean(),
                    asset = element?.asset?.toAssetBean(),
                    background = element?.background?.toBackgroundBean()
                )
            }

            else -> {
                // A subtype with no branch above maps every element to null, which leaves the list
                // empty and makes both transform methods return null.
                null
            }
        }
    }

    /**
     * Builds a carousel from the elements of the first view only, so any later views are ignored.
     */
    fun transformETE(
        it: PresentationModel,
        ignoreWidgetSuccess: Boolean
    ): CarouselBean? {
        // The subtype falls back to UNKNOWN when there are no views or the first view has no
        // subtype.
        val subtype = it.views?.firstOrNull()?.subtype ?: SubWidgetTypeModel.UNKNOWN
        val view = it.views?.firstOrNull()
        // Null views or elements give an empty list instead of failing. For example, a first view
        // with three elements, one of them a story lacking a subtitle, yields two items.
        val list = it.views?.firstOrNull()?.elements?.map { element ->
            mapToSubWidget(
                element = element,
                subtype = subtype,
                view = view,
                ignoreWidgetSuccess = ignoreWidgetSuccess
            )
        }?.filterNotNull() ?: listOf()
        if (list.isEmpty()) return null
        return CarouselBean(
            widgetId = WidgetType.CAROUSEL_WIDGET.type,
            label = it.title?.toTextBean(),
            backgroundBean = it.background?.toBackgroundBean(),
            list = list
        )
    }

    /**
     * Builds a snap-to-grid carousel from all views. Each view passes itself in for its hide flag,
     * event tag and dynamic view, while the subtype of the first view is applied to the elements
     * of every view.
     */
    fun transformSnap(
        it: PresentationModel,
        ignoreWidgetSuccess: Boolean
    ): CarouselBean? {
        val subtype = it.views?.firstOrNull()?.subtype ?: SubWidgetTypeModel.UNKNOWN
        val container = it.views?.firstOrNull()
        // Elements of every view are merged into a single list
        val list = it.views?.map { view ->
            view.elements?.map { element ->
                mapToSubWidget(
                    element = element,
                    subtype = subtype,
                    view = view,
                    ignoreWidgetSuccess = ignoreWidgetSuccess
                )
            }?.filterNotNull() ?: listOf()
        }?.flatten() ?: listOf()
        // With two views of two elements each, one of them hidden, the list holds two items; the
        // method returns null only when every element is dropped.
        if (list.isEmpty()) return null
        // hideTabs is true only for the two information subtypes, judged from the first view's
        // subtype.
        return CarouselBean(
            widgetId = WidgetType.CAROUSEL_SNAP_TO_GRID_WIDGET.type,
            label = it.title?.toTextBean(),
            backgroundBean = it.background?.toBackgroundBean(),
            list = list,
            hideTabs = subtype.toSubWidgetType() == SubWidgetTypeBean.CAROUSEL_INFORMATION ||
                    subtype.toSubWidgetType() == SubWidgetTypeBean.CAROUSEL_INFORMATION_ASSEST
        )
    }
}
