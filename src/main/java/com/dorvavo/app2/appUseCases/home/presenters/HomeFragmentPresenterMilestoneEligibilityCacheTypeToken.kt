/*
 * Gives Gson the full generic type of MilestoneEligibilityWidgetData through a TypeToken subclass.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import com.dorvavo.widgets.models.MilestoneEligibilityWidgetData
import com.google.gson.reflect.TypeToken

class HomeFragmentPresenterMilestoneEligibilityCacheTypeToken :
    TypeToken<MilestoneEligibilityWidgetData>()
