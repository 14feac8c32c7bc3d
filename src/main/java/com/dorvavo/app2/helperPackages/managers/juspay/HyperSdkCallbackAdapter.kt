package com.dorvavo.app2.helperPackages.managers.juspay

import android.app.Activity
import com.dorvavo.app2.helperPackages.customviews.LoaderViewContract

object HyperSdkCallbackAdapter {
    /**
     * Run on the UI thread when the SDK asks to hide its loader: a screen with a loader hides it.
     */
    fun hideLoaderOnUi(activity: Activity?) {
        (activity as? LoaderViewContract)?.hideLoading()
    }
}
