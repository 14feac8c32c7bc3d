/*
 * Returns the reflected Type for EasyLoansWidgetData, read from a new token on every call, for
 * Gson parsing.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import java.lang.reflect.Type

internal object HomeFragmentPresenterEasyLoansDataTypeInitializer : Function0<Type> {
    override fun invoke(): Type = HomeFragmentPresenterEasyLoansDataTypeToken().type
}
