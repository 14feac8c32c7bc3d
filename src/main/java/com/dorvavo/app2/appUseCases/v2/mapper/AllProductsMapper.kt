/*
 * Converts an all-products response into a bean that pairs the widgets PresentationListMapper
 * builds from its presentation list with an optional background read from the global settings.
 */
package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.v2.beans.AllProductsBean
import com.dorvavo.app2.appUseCases.v2.models.AllProductsResponse

class AllProductsMapper() {
    fun transformWidgetList(
        response: AllProductsResponse,
        ignoreWidgetSuccess: Boolean
    ) : AllProductsBean {
        val widgets = PresentationListMapper().transformWidgetList(
            list = response.presentation,
            ignoreWidgetSuccess = ignoreWidgetSuccess
        )

        val background = response.globalSettings?.backgroundModel?.toBackgroundBean()
        return AllProductsBean(widgets, background)
    }
}
