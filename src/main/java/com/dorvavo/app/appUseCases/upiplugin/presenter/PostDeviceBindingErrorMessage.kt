package com.dorvavo.app.appUseCases.upiplugin.presenter

import api.response.ApiError

// Supplies the error's message when called.
class PostDeviceBindingErrorMessage(private val error: ApiError) : Function0<String?> {
    /**
     * Read at call time, so a null message passes through unchanged.
     */
    override fun invoke(): String? = error.message
}
