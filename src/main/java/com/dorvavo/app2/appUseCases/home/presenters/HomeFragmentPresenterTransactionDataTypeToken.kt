/*
 * Gives Gson the full generic type of MerchantTransactionData through a TypeToken subclass.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import com.dorvavo.app2.appUseCases.common.models.MerchantTransactionData
import com.google.gson.reflect.TypeToken

class HomeFragmentPresenterTransactionDataTypeToken :
    TypeToken<MerchantTransactionData>()
