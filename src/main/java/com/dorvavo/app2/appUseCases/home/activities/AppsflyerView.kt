/*
 * Declares a callback that receives a deeplink path, which may be null.
 */
package com.dorvavo.app2.appUseCases.home.activities

interface AppsflyerView {
    fun onDeeplinkReceived(path: String?)
}
