package com.dorvavo.app2.helperPackages.managers.config.models

/**
 * How many days after onboarding the milestone eligibility widget is offered.
 */
data class RouteToEligibilityInfoModel(
    val noOfDays: Long? = null
)
