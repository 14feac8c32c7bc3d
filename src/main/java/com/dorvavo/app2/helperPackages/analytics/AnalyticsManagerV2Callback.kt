/*
 * Receives the events AnalyticsManager hands on, with raw names and maps including nulls;
 * identifyMixPanelPeople takes a user id.
 */
package com.dorvavo.app2.helperPackages.analytics

interface AnalyticsManagerV2Callback {
    fun recordEvent(eventName: String?)

    fun recordEventWithParams(eventName: String?, params: HashMap<String, Any?>?)
    fun recordDeveloperEvents(eventName: String?, params: HashMap<String, Any?>?)

    fun identifyMixPanelPeople(userId: String?)

}
