/*
 * Fetches a merchant's settlements and UPI transactions page by page, each as an all-time list and
 * a date-ranged list, plus today's collection summary, and publishes them to a view through
 * LiveData. Each public fetch checks its counter in apiPageNumber, advances it and calls
 * MerchantApiCalls. On success the response goes to a filterNPost method, which either posts a
 * state directly or builds the page on the computation scheduler. Builders group items under date
 * header strings and post InitPage for page 0 and UpdatePage for later pages. A failed request
 * rolls its counter back, and refreshView resets the all-time counters before fetching again.
 */
package app.handlers

import androidx.lifecycle.MutableLiveData

import com.dorvavo.app.appUseCases.home.models.ResponseSettlements
import com.dorvavo.app.appUseCases.home.models.ResponseUPITxn
import com.dorvavo.app.helperPackages.baseClasses.ApiLoaderView
import com.dorvavo.app.helperPackages.baseClasses.BasePresenter
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app.helperPackages.utils.DateFormatter
import com.dorvavo.app.helperPackages.utils.ErrorState
import com.dorvavo.app.helperPackages.utils.InitPage
import com.dorvavo.app.helperPackages.utils.LoadingState
import com.dorvavo.app.helperPackages.utils.PagingState
import com.dorvavo.app.helperPackages.utils.UpdatePage
import app.model.settlement.TotalList
import app.model.settlement.SummaryData
import com.dorvavo.app.model.settlement.SettlementListRequest
import app.config.ConfigRepository
import api.response.ApiResponse
import listeners.ResponseListener

import java.util.HashSet

import io.reactivex.ObservableEmitter
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable

class SettlementHomePresenter(iViewContract: ApiLoaderView) : BasePresenter(iViewContract) {
    /**
     * Holds the background page-building subscriptions so finalize can dispose them.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Last requested page of each list: PAGE_INIT before the first page,
     * PAGE_END once no further pages are available.
     */
    class PageNumbers {
        @JvmField var allSetlmsPage: Int = 0
        @JvmField var datedSetlmsPage: Int = 0
        @JvmField var allUpiTxnPage: Int = 0
        @JvmField var datedUpiTxnPage: Int = 0
    }

    /**
     * All four counters start at PAGE_INIT (-1), so the increment before the first request sends
     * page 0.
     */
    private val apiPageNumber = PageNumbers().apply {
        allSetlmsPage = PAGE_INIT
        datedSetlmsPage = PAGE_INIT
        allUpiTxnPage = PAGE_INIT
        datedUpiTxnPage = PAGE_INIT
    }

    /**
     * Each paging list has its own LiveData. The builders post InitPage or UpdatePage from the
     * computation thread, while the filter methods set LoadingState or ErrorState directly on it.
     */
    @JvmField var mAllSetlmsLd = MutableLiveData<PagingState<TotalList<Any?>>>()
    @JvmField var mDatedSetlmsLd = MutableLiveData<PagingState<TotalList<Any?>>>()
    @JvmField var mAllUpiTxnLd = MutableLiveData<PagingState<TotalList<Any?>>>()
    @JvmField var mDatedUpiTxnLd = MutableLiveData<PagingState<TotalList<Any?>>>()
    @JvmField var mTodayCollectionLd = MutableLiveData<SummaryData>()

    private fun filterNPostSettlements(
        response: ResponseSettlements?,
        renderableLd: MutableLiveData<PagingState<TotalList<Any?>>>,
        pageNo: Int
    ) {
        // PAGE_INIT at this point means page 0 came back empty. The list receives LoadingState
        // instead of an empty page, and the counter is ready to request page 0 again.
        if (pageNo == PAGE_INIT) {
            renderableLd.value = LoadingState()
        } else {
            // Page building runs on Schedulers.computation(), and the subscription is added to
            // compositeDisposable.
            compositeDisposable.add(io.reactivex.Observable.create<Any> { emitter -> buildSettlementPage(response, pageNo, renderableLd, emitter) }
                .subscribeOn(Schedulers.computation())
                .subscribe())
        }
    }

    private fun filterNPostUpiTxn(
        response: ResponseUPITxn?,
        renderableLd: MutableLiveData<PagingState<TotalList<Any?>>>,
        pageNo: Int
    ) {
        if (pageNo == PAGE_INIT) {
            renderableLd.value = LoadingState()
        } else if (pageNo == PAGE_END) {
            // A later page that came back empty has set the counter to PAGE_END, so the list
            // receives ErrorState instead of a page.
            renderableLd.value = ErrorState()
        } else {
            // The UPI page is produced by UpiTxnConsumer, which is subscribed on the computation
            // scheduler.
            compositeDisposable.add(io.reactivex.Observable.create<Any>(UpiTxnConsumer(response, renderableLd, pageNo))
                .subscribeOn(Schedulers.computation())
                .subscribe())
        }
    }

    private fun buildSettlementPage(
        settlements: ResponseSettlements?,
        pageNo: Int,
        liveData: MutableLiveData<PagingState<TotalList<Any?>>>,
        emitter: ObservableEmitter<Any>
    ) {
        val totalList = TotalList<Any?>()
        if (settlements?.settlementDetails != null) {
            // The set lives only for this page, so a date whose items continue onto the next page
            // gets its header again there. For dates A, A, B the list becomes A, item, item, B,
            // item.
            val set = HashSet<String>()
            for (settlementModel in settlements.settlementDetails) {
                var date: String
                try {
                    // The timestamp is scaled by 1000 before formatting. If formatting throws, the
                    // raw number becomes the header text.
                    date = DateFormatter.dateFormat.format(settlementModel.settlementDate * 1000L)
                } catch (e: Exception) {
                    date = settlementModel.settlementDate.toString()
                }

                // A date header is inserted before the first item of each date
                if (!set.contains(date)) {
                    totalList.renderableList.add(date)
                    set.add(date)
                }
                totalList.renderableList.add(settlementModel)
            }
        }
        totalList.totalAmount = settlements?.totalAmount
        val settlementDetails = settlements?.settlementDetails
        // Fewer items than the page limit means no further page
        val isLastPage =
            settlementDetails == null || settlementDetails.size < ConfigRepository.getPageLimit()
        // With a page limit of 20, a page of 12 items is marked last, but a full page of 20 is
        // not; the next fetch then comes back empty and sets PAGE_END. Page 0 is posted as
        // InitPage and every later page as UpdatePage.
        if (pageNo == 0)
            liveData.postValue(InitPage<TotalList<Any?>>(totalList, isLastPage))
        else liveData.postValue(UpdatePage<TotalList<Any?>>(isLastPage, pageNo, totalList))
    }

    /**
     * Disposes pending page-building subscriptions when the presenter is garbage-collected.
     */
    override fun finalize() {
        compositeDisposable.dispose()
        super.finalize()
    }

    fun getAllSetlms(isProgress: Boolean) {
        // Once the counter reaches PAGE_END, further calls do nothing until refreshView resets it.
        if (apiPageNumber.allSetlmsPage == PAGE_END) return

        if (isProgress) iViewContract.showLoader("")
        // The counter is advanced before the request, so the request carries the page being asked
        // for.
        apiPageNumber.allSetlmsPage++
        MerchantApiCalls.fetchSettlements(
                SettlementListRequest(
                    false, null,
                    null, apiPageNumber.allSetlmsPage, ConfigRepository.getPageLimit()
                ),
                { response ->
                    if (isProgress) iViewContract.notifyLoader(true)
                    val settlements = (response as ApiResponse<ResponseSettlements>).data
                    // Missing or empty details on page 0 put the counter back to PAGE_INIT so the
                    // next call asks for page 0 again. On a later page they mark the list
                    // PAGE_END: with pages 0 and 1 full and page 2 empty, the counter goes from 2
                    // to PAGE_END.
                    if (settlements?.settlementDetails.isNullOrEmpty()) {
                        if (apiPageNumber.allSetlmsPage == 0) {
                            apiPageNumber.allSetlmsPage = PAGE_INIT
                        } else {
                            apiPageNumber.allSetlmsPage = PAGE_END
                        }
                    }
                    filterNPostSettlements(settlements, mAllSetlmsLd, apiPageNumber.allSetlmsPage)
                }, { error, desc ->
                    apiPageNumber.allSetlmsPage--
                    if (isProgress) iViewContract.notifyLoader(true)
                    // The counter was rolled back first, so a repeated call asks for the page that
                    // failed.
                    iViewContract.onError(error, desc)
                })

    }

    fun getAllUpiTxns(isProgress: Boolean) {
        if (apiPageNumber.allUpiTxnPage == PAGE_END) return

        if (isProgress) iViewContract.showLoader("")
        apiPageNumber.allUpiTxnPage++
        MerchantApiCalls.fetchUpiTxns(
                SettlementListRequest(
                    false, null,
                    null, apiPageNumber.allUpiTxnPage, ConfigRepository.getPageLimit()
                ),
                { response ->
                    if (isProgress) iViewContract.notifyLoader(true)
                    val upiTxns = (response as ApiResponse<ResponseUPITxn>).data
                    // Unlike the settlement path, null data leaves the counter unchanged. Only
                    // non-null data with empty txnsDetails resets it to PAGE_INIT or sets
                    // PAGE_END.
                    if (upiTxns != null && upiTxns.txnsDetails.isNullOrEmpty()) {
                        if (apiPageNumber.allUpiTxnPage == 0) {
                            apiPageNumber.allUpiTxnPage = PAGE_INIT
                        } else {
                            apiPageNumber.allUpiTxnPage = PAGE_END
                        }
                    }
                    filterNPostUpiTxn(upiTxns, mAllUpiTxnLd, apiPageNumber.allUpiTxnPage)
                }, { error, desc ->
                    apiPageNumber.allUpiTxnPage--
                    if (isProgress) iViewContract.notifyLoader(true)
                    iViewContract.onError(error, desc)
                })

    }

    /**
     * This fetch always shows the loader. The counter is not tied to fromDate and toDate, so its
     * value carries over when the range changes.
     */
    fun getSetlms(fromDate: String?, toDate: String?) {
        if (apiPageNumber.datedSetlmsPage == PAGE_END) return

        iViewContract.showLoader("")
        apiPageNumber.datedSetlmsPage++
        MerchantApiCalls.fetchSettlements(
                SettlementListRequest(
                    false, fromDate, toDate,
                    apiPageNumber.datedSetlmsPage, ConfigRepository.getPageLimit()
                ),
                { response -> onSettlementFetched(response as ApiResponse<ResponseSettlements>) },
                { error, message ->
                    iViewContract.notifyLoader(false)
                    // After rolling the counter back, the view is offered a retry action that
                    // repeats this call with the same dates and then shows the loader again.
                    apiPageNumber.datedSetlmsPage--
                    iViewContract.retryApi({
                        getSetlms(fromDate, toDate)
                        iViewContract.showLoader("")
                    }, error?.message)
                }
            )
    }

    /**
     * This is public so the companion's handleResponse can forward to it. It applies the same
     * empty-page rules as getAllSetlms, but to the dated counter and LiveData.
     */
    fun onSettlementFetched(response: ApiResponse<ResponseSettlements>) {
        iViewContract.notifyLoader(true)
        val settlements = response.data
        if (settlements?.settlementDetails.isNullOrEmpty()) {
            if (apiPageNumber.datedSetlmsPage == 0) {
                apiPageNumber.datedSetlmsPage = PAGE_INIT
            } else {
                apiPageNumber.datedSetlmsPage = PAGE_END
            }
        }
        filterNPostSettlements(settlements, mDatedSetlmsLd, apiPageNumber.datedSetlmsPage)
    }

    fun getTodaysCollection(isProgress: Boolean) {
        if (isProgress) iViewContract.showLoader("")
        NetworkUtils.enqueueWithCallbacks(
                MerchantApiCalls.upiTxnSettlementApi.todaysCollection,
                ResponseListener { response ->
                    if (isProgress) iViewContract.notifyLoader(true)
                    val todaysCollection = (response as ApiResponse<SummaryData>).data
                    // The summary is assigned through the value setter rather than posted, and it
                    // replaces the previous summary on each call with no paging.
                    mTodayCollectionLd.value = todaysCollection
                }, { error, desc ->
                    if (isProgress) iViewContract.notifyLoader(true)
                    iViewContract.onError(error, desc)
                })

    }

    fun getUpiTxns(fromDate: String?, toDate: String?) {
        if (apiPageNumber.datedUpiTxnPage == PAGE_END) return

        iViewContract.showLoader("")
        apiPageNumber.datedUpiTxnPage++
        MerchantApiCalls.fetchUpiTxns(
                SettlementListRequest(
                    false, fromDate, toDate,
                    apiPageNumber.datedUpiTxnPage, ConfigRepository.getPageLimit()
                ),
                { response -> onUpiTxnsFetched(response as ApiResponse<ResponseUPITxn>) },
                { error, message ->
                    iViewContract.notifyLoader(false)
                    // As with dated settlements, the counter is rolled back and the retry repeats
                    // this call with the same dates.
                    apiPageNumber.datedUpiTxnPage--
                    iViewContract.retryApi({
                        getUpiTxns(fromDate, toDate)
                        iViewContract.showLoader("")
                    }, error?.message)
                })

    }

    private fun onUpiTxnsFetched(response: ApiResponse<ResponseUPITxn>) {
        iViewContract.notifyLoader(true)
        val upiTxns = response.data
        // Null data leaves the dated counter unchanged, as in getAllUpiTxns.
        if (upiTxns != null && upiTxns.txnsDetails.isNullOrEmpty()) {
            if (apiPageNumber.datedUpiTxnPage == 0) {
                apiPageNumber.datedUpiTxnPage = PAGE_INIT
            } else {
                apiPageNumber.datedUpiTxnPage = PAGE_END
            }
        }
        filterNPostUpiTxn(upiTxns, mDatedUpiTxnLd, apiPageNumber.datedUpiTxnPage)
    }

    fun refreshView(isUpiPrimary: Boolean) {
        // Only the all-time counters are reset, which also clears PAGE_END. The dated counters
        // keep their state.
        apiPageNumber.allUpiTxnPage = PAGE_INIT
        apiPageNumber.allSetlmsPage = PAGE_INIT
        getTodaysCollection(false)
        // The loader is shown only for the primary list, and today's collection is fetched without
        // one.
        getAllUpiTxns(isUpiPrimary)
        getAllSetlms(!isUpiPrimary)
    }

    companion object {
        /**
         * Both markers are negative, so they cannot clash with real page numbers, which start at
         * 0.
         */
        private const val PAGE_INIT = -1
        private const val PAGE_END = -2
        const val QR_TRANSACTION_PAGE_REQUEST_CODE = 544
        const val SETTLEMENT_PAGE_REQUEST_CODE = 545

        /** A page of dated settlements, as the fetch's listener hands it on. */
        @JvmStatic
        fun handleResponse(presenter: SettlementHomePresenter, response: ApiResponse<*>) =
            presenter.onSettlementFetched(response as ApiResponse<ResponseSettlements>)

        /**
         * Mirrors buildSettlementPage for UPI transactions, using paymentTimestamp for date
         * headers with the same fallback to the raw number. It applies the same last-page rule and
         * the same InitPage or UpdatePage choice on pageNo.
         */
        @JvmStatic
        fun buildUpiTxnPage(
            txn: ResponseUPITxn?,
            pageNo: Int,
            liveData: MutableLiveData<PagingState<TotalList<Any?>>>,
            emitter: ObservableEmitter<Any>
        ) {
            val totalList = TotalList<Any?>()
            if (txn?.txnsDetails != null) {
                var id = HashSet<String>()
                for (transactionModel in txn.txnsDetails) {
                    var date: String
                    try {
                        date = DateFormatter.dateFormat.format(transactionModel.paymentTimestamp * 1000L)
                    } catch (e: Exception) {
                        date = transactionModel.paymentTimestamp.toString()
                    }

                    // A date header is inserted before the first item of each date
                    if (!id.contains(date)) {
                        totalList.renderableList.add(date)
                        id.add(date)
                    }
                    totalList.renderableList.add(transactionModel)
                }
            }
            totalList.totalAmount = txn?.totalAmount
            val txnsDetails = txn?.txnsDetails
            // Fewer items than the page limit means no further page
            val isLastPage =
                txnsDetails == null || txnsDetails.size < ConfigRepository.getPageLimit()
            // Here too, only page 0 replaces the list through InitPage.
            if (pageNo == 0)
                liveData.postValue(InitPage<TotalList<Any?>>(totalList, isLastPage))
            else liveData.postValue(UpdatePage<TotalList<Any?>>(isLastPage, pageNo, totalList))
        }
    }
}
