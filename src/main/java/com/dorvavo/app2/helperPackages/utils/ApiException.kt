package com.dorvavo.app2.helperPackages.utils

/**
 * A failed API call: the server's message and its error code (0 when it gave none).
 */
class ApiException(message: String?, val errorCode: Int = 0) : Exception(message)
