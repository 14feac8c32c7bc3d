/*
 * Gives Gson the full generic type of DailyOnDemandSettlementData through a TypeToken subclass.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import com.dorvavo.widgets.models.DailyOnDemandSettlementData
import com.google.gson.reflect.TypeToken

class HomeFragmentPresenterOnDemandTypeToken : TypeToken<DailyOnDemandSettlementData>()
