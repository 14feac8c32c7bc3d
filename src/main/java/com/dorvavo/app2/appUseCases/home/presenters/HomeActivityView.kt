/*
 * Callbacks through which the home screen receives home options, refreshed widget data and API
 * error messages.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import com.dorvavo.app2.appUseCases.v2.beans.HomeBean
import com.dorvavo.app2.helperPackages.base.ApiErrorView

interface HomeActivityView : ApiErrorView {
    fun onHomeOptionsSuccess(body: HomeBean)
    fun onUpdateWidgetsData(body: HomeBean)
    fun onApiError(error: String?)
}
