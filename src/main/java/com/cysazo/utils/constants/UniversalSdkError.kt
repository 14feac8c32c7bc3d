package com.cysazo.utils.constants

/** Codes of UniversalSDKResponse.response. */
object UniversalSdkError {
    /** The code of a request that succeeded. */
    const val SUCCESS = "0"
}
