/*
 * Resolves a Hilt entry point of the requested type from the Application behind a Context. It
 * peels off ContextWrapper layers when applicationContext is not itself the Application.
 */
package app.context

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import dagger.hilt.EntryPoints
import sdk.annotation.SdkAnnotation

object ApplicationFinder {
    @JvmStatic
    @SdkAnnotation
    fun <T> getApplicationViewModel(context: Context, cls: Class<T>): T {
        val applicationContext = context.applicationContext
        if (applicationContext is Application) {
            return EntryPoints.get(applicationContext, cls)
        }
        //search inside wrapper contexts
        var current = applicationContext
        // Each pass moves one layer down baseContext, so a wrapper whose base is the Application
        // stops after one step. Reaching a non-wrapper first throws, and that includes a null
        // applicationContext.
        do {
            if (current !is ContextWrapper) {
                throw IllegalStateException("Could not find an Application in the given context: $applicationContext")
            }
            current = current.baseContext
        } while (current !is Application)
        return EntryPoints.get(current, cls)
    }
}
