/*
 * Declares one callback for a view that must refresh a notification count.
 */
package com.dorvavo.app2.appUseCases.home.activities

interface CleverTapCountView {
    fun refreshNotificationCount()
}
