/*
 * Returns the reflected Type for LoanApiData from a new token on every call.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import java.lang.reflect.Type

internal object HomeFragmentPresenterLoanDataTypeInitializer : Function0<Type> {
    override fun invoke(): Type = HomeFragmentPresenterLoanDataTypeToken().type
}
