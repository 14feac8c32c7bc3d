/*
 * Callback through which carousel dots ask for a scroll to an item position.
 */
package com.dorvavo.widgets.views

interface CarouselScrollListener {
    fun scrollTo(position: Int)
}
