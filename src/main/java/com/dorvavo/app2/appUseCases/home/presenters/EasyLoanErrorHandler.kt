/*
 * Any easy-loan request failure becomes a null entry on the shared response queue, ignoring the
 * throwable.
 */
package com.dorvavo.app2.appUseCases.home.presenters

internal class EasyLoanErrorHandler(
    private val responseQueue: HomeFragmentPresenter.ApiResponseQueue
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        responseQueue.push(null)
    }
}
