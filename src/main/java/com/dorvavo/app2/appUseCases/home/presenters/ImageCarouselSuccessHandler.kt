/*
 * Queues the image carousel under its widget type only when bannerList exists and holds at least
 * one banner; a null or empty list pushes null instead.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import com.dorvavo.widgets.models.ImageCarouselData
import com.dorvavo.widgets.utils.WidgetType

internal class ImageCarouselSuccessHandler(
    private val responseQueue: HomeFragmentPresenter.ApiResponseQueue
) : Function1<ImageCarouselData, Unit> {
    override fun invoke(response: ImageCarouselData) {
        if (response.bannerList?.size?.run { this > 0 } == true)
            responseQueue.push(Pair(WidgetType.ImageCarouselType.type, response))
        else
            responseQueue.push(null)
    }
}
