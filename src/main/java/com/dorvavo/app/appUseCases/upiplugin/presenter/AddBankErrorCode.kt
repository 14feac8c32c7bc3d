package com.dorvavo.app.appUseCases.upiplugin.presenter

import api.response.ApiError2

/**
 * Never returns null, because toString is applied to the code.
 */
class AddBankErrorCode(private val error: ApiError2): Function0<String> {
    override fun invoke(): String = error.code.toString()
}
