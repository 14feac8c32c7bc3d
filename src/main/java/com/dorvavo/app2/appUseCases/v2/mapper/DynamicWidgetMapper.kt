/*
 * Finds dynamic widgets in a home response, then removes them or replaces them. The id finders
 * decide which views count as dynamic. removeAllViews deletes those ids from the presentation
 * sections, and updateHomeData swaps in fresh widgets by matching view ids. Both removal and
 * update change the passed response in place and return that same object.
 */
package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.v2.models.common.SubWidgetModel
import com.dorvavo.app2.appUseCases.v2.models.home.HomeResponse

class DynamicWidgetMapper {

    /**
     * Keeps the ids of widgets marked dynamic whose success is explicitly false. A null flag
     * matches neither test, and a null list gives an empty list.
     */
    fun findDynamicIds(widgets: List<SubWidgetModel>?): List<String> {
        return widgets?.mapNotNull {
            if (it.dynamic == true && it.success == false) {
                it.viewId
            } else null
        } ?: emptyList()
    }

    fun removeAllViews(response: HomeResponse?) {
        // This call resolves to the HomeResponse overload, which returns every dynamic id from all
        // four sections regardless of success. removeView then filters only the presentation
        // views. A null response yields no ids, so nothing runs.
        findDynamicIds(response).forEach {
            response?.let { homeResponse ->
                removeView(it, homeResponse)
            }
        }
    }

    /**
     * Reassigns each presentation's views with every view whose id matches removed, so duplicate
     * ids are all removed.
     */
    fun removeView(viewId: String, home: HomeResponse): HomeResponse {
        home.presentation?.forEach { presentation ->
            presentation?.views = presentation?.views?.filterNot { it.viewId == viewId }
        }
        return home
    }

    /**
     * Each presentation and top-nav view is replaced by the first new widget with the same id,
     * keeping its position. Views without a match stay as they are, bottom-nav and floating views
     * are not touched, and new widgets whose ids match nothing are not added.
     */
    fun updateHomeData(
        newWidgets: List<SubWidgetModel>,
        response: HomeResponse
    ): HomeResponse {

        response.presentation?.forEach { presentation ->

            presentation?.views = presentation?.views?.map { widget ->
                newWidgets.find { it.viewId == widget.viewId } ?: widget
            }
        }

        response.topNav?.views = response.topNav?.views?.map { widget ->
            newWidgets.find { it.viewId == widget?.viewId } ?: widget
        }
        return response
    }

    /**
     * Collects dynamic ids in section order: presentation, top nav, bottom nav, then floating. An
     * id that is dynamic in several sections appears once per section.
     */
    fun findDynamicIds(response: HomeResponse?): List<String> {
        val dynamicViewIds = mutableListOf<String>()

        // Check presentation views
        response?.presentation?.forEach { presentation ->
            presentation?.views?.forEach { view ->
                if (view.dynamic == true) {
                    dynamicViewIds.add(view.viewId)
                }
            }
        }

        // Check top nav views
        response?.topNav?.views?.forEach { view ->
            if (view?.dynamic == true) {
                dynamicViewIds.add(view.viewId)
            }
        }

        // Check bottom nav views
        response?.bottomNav?.views?.forEach { view ->
            if (view?.dynamic == true) {
                dynamicViewIds.add(view.viewId)
            }
        }

        // Check floating widget views
        response?.floatingWidget?.views?.forEach { view ->
            if (view?.dynamic == true) {
                dynamicViewIds.add(view.viewId)
            }
        }

        return dynamicViewIds
    }
}
