/*
 * Subclassing Gson's TypeToken keeps BankingData available as a runtime generic Type.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import com.dorvavo.app2.appUseCases.common.models.BankingData
import com.google.gson.reflect.TypeToken

class BankingDataTypeToken : TypeToken<BankingData>()
