/*
 * Implements several callback interfaces in one class so that a single object can be handed to
 * different APIs, with each method casting the stored target to the type it needs. Only accept
 * looks at the action code; the other methods ignore it and rely solely on the target's type, so
 * an instance is usable only for the interface methods whose cast matches its target. The pincode
 * path in onTextChanged calls the address lookup API with OrderQrCityCallback and
 * OrderQrErrorCallback, and onItemSelected chains a fetch whose results come back through
 * CallbackDispatcher and ResultDispatcher.
 */
package app.handler

import android.widget.Button
import androidx.activity.l_2
import androidx.collection.d_2
import androidx.collection.x0_2
import app.dispatch3.ActionCallback
import app.dispatch3.IndexListener
import app.callback.ItemListener
import app.callback.TextListener
import app.ui.dialog.StatusDialog as ConfirmationDialog
import app.home.callbacks.CallbackDispatcher
import app.cache.ErrorCategory
import io.reactivex.functions.Consumer
import app.geo.AddressPresenter as OrderQrAddressPresenter
import app.geo.OrderQrCityCallback
import app.geo.OrderQrErrorCallback
import network.NetworkStateReceiver
import app.payment.model.PaymentMethod
import app.result.ResultDispatcher
import app.session.callback.SessionListener
import api.response.ApiResponse
import com.dorvavo.app.appUseCases.orderQRV2.api.OrderQrApi
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrAddress
import com.dorvavo.app.appUseCases.requestMoney.model.TaggedValue
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentContactMoneyInput
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityTransactionDetail
import com.dorvavo.app.appUseCases.sendmoney.models.SendMoneyParams
import com.dorvavo.app.appUseCases.settings.models.ResponseListAlerts
import com.dorvavo.app.appUseCases.settlement.api.SettlementApi
import com.dorvavo.app.appUseCases.txnsNSettlements.activities.ActivityFilterTxnsNStlmts
import com.dorvavo.app.appUseCases.txnsNSettlements.fragments.FragmentSettlementDetails
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.helperViews.LoaderView
import com.dorvavo.app.helperPackages.networking.NetworkUtils as ApiExecutor
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls
import com.dorvavo.app.helperPackages.networking.RetrofitFactory
import com.dorvavo.app.helperPackages.utils.GrantResult
import com.dorvavo.app.helperPackages.utils.StringUtils2 as StringUtils
import com.dorvavo.app2.R
import com.cashfree.pg.core.api.network.request.INetworkDetails
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentResult

/**
 * Callback object shared by several screens; [action] selects the behaviour where one interface
 * method serves more than one target.
 */
class ActionDispatcher(@JvmField val target: Any, @JvmField val action: Int) : TextListener<Any?>,
    Consumer<Any?>,
    ActionCallback,
    IndexListener,
    LoaderView.BackButtonListener,
    ItemListener<Any?>,
    INetworkDetails {
    override fun accept(value: Any?) {
        when (action) {
            // Action 1 passes a TaggedValue to the fragment's presenter, 2 sends a GrantResult to
            // the transaction detail screen, and every other code, 0 included, goes to the filter
            // screen.
            1 -> {
                val fragmentContactMoneyInput = target as FragmentContactMoneyInput
                val taggedValue = value as TaggedValue<*>
                fragmentContactMoneyInput.presenter.handleRequestTopic(taggedValue)
            }
            2 -> ActivityTransactionDetail.onGrantResult(
                target as ActivityTransactionDetail,
                value as GrantResult
            )
            else -> ActivityFilterTxnsNStlmts.onGrantResult(
                target as ActivityFilterTxnsNStlmts,
                value as GrantResult
            )
        }
    }

    override fun execute(value: Any?) {
        // Copies the scanned contents into the send-money parameters in place and tags the payment
        // mode with the scanner method's title.
        val intentResult = target as IntentResult
        val params = value as SendMoneyParams
        params.setIntent(intentResult.contents)
        params.setMode(PaymentMethod.SCANNER.title)
    }

    override fun getValue(): Any {
        return (target as ConfirmationDialog).findViewById<Button>(R.id.btnNo)
    }

    override fun onItemSelected(response: Any?) {
        val sessionListener: SessionListener<Any?> = target as SessionListener<Any?>
        val apiResponse: ApiResponse<*>? = response as ApiResponse<*>?
        if (apiResponse != null && apiResponse.isSuccess) {
            sessionListener.deliver(
                apiResponse.data as ResponseListAlerts,
                ErrorCategory.CachedData
            )
        } else {
            Exception("no data in cache")
            sessionListener.onSessionEvent(ErrorCategory.CachedData)
        }
        MerchantApiCalls.fetchAddedUsers(
            CallbackDispatcher(sessionListener, 9),
            ResultDispatcher(sessionListener, 10)
        )
    }

    override fun isNetworkConnected(): Boolean {
        // Delegates to the target, which must itself implement INetworkDetails.
        return (target as INetworkDetails).isNetworkConnected()
    }

    override fun onBackPressed2() {
        val fragmentSettlementDetails: FragmentSettlementDetails =
            target as FragmentSettlementDetails
        // A detached fragment has no activity, so the back press is dropped rather than
        // dereferencing null.
        if (fragmentSettlementDetails.activity != null) {
            fragmentSettlementDetails.activity!!.onBackPressed()
        }
    }

    override fun onTextChanged(value: String?) {
        val fragmentOrderQrAddress: FragmentOrderQrAddress = target as FragmentOrderQrAddress
        // Only a valid six-character entry triggers a lookup: "56001" does nothing, while "560017"
        // hides the keyboard and continues.
        if (StringUtils.isValidText(value) && value!!.length == 6) {
            fragmentOrderQrAddress.hideKeyboard(fragmentOrderQrAddress.view)
            val presenter: OrderQrAddressPresenter = fragmentOrderQrAddress.presenter
            // Offline input skips the request and shows the no_internet string instead.
            if (NetworkStateReceiver.isConnected) {
                presenter.runOrDefer(l_2(presenter, 1))
                val settlementApi: SettlementApi = MerchantApiCalls.settlementApi
                val cityCallback = OrderQrCityCallback(presenter, 0)
                val errorCallback = OrderQrErrorCallback(presenter)
                // The request query holds key=citystate plus a params entry whose value is the
                // pincode map serialized to JSON by Gson.
                val queryMap = d_2.i("key", "citystate")
                val paramValues = d_2.i("pincode", value)
                val params = Gson().toJson(paramValues)
                queryMap.put("params", params)
                val url = x0_2.B().toString()
                val call = RetrofitFactory.buildRetrofit(url, false)
                    .create(OrderQrApi::class.java)
                    .fetchStateCityFromPincode(queryMap)
                // The call is enqueued, so the city callback or the error callback runs later,
                // after this method has returned.
                ApiExecutor.enqueueWithListener(call, cityCallback, errorCallback)
            } else {
                val message = DorvaVoApplication.instance.resources.getString(R.string.no_internet)
                (presenter.view as FragmentOrderQrAddress).showMessage(message, true, true)
            }
            // The pincode is stored on the address model even when offline, as long as the length
            // check passed.
            fragmentOrderQrAddress.addressModel.setPincode(value)
        }
    }
}
