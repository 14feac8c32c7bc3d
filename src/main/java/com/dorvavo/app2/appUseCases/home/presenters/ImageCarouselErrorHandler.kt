/*
 * Failures of the image carousel request push null onto the shared response queue, ignoring the
 * throwable.
 */
package com.dorvavo.app2.appUseCases.home.presenters

internal class ImageCarouselErrorHandler(
    private val responseQueue: HomeFragmentPresenter.ApiResponseQueue
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        responseQueue.push(null)
    }
}
