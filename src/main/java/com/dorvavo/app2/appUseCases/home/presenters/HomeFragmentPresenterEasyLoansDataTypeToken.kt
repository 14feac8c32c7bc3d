/*
 * Gives Gson the full generic type of EasyLoansWidgetData through a TypeToken subclass.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import com.dorvavo.widgets.models.EasyLoansWidgetData
import com.google.gson.reflect.TypeToken

class HomeFragmentPresenterEasyLoansDataTypeToken : TypeToken<EasyLoansWidgetData>()
