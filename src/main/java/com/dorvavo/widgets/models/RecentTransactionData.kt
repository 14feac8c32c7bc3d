/*
 * Wraps a nullable list of RecentTransaction entries with a view-all deeplink; both default to
 * null.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

data class RecentTransactionData(
        @SerializedName("viewAllDeeplink")
        var viewAllDeeplink: String? = null,
        @SerializedName("recentTransactions")
        var recentTransactions: List<RecentTransaction>? = null)
