/*
 * Returns the reflected Type for a raw Gson JsonObject, read from a new token on every call.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import java.lang.reflect.Type

internal object HomeFragmentPresenterWidgetJsonTypeInitializer : Function0<Type> {
    override fun invoke(): Type = HomeFragmentPresenterWidgetJsonTypeToken().type
}
