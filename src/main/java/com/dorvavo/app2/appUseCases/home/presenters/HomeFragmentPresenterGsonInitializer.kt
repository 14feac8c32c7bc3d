/*
 * Creates a default-configured Gson instance each time it is invoked.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import com.google.gson.Gson

internal object HomeFragmentPresenterGsonInitializer : Function0<Gson> {
    override fun invoke(): Gson = Gson()
}
