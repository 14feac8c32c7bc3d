package callback

/** Told how the connection to the PIN-capture library's service went. */
interface ClCallback {
    fun onConnected()

    fun onError(errorCode: String)

    fun onDisconnected()
}
