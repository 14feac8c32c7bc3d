/*
 * Holds the widgets shown on the all-products screen together with an optional background.
 */
package com.dorvavo.app2.appUseCases.v2.beans

import com.dorvavo.app2.appUseCases.v2.widgets.BaseWidgetData

data class AllProductsBean(
    val widgets: List<BaseWidgetData>,
    val background: BackgroundBean?,
)
