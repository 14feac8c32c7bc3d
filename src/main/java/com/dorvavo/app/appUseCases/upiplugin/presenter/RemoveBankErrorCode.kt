/*
 * Returns the ApiError's code as text, so 409 gives "409".
 */
package com.dorvavo.app.appUseCases.upiplugin.presenter

import api.response.ApiError

class RemoveBankErrorCode(private val error: ApiError): Function0<String> {
    override fun invoke(): String = error.code.toString()

}
