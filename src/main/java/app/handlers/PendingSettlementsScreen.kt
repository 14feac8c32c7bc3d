/*
 * Loads the merchant's pending settlements into the model held in value. A spinner shows while the
 * request runs, and HomeDataCallback receives this holder on success. A failure swaps the spinner
 * for a retry error view.
 */
package app.handlers

import android.view.View

import androidx.collection.x0_2

import com.dorvavo.app.appUseCases.settlement.api.SettlementApi
import com.dorvavo.app.appUseCases.txnsNSettlements.api.PendingSettlementApi
import com.dorvavo.app.helperPackages.baseClasses.ValueHolder
import com.dorvavo.app.helperPackages.networking.ErrorCallback
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app.helperPackages.networking.RetrofitFactory
import com.dorvavo.app.helperPackages.utils.UserSessionHelper
import com.dorvavo.app2.R

import contracts.PendingSettlementsModel

class PendingSettlementsScreen : ValueHolder<PendingSettlementsModel>() {

    lateinit var rootView: View

    fun loadPendingSettlements() {
        // Passes no message with the "only_loader" mode, so this step shows only a spinner.
        value.showLoader(null, "only_loader")
        val settlementApi: SettlementApi = MerchantApiCalls.settlementApi
        val params = hashMapOf(
            "key" to "merchantpendingsettlement",
            "visa" to UserSessionHelper.getVisaId(),
            "app_version" to "7.2.95"
        )
        val url = x0_2.B().toString()
        // A new Retrofit client is built on the URL from x0_2.B() for every call before the
        // request is enqueued.
        NetworkUtils.enqueueWithListener(
            RetrofitFactory.createRetrofit(url).create(PendingSettlementApi::class.java).getPendingSettlements(params),
            HomeDataCallback(this),
            object : ErrorCallback<Any> {
                // rootView must be assigned before a failure arrives; otherwise this lateinit read
                // throws.
                override fun onErrorResponse(error: Throwable) {
                    value.hideLoader()
                    value.showLoader(
                        rootView.resources.getString(R.string.oops_something_went_wrong_retry),
                        "error_view_with_back_with_retry"
                    )
                }
            }
        )
    }
}
