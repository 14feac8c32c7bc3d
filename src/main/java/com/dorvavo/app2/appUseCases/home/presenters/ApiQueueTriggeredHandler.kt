package com.dorvavo.app2.appUseCases.home.presenters

/**
 * Passes the queued pairs of widget type and data to the presenter.
 */
internal class ApiQueueTriggeredHandler(
    private val presenter: HomeFragmentPresenter
) : Function1<List<Pair<Int, Any>>, Unit> {
    override fun invoke(queue: List<Pair<Int, Any>>) = presenter.onApiQueueTriggered(queue)
}
