/*
 * Declares two no-argument callbacks, one for a finished refresh and one for a received refresh
 * intent.
 */
package com.dorvavo.app2.appUseCases.home.fragments

interface HomeFragmentListener {
    fun onHomeFragmentRefreshed()
    fun onRefreshIntentReceived()
}
