package app.home

import com.dorvavo.app.helperPackages.cacherepo.utils.ApiErrorCallback
import com.dorvavo.app.helperPackages.networking.ErrorCallback

/**
 * Hands the failure of the home-page-data call on to the error callback, when one was given.
 */
class HomeDataCallback(@JvmField val errorListener: ApiErrorCallback?) : ErrorCallback<Any?> {
    override fun onErrorResponse(error: Throwable) {
        errorListener?.onErrorResponse(error)
    }
}
