package com.cysazo.api.model.payment.response

import androidx.collection.x0_2

/** Debug log of the payment replies. */
object Logger {
    fun log(message: String) = x0_2.H(message)
}
