/*
 * Gives Gson the full generic type of LoanApiData through a TypeToken subclass.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import com.dorvavo.app2.appUseCases.common.models.LoanApiData
import com.google.gson.reflect.TypeToken

class HomeFragmentPresenterLoanDataTypeToken : TypeToken<LoanApiData>()
