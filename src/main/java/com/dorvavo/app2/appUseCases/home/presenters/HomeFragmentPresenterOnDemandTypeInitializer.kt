/*
 * Returns the reflected Type for DailyOnDemandSettlementData from a new token on every call.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import java.lang.reflect.Type

internal object HomeFragmentPresenterOnDemandTypeInitializer : Function0<Type> {
    override fun invoke(): Type = HomeFragmentPresenterOnDemandTypeToken().type
}
