/*
 * Text of one title plus a mutable flag marking it as highlighted.
 */
package com.dorvavo.widgets.views

data class CarouselTitleData(val data: String, var isSelected: Boolean = false)
