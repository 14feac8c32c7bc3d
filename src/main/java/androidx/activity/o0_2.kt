package androidx.activity

import android.window.OnBackInvokedCallback

// this class wraps onBackInvoked callback into a object that implements OnBackInvokedCallback
class o0_2(@JvmField val onBackInvoked: () -> Unit) : OnBackInvokedCallback {
    /**
     * Bridges the platform OnBackInvokedCallback, available from API 33, to a Kotlin function.
     */
    override fun onBackInvoked() {
        onBackInvoked.invoke()
    }
}
