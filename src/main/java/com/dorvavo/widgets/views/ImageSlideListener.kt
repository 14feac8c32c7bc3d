/*
 * Callback receiving the carousel page a slide has settled on.
 */
package com.dorvavo.widgets.views

interface ImageSlideListener {
    fun onImageSlide(position: Int)
}
