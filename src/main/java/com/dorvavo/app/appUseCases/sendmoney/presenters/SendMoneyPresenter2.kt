/*
 * Drives the send-money screen. It fetches the transaction history and beneficiary details over
 * the network, handles their outcomes in companion functions, and validates account or UPI form
 * input into SendMoneyParams. Each fetch shows a loader first, and the handlers hide or notify it
 * depending on the stripped request tag. The isInitialLoad flag, set by loadTransactions, decides
 * both how a successful history response is delivered and which retry action a failed one offers.
 * Work started from the Rx stream is held in disposables and cancelled in onDestroy.
 */
package com.dorvavo.app.appUseCases.sendmoney.presenters

import androidx.compose.ui.graphics.colorspace.m_2
import androidx.compose.ui.graphics.colorspace.o_2
import androidx.lifecycle.Lifecycle
import api.response.ApiError
import app.callbacks2.DelegatingCallback
import app.callbacks2.DispatchingListener
import com.dorvavo.app.appUseCases.sendmoney.models.PaymentTarget
import com.dorvavo.app.appUseCases.sendmoney.models.SendMoneyParams
import com.dorvavo.app.appUseCases.sendmoney.models.SuggestedBeneficiaryInfo
import com.dorvavo.app.appUseCases.sendmoney.models.TransactionHistory
import com.dorvavo.app.appUseCases.sendmoney.models.TransactionInfo
import com.dorvavo.app.appUseCases.sendmoney.models.ValidBeneficiaryRequest
import com.dorvavo.app.helperPackages.baseClasses.BasePresenter
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app.helperPackages.utils.ResponseUtils
import com.dorvavo.app.helperPackages.utils.UserSessionHelper
import consumers.ErrorConsumer
import app.payment.model.AccountValidationError
import app.payment.model.PaymentMethod
import api.response.ApiResponse
import retry.RetryAction
import app.home.callbacks.CallbackRouter
import sources.ListSource
import app.nach.callbacks.TaggedCallback
import app.presenters.TaskRunnable
import common.MainThreadPoster
import errors.FormException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable

class SendMoneyPresenter2(
    lifecycle: Lifecycle,
    iViewContract: SendMoneyPresenter2.SendMoneyView
) : TransactionStatusPresenter(lifecycle, iViewContract) {
    @JvmSuppressWildcards interface SendMoneyView : TransactionStatusPresenter.TransactionStatusView {
        fun onAccountTransactionsFetched(transactionInfoList: List<TransactionInfo?>)

        fun onUpiTransactionsFetched(transactionInfoList: List<TransactionInfo?>)

        fun onMobileFetched(transactionInfoList: List<TransactionInfo?>)

        fun openOtherOption(list_mode_of_payment: Array<String>)
        fun onAllTransactionsFetched(transactionInfoList: ArrayList<TransactionInfo>)

        fun onValidBeneficiary(beneficiaryInfo: SuggestedBeneficiaryInfo?)
    }

    /**
     * Holds the same object as the inherited view, typed as SendMoneyView so the send-money
     * callbacks can be called without casts.
     */
    val view2: SendMoneyView = iViewContract

    fun loadTransactions() {
        view2.showLoader("")
        // Set before the request goes out, so the next history response takes the initial-load
        // path in onReceivedSuccessMsg.
        isInitialLoad = true
        MerchantApiCalls.fetchSendMoneyTxns(
            DelegatingCallback(
                this,
                5
            ), DispatchingListener(this, 7), true
        )
    }

    var isInitialLoad = true
    /**
     * Every fetchBeneficiaryInfo call reuses this one request object, overwriting its target and
     * common params before sending.
     */
    val request = ValidBeneficiaryRequest()
    val disposables = CompositeDisposable()

    fun fetchBeneficiaryInfo(info: PaymentTarget) {
        view2.showLoader("")
        request.setValidBeneficiaryInfo(info)
        request.setCommonParams(BasePresenter.getMetaData())
        val taggedCallback = TaggedCallback(this, 8)
        val callbackRouter = CallbackRouter(this, 7)
        // The visa id from UserSessionHelper is passed together with the shared request. Success
        // and error are handed to the tagged callback and the router.
        val beneficiaryInfo = MerchantApiCalls.sendMoneyApi.getBeneficiaryInfo(UserSessionHelper.getVisaId(), request)
        NetworkUtils.enqueueWithCallbacks(beneficiaryInfo, taggedCallback, callbackRouter)
    }

    companion object {
        @JvmStatic
        fun handleError(presenter: SendMoneyPresenter2, error: ApiError, tag: String) {
            // Tags are compared after NetworkUtils.stripPathPrefix, but the beneficiary error is
            // reported with the unstripped tag.
            val tag3: String = NetworkUtils.stripPathPrefix(tag)
            val view2 = presenter.view2
            if (tag3 == "get_beneficiary_details") {
                view2.hideLoader()
                view2.onError(error, tag)
            } else if (tag3 == "alltxns") {
                // A failed history fetch keeps the loader up and offers a retry, using a different
                // retry action for initial and later loads.
                if (presenter.isInitialLoad) {
                    view2.retryApi(m_2(presenter, 7), error.message)
                } else {
                    view2.retryApi(RetryAction(presenter, 7), error.message)
                }
            } else {
                // Any other tag only hides the loader and shows no error.
                view2.hideLoader()
            }
        }

        @JvmStatic
        fun onReceivedSuccessMsg(presenter: SendMoneyPresenter2, response: ApiResponse<*>) {
            presenter.view2.notifyLoader(true)
            // On an initial load, null data is skipped after the loader notice. Otherwise the list
            // is emitted from ListSource on a computation thread and delivered on the main thread.
            if (presenter.isInitialLoad) {
                if (response.data != null) {
                    val ttxInfoList = (response.data as TransactionHistory).getTransactionInfos()
                    val disposable: io.reactivex.disposables.Disposable =
                        io.reactivex.Observable.create(ListSource(ttxInfoList, 5))
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(o_2(presenter, 7), ErrorConsumer(3))
                    // Kept so onDestroy can cancel delivery to a view that is gone.
                    presenter.disposables.add(disposable)
                }

            } else {
                // Later loads copy the list into a new ArrayList and pass it to runOrDefer wrapped
                // in a TaskRunnable.
                val finalList: MutableList<TransactionInfo> =
                    ArrayList<TransactionInfo>()
                finalList.addAll((response.data as TransactionHistory).getTransactionInfos())
                presenter.runOrDefer(TaskRunnable(presenter, finalList, 1))
            }
        }

        @JvmStatic
        @Throws(FormException::class)
        fun createAccountParams(
            accNumber: String,
            confirmAccNumber: String,
            ifsc: String?,
            mobile: String
        ): SendMoneyParams {
            // Checks run in a fixed order and the first failure throws. For example, matching
            // 8-digit account numbers report ShortAccountNumber even when the IFSC and mobile are
            // also wrong.
            val params = SendMoneyParams()
            if (confirmAccNumber == accNumber) {
                if (accNumber.length >= 9) {
                    params.setAccount(accNumber)
                    // A null IFSC is tested as an empty string, while setIfsc receives the
                    // original value.
                    val ifscText = ifsc ?: ""
                    if (ResponseUtils.IFSC_PATTERN.matcher(ifscText).matches()) {
                        params.setIfsc(ifsc)
                        // Only the length is checked, so any ten characters pass as a mobile
                        // number.
                        if (mobile.length == 10) {
                            params.setMobile(mobile)
                            params.setMode(PaymentMethod.ACCOUNT.title)
                            return params
                        }
                        val exception = FormException("invalid mobile number")
                        // The validation code is the ordinal of the AccountValidationError
                        // constant, set under the MainThreadPoster class lock. Reordering that
                        // enum changes the codes callers see.
                        synchronized(MainThreadPoster::class.java) {
                            exception.invalidityCode = AccountValidationError.InvalidMobileNumber.ordinal
                        }
                        throw exception
                    }
                    val exception = FormException("invalid ifsc code")
                    synchronized(MainThreadPoster::class.java) {
                        exception.invalidityCode = AccountValidationError.InvalidIfscCode.ordinal
                    }
                    throw exception
                }
                val exception = FormException("short account number")
                synchronized(MainThreadPoster::class.java) {
                    exception.invalidityCode = AccountValidationError.ShortAccountNumber.ordinal
                }
                throw exception
            }
            val exception = FormException("account number miss-match")
            synchronized(MainThreadPoster::class.java) {
                exception.invalidityCode = AccountValidationError.AccountNumberMisMatch.ordinal
            }
            throw exception
        }

        @JvmStatic
        @Throws(FormException::class)
        fun createUpiParams(upi: String, mobile: String): SendMoneyParams {
            val params = SendMoneyParams()
            // The UPI address is checked before the mobile number, so a bad address is reported
            // when both are wrong.
            if (ResponseUtils.isValidUpi(upi)) {
                params.setVpa(upi)
                if (mobile.length == 10) {
                    params.setMobile(mobile)
                    params.setMode(PaymentMethod.UPI.title)
                    return params
                }
                val exception = FormException("mobile number not correct.")
                synchronized(MainThreadPoster::class.java) {
                    exception.invalidityCode = AccountValidationError.InvalidMobileNumber.ordinal
                }
                throw exception
            }
            val exception = FormException("Vpa is not correct")
            synchronized(MainThreadPoster::class.java) {
                exception.invalidityCode = AccountValidationError.InvalidVpa.ordinal
            }
            throw exception
        }
    }

    override fun onDestroy() {
        // Disposing first stops pending main-thread deliveries before the base class tears down.
        disposables.dispose()
        super.onDestroy()
    }
}
