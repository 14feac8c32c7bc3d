/*
 * Declares the loading, error and hide calls a screen offers, with default message and icon
 * values. Kotlin evaluates these defaults at each call that omits them, so
 * DorvaVoApplication.context must be ready by then.
 */
package com.dorvavo.app2.helperPackages.customviews

import androidx.annotation.DrawableRes
import com.dorvavo.app2.R
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication

interface LoaderViewContract {
    fun showLoading(message: String? = DorvaVoApplication.context.getString(R.string.default_loading_message))
    fun showError(message: String? = DorvaVoApplication.context.getString(R.string.default_loading_error_message), @DrawableRes iconRes: Int = R.drawable.ic_connection_lost)
    fun hideLoading()
}
