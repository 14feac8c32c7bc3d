/*
 * Result of an API call: typed data on success, or an error message with optional cause.
 */
package com.dorvavo.app2.appUseCases.v2.api

sealed class ResponseState<out T> {
    data class Success<T>(val data: T) : ResponseState<T>()
    /**
     * Typed as Nothing, so through the covariant out T one Error fits any ResponseState.
     */
    data class Error(val message: String, val cause: Throwable? = null) : ResponseState<Nothing>()
}
