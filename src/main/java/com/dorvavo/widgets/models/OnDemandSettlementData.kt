package com.dorvavo.widgets.models

/**
 * These are compile-time constants inlined at each use, so their values form a shared contract
 * with the callers.
 */
const val OnDemandWidgetState3 = 3

const val OnDemandWidgetState2 = 2

const val OnDemandWidgetState1 = 1

// THIS SHOULD REMAIN WITHOUT ANY IMPORTS
