/*
 * Requests the details of one settlement, identified by the given id, for the model held in value.
 * The request shows a spinner while it runs. StatusResponseCallback receives this holder on
 * success, and any error swaps the spinner for a retry error view.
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

import contracts.SettlementDetailsModel

class SettlementDetailsScreen : ValueHolder<SettlementDetailsModel>() {

    lateinit var rootView: View

    /**
     * sID goes into the request as settlement_id, unchanged and unchecked.
     */
    fun loadSettlementDetails(sID: String) {
        value.showLoader(null, "only_loader")
        val settlementApi: SettlementApi = MerchantApiCalls.settlementApi
        val params = hashMapOf(
            "key" to "merchantsettlementdetails",
            "visa" to UserSessionHelper.getVisaId(),
            "settlement_id" to sID,
            "app_version" to "7.2.95"
        )
        val url = x0_2.B().toString()
        // Each call builds its own Retrofit client from x0_2.B() and enqueues the request.
        NetworkUtils.enqueueWithListener(
            RetrofitFactory.createRetrofit(url).create(PendingSettlementApi::class.java).getSettlementDetails(params),
            StatusResponseCallback(this),
            object : ErrorCallback<Any> {
                // Calls hideLoader first and then shows the error mode, whose text is read through
                // rootView. The lateinit rootView must already be set.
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
