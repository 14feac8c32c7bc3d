package sdk

import android.content.Context

/** The payments SDK's setup: the app context, the build flavour ("prod" or other) and the error callback. */
object BpPaymentsSdk {
    var context: Context? = null
        private set
    var flavour: String? = null
        private set
    var errorCallback: ((Exception) -> Unit)? = null
        private set

    fun init(context: Context, flavour: String, errorCallback: (Exception) -> Unit) {
        this.context = context.applicationContext
        this.flavour = flavour
        this.errorCallback = errorCallback
    }
}
