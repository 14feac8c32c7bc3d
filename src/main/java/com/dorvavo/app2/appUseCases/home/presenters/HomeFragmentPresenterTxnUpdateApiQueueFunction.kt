/*
 * Adapts a queue callback into a call on the presenter, passing the list of integer-keyed results
 * through unchanged.
 */
package com.dorvavo.app2.appUseCases.home.presenters

internal class HomeFragmentPresenterTxnUpdateApiQueueFunction(private val receiver: HomeFragmentPresenter) : Function1<List<Pair<Int, Any>>, Unit> {
    override fun invoke(p0: List<Pair<Int, Any>>) {
        // The list is forwarded as-is, with no copying or filtering.
        receiver.onTxnUpdateResponseTriggered(p0)
    }
}
