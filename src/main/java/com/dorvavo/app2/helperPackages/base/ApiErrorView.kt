/*
 * Callback for reporting an API failure's error code and optional message.
 */
package com.dorvavo.app2.helperPackages.base

interface ApiErrorView {
    fun onApiError(errorCode: Int, errorMessage: String?)
}
