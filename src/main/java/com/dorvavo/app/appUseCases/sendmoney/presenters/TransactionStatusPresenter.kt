/*
 * Base presenter that fetches the status of one transaction and reports its errors to a
 * TransactionStatusView. fetchTransactionStatus builds a request from the common metadata plus the
 * given id, records the id, and enqueues the call with one of two callback pairs depending on
 * whether it is part of polling. The companion handleError is the error path: it notifies the
 * loader in every case and passes only txn_details failures to the view.
 */
package com.dorvavo.app.appUseCases.sendmoney.presenters

import app.callbacks.CallbackAdapter
import android.os.Handler
import androidx.compose.ui.graphics.m0_2
import androidx.compose.ui.graphics.n0_2
import androidx.lifecycle.Lifecycle
import api.response.ApiError
import app.callbacks2.TaskDispatcher
import com.dorvavo.app.appUseCases.sendmoney.models.ParamsRequest
import com.dorvavo.app.appUseCases.sendmoney.models.TransactionDetail
import com.dorvavo.app.helperPackages.baseClasses.ApiLoaderView
import com.dorvavo.app.helperPackages.baseClasses.BasePresenter
import com.dorvavo.app.helperPackages.baseClasses.LifecycleTaskQueue
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app.helperPackages.utils.UserSessionHelper
import common.MainThreadPoster

open class TransactionStatusPresenter(
    lifeCycle: Lifecycle,
    iViewContract: TransactionStatusPresenter.TransactionStatusView
) : LifecycleTaskQueue(lifeCycle) {
    interface TransactionStatusView : ApiLoaderView {
        fun onTransactionDetailSuccess(update: TransactionDetail?)
    }

    @JvmField val view: TransactionStatusView = iViewContract

    /**
     * Handler() binds to the Looper of the constructing thread, so the presenter must be created
     * on a thread that has one, such as the main thread.
     */
    @JvmField val handler = Handler()

    @JvmField var retryCount = 0
    var transactionId: String? = null
    fun fetchTransactionStatus(bpTransactionId: String, isPolling: Boolean, isInBg: Boolean) {

        // Background calls leave the loader hidden.
        if (!isInBg) view.showLoader("")
        // Stored before the request is sent, so it names the latest requested transaction even
        // while an earlier response is still pending.
        transactionId = bpTransactionId
        val req = ParamsRequest()
        // Metadata and the bp_txn_id parameter are set under the MainThreadPoster class lock, the
        // same lock the send-money validators use.
        synchronized(MainThreadPoster::class.java) {
            req.setCommonParams(BasePresenter.getMetaData())
            val reqParams: HashMap<String, String> =
                HashMap()
            reqParams["bp_txn_id"] = bpTransactionId
            req.setParams(reqParams)
        }
        // Polling and one-off calls send the same request but use different callback pairs, tagged
        // 6 and 8.
        if (isPolling) {
            val taskDispatcher = TaskDispatcher(this, 6)
            val m0 = m0_2(this, 6)
            val transactionStatus = MerchantApiCalls.sendMoneyApi.getTransactionStatus(UserSessionHelper.getVisaId(), req)
            NetworkUtils.enqueueWithCallbacks(transactionStatus, taskDispatcher, m0)
        } else {
            val n0 = n0_2(this, 8)
            val callbackAdapter = CallbackAdapter(this, 8)
            val transactionStatus = MerchantApiCalls.sendMoneyApi.getTransactionStatus(UserSessionHelper.getVisaId(), req)
            NetworkUtils.enqueueWithCallbacks(transactionStatus, n0, callbackAdapter)
        }
    }

    companion object {
        @JvmStatic
        fun handleError(presenter: TransactionStatusPresenter, error: ApiError, tag: String) {
            val tag2 = NetworkUtils.stripPathPrefix(tag)
            // Matching uses the stripped tag, and txn_details errors reach onError with that
            // stripped tag.
            when (tag2) {
                "txn_details" -> {
                    presenter.view.notifyLoader(true)
                    presenter.view.onError(error, tag2)
                }
                else -> presenter.view.notifyLoader(true)
            }
        }
    }
}
