package app.result

import api.callback.ErrorListener
import api.response.ApiError
import app.cache.ErrorCategory
import app.session.callback.SessionListener

/** A failed fetch behind cached data (kind 10: the merchant settings) reaches the session listener as ApiData. */
class ResultDispatcher(private val target: Any, @Suppress("UNUSED_PARAMETER") kind: Int) : ErrorListener {
    override fun onError(errorCode: ApiError?, message: String?) =
        (target as SessionListener<*>).onSessionEvent(ErrorCategory.ApiData)
}
