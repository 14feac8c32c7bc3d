package holder

import android.app.Application
import android.content.Context

/**
 * The application's base: keeps the running application where code without a Context (the UPI
 * SDK's preferences, requests) reaches it. The SDK may hand in its own context before the
 * application is created.
 */
open class ApplicationHolder : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmStatic
        lateinit var instance: Context

        @JvmStatic
        var context: Context
            get() = instance
            set(value) {
                instance = value
            }
    }
}
