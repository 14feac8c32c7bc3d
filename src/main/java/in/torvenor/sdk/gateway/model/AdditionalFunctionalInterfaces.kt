package `in`.torvenor.sdk.gateway.model

/** Told of clicks on the gateway toolbar's FAQ and close buttons, with the current state. */
interface AdditionalFunctionalInterfaces<T> {
    fun onFaqClick(state: T?)
    fun onCloseClick(state: T?)
}
