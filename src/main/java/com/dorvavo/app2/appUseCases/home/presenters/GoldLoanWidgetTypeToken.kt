/*
 * Subclassing Gson's TypeToken keeps GoldLoanWidgetData available as a runtime generic Type.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import com.dorvavo.widgets.models.GoldLoanWidgetData
import com.google.gson.reflect.TypeToken

class GoldLoanWidgetTypeToken : TypeToken<GoldLoanWidgetData>()
