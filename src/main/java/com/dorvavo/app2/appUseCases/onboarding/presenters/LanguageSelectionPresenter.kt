/*
 * Sends the chosen language locale to the server and reports the outcome to a
 * LanguageSelectionView through one callback. Without a session token it reports success at once
 * and makes no request. Otherwise the request's response or error is forwarded, and the
 * subscription is tied to the lifecycle owner.
 */
package com.dorvavo.app2.appUseCases.onboarding.presenters

import androidx.lifecycle.LifecycleOwner

import com.dorvavo.app2.helperPackages.base.BasePresenter
import com.dorvavo.app2.helperPackages.extensions.attachLifecycle
import com.dorvavo.app2.helperPackages.extensions.getErrorMsg
import com.dorvavo.app2.helperPackages.extensions.ioToMain
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager
import com.dorvavo.app2.helperPackages.network.ApiManager
import api.response.ApiResponse
import com.dorvavo.app2.helperPackages.utils.logOnFirebase

import io.reactivex.internal.observers.ConsumerSingleObserver

class LanguageSelectionPresenter(lifecycleOwner: LifecycleOwner, private val view: LanguageSelectionView) :
    BasePresenter(lifecycleOwner) {

    var sourceScreen: String? = null

    /**
     * Each call reports once. With no token it reports true and a null message, on a response it
     * reports the server's isSuccess and message, and on an error it reports false and the error's
     * message.
     */
    fun updateSelectedLanguage(languageLocale: String) {

        // Without a session token there is nothing to sync to the server
        if (AppInfoManager.token.isEmpty()) {
            view.onLanguageUpdateResult(true, null)
            return
        }

        ApiManager.updateLanguage(languageLocale)
            .ioToMain()
            .subscribeWith(ConsumerSingleObserver<ApiResponse<Any>>(
                { response: ApiResponse<Any> ->
                    view.onLanguageUpdateResult(response.isSuccess, response.message)
                },
                { e: Throwable ->
                    logOnFirebase(e)
                    // The error is logged before the view is told, and the view gets only a
                    // message string, never the exception.
                    view.onLanguageUpdateResult(false, e.getErrorMsg())
                }
            )).also { it.attachLifecycle(lifeCycleOwner) }
    }

    companion object {
        /**
         * Calls action with value and returns what action returns.
         */
        @JvmStatic fun invokeFirstLambda(value: Any?, action: (Any?) -> Any?) = action(value)
    }
}
