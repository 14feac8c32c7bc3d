/*
 * Launches the payment screen for a result. It records two analytics events, then passes the
 * request parameters to DorvaVoPayments under the "pgRequest" extra with request code 121.
 */
package com.dorvavo.app2.helperPackages.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.pgsdk.DorvaVoPayments

import java.util.HashMap

object MufinPayHandler {
    const val MUFIN_PAY_REQUEST_CODE = 121;
    fun payUsingMufin(activity: Activity, context: Context, params: HashMap<String, String>) {

            AnalyticsManager.recordEvent("PG_Checkout_NATIVE_INIT")

            // SALT is kept out of the logged copy only; the payment screen needs it for the hash.
            AnalyticsManager.recordEventWithParams("PG_Checkout_NATIVE_PAYMENT", HashMap<String, Any>(params).apply { remove("SALT") })


            val iin = Intent(context, DorvaVoPayments::class.java)
            iin.putExtra("pgRequest", params);
            // The caller's onActivityResult must match MUFIN_PAY_REQUEST_CODE to pick up the
            // outcome; context only builds the Intent and activity starts it.
            activity.startActivityForResult(iin, MUFIN_PAY_REQUEST_CODE)

    }

    fun transactionStatusKey() = "TRANSACTION_RESPONSE"
}
