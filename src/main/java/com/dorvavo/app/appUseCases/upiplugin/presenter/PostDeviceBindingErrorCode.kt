/*
 * Converts the ApiError's code to a string, so 500 becomes "500".
 */
package com.dorvavo.app.appUseCases.upiplugin.presenter

import api.response.ApiError

class PostDeviceBindingErrorCode(private val error: ApiError): Function0<String> {
    override fun invoke(): String {
        return error.code.toString()
    }

}
