/*
 * Returns null for any context and subscription id given.
 */
package com.cysazo.manager.smsUtils

import android.content.Context

fun getMobileNumberFromSubscriptionId(context: Context, subscriptionId: Int): String? {
    return null
}
