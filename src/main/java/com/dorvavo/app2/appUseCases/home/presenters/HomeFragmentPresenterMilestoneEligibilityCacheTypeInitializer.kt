/*
 * Returns the reflected Type for MilestoneEligibilityWidgetData from a new token each call, for
 * decoding its cached JSON.
 */
package com.dorvavo.app2.appUseCases.home.presenters

import java.lang.reflect.Type

internal object HomeFragmentPresenterMilestoneEligibilityCacheTypeInitializer : Function0<Type> {
    override fun invoke(): Type = HomeFragmentPresenterMilestoneEligibilityCacheTypeToken().type
}
