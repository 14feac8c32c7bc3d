/*
 * Models a load result as one of three states: loading, success carrying data, or error with a
 * message.
 */
package com.dorvavo.app2.appUseCases.v2.beans

sealed class UiState<out T> {
    /**
     * Because its type argument is Nothing and T is covariant, this single object fits any
     * UiState<T>.
     */
    object Loading : UiState<Nothing>()
    data class Success<out T>(val data: T) : UiState<T>()
    data class Error(
        val message: String,
        val cause: Throwable? = null
    ) : UiState<Nothing>()

}
