/*
 * Returns BankingData's reflected Type, built from a new BankingDataTypeToken on each call.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import java.lang.reflect.Type

internal object BankingDataTypeProvider : Function0<Type> {
    override fun invoke(): Type = BankingDataTypeToken().type
}
