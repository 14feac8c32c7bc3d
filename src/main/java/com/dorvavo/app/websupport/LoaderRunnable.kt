/*
 * Shows or hides the controller's loader view, and does nothing when loaderView is null.
 */
package com.dorvavo.app.websupport

class LoaderRunnable(private val arg: WebSupportController, private val body: Boolean) : Runnable {

    override fun run() {
        val showLoader = body
        arg.loaderView?.showLoader(showLoader)
    }

}
