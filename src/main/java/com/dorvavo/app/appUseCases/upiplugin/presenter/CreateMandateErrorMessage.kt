/*
 * Returns the ApiError's message as it is, and it may be null.
 */
package com.dorvavo.app.appUseCases.upiplugin.presenter

import api.response.ApiError

class CreateMandateErrorMessage(private val error: ApiError): Function0<String?> {
    override fun invoke(): String? = error.message

}
