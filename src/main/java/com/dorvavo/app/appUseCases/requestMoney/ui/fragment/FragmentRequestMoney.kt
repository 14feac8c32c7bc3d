/*
 * Loads a list of recent request-money transactions, offers a debounced contact search, and passes
 * navigation to the host through RequestMoneyNavigator. onCreate builds the search subject and an
 * ActivityPresenter whose view is this fragment. onViewCreated binds the views, wires the list,
 * clicks and search, and then calls loadTransactions. loadTransactions and sendReminder2 both show
 * the loader through the presenter, pack a four-field form map with JSON payload and meta, and
 * enqueue a Retrofit call whose callbacks report to mPagePresenter. The search subscription lasts
 * from onViewCreated to onDestroyView, while the subject and presenter last for the whole
 * fragment.
 */
package com.dorvavo.app.appUseCases.requestMoney.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.collection.x0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.DispatchingCallback
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.requestMoney.model.Coordinates
import com.dorvavo.app.appUseCases.requestMoney.model.CustomerTransactionRef
import com.dorvavo.app.appUseCases.requestMoney.model.RequestPayload as PayloadRequest
import com.dorvavo.app.appUseCases.requestMoney.model.TaggedValue
import com.dorvavo.app.appUseCases.requestMoney.model.TransactionDetails
import com.dorvavo.app.appUseCases.requestMoney.model.UpdateFlags
import com.dorvavo.app.appUseCases.requestMoney.network.RequestMoneyApi
import com.dorvavo.app.helperPackages.baseClasses.BaseFragment
import com.dorvavo.app.helperPackages.customViews.BPActionButton
import com.dorvavo.app.helperPackages.customViews.BPDynamicSearchEditText
import com.dorvavo.app.helperPackages.helperViews.LoaderView
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app.helperPackages.networking.RetrofitFactory
import com.dorvavo.app.helperPackages.utils.DeviceParams
import com.dorvavo.app.helperPackages.utils.UserSessionHelper
import com.google.gson.Gson
import app.requestmoney.listeners.ContactFilterFunction
import app.requestmoney.listeners.RequestMoneyTextWatcher
import prefs.PreferenceStore
import app.presenters.ActivityPresenter
import app.presenters.ErrorListener
import app.presenters.FailureListener
import app.presenters.ResponseHandler
import app.requestmoney.TransactionListAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import rxworker.WorkerSchedulers
import app.views.ContentView
import app.views.DetailListener
import java.util.concurrent.TimeUnit

class FragmentRequestMoney : BaseFragment(), DetailListener, ContentView {

    /**
     * noResultsLayout is a lateinit var of type LinearLayout. backButton is a lateinit var of type ImageView. navigator is a RequestMoneyNavigator
     */
    lateinit var noResultsLayout: LinearLayout
    lateinit var backButton: ImageView
    /**
     * Set only in onAttach, and only when the host implements RequestMoneyNavigator; while it is
     * null, every click handler that uses navigator?. does nothing.
     */
    @JvmField var navigator: RequestMoneyNavigator? = null

    /**
     * Displays a Snackbar message to the user.
     *  @param message The message of the string.
     */
    override fun showText(message: String) {
        // requireView throws IllegalStateException when the fragment has no view, for example
        // after onDestroyView.
        showSnackBar(requireView(), message, false, true)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * mRecyclerView is a RecyclerView object which is used to display a list of items. mLayoutManager is a LinearLayoutManager object which is used to define the layout of the items in the RecyclerView.
     * The mAdapter is a TransactionListAdapter object
     */
    lateinit var mRecyclerView: RecyclerView
    lateinit var mLayoutManager: LinearLayoutManager
    lateinit var mAdapter: TransactionListAdapter

    /**
     * The mListItems variable is an ArrayList of TransactionDetails handed to the adapter.
     */
    var mListItems: ArrayList<TransactionDetails>? = null

    /**
     * Passed to the adapter's header flag.
     */
    val mShowDivider = true

    /**
     * The mLoadView variable is a LoaderView, which is a custom view that is shown while the data is being loaded.
     */
    lateinit var mLoadView: LoaderView
    @JvmField var loaderView: LoaderView? = null


    lateinit var mPagePresenter: ActivityPresenter

    /**
     * The mEditText is a BPDynamicSearchEditText object that is used to search for contacts.
     * The mSearchPublishSubject is a subject that is used to publish the search input.
     */
    lateinit var mActionButton: BPActionButton
    lateinit var mEditText: BPDynamicSearchEditText
    lateinit var mSearchPublishSubject: io.reactivex.subjects.PublishSubject<TaggedValue<String>>
    /**
     * Holds the subscription made in onViewCreated so that onDestroyView can dispose it.
     */
    private var mSearchDisposable: io.reactivex.disposables.Disposable? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RequestMoneyNavigator) {
            navigator = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subject is created here rather than in onViewCreated, so it survives view
        // recreation; only the subscription to it is tied to the view.
        mSearchPublishSubject = io.reactivex.subjects.PublishSubject.create()
        // The presenter follows the fragment lifecycle. Its view is set here so that the
        // runOrDefer blocks below can cast it back to FragmentRequestMoney.
        mPagePresenter = ActivityPresenter(lifecycle).apply {
            view = this@FragmentRequestMoney
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_request_money, container, false)
    }

    /**
     * Binds the views, sets up the list and the search, then loads the transactions.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mListItems = arrayListOf()
        mRecyclerView = view.findViewById(R.id.list_recycler_view)
        backButton = view.findViewById(R.id.back_button)
        mLoadView = view.findViewById(R.id.load_view)
        mEditText = view.findViewById(R.id.search_contact)
        mActionButton = view.findViewById(R.id.btn_add_persons)
        noResultsLayout = view.findViewById(R.id.no_results_layout)

        mLayoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mRecyclerView.layoutManager = mLayoutManager
        mAdapter = TransactionListAdapter().apply {
            transactions = mListItems ?: arrayListOf()
            listener = this@FragmentRequestMoney
            showHeader = mShowDivider
        }
        // Attach the adapter after a short delay.
        Handler().postDelayed({
            mRecyclerView.adapter = mAdapter
        }, 100)

        mLoadView.setRetryListener {
            loadTransactions()
        }

        backButton.setOnClickListener {
            navigator?.onBackPressed()
        }
        mActionButton.setOnClickListener {
            navigator?.openContactListFragment()
        }
        mEditText.contactIcon.setOnClickListener {
            navigator?.openContactListFragment()
        }

        // Sets up a subscription to the search publish subject.
        mSearchDisposable = mSearchPublishSubject
            .debounce(500L, TimeUnit.MILLISECONDS)
            .map(ContactFilterFunction(this, 1))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(WorkerSchedulers.io)
            .subscribe(DispatchingCallback(this, 4), consumers.ErrorConsumer(4))
        // In the chain above, each value pushed into the subject restarts a 500 ms timer, and only
        // the last value gets through. For example, "ab" at 0 ms and "abc" at 300 ms emit only
        // "abc", at 800 ms. Results are delivered on the main thread.
        mEditText.editText.addTextChangedListener(RequestMoneyTextWatcher(this))
        loadTransactions()
    }

    override fun onDestroyView() {
        // Disposing here stops debounced results from reaching a view that is being torn down; the
        // next onViewCreated subscribes again.
        mSearchDisposable?.dispose()
        mSearchDisposable = null
        super.onDestroyView()
    }

    override fun onListItemClick(vararg items: Any?) {}


    /**
     * Loads the recent request-money transactions.
     */
     fun loadTransactions() {
        // The loader update goes through runOrDefer, and the cast relies on the presenter's view
        // still being this fragment.
        mPagePresenter.run {
            runOrDefer {
                (mPagePresenter.view as FragmentRequestMoney).mLoadView.showState("", "only_loader")
            }
        }

        // Only next_page from these flags is sent, under the "recent" key.
        var updateFlags = UpdateFlags(true, true)

        val apiData = PayloadRequest<UpdateFlags>(updateFlags)

        // The coordinates come from stored preferences and are null when none were saved; they
        // travel as strings inside the meta JSON.
        val latitude = PreferenceStore.getString("lat", null)
        val longitude = PreferenceStore.getString("lon", null)
        DeviceParams.getDeviceParams()
        apiData.meta = Coordinates(latitude, longitude)

        val payload = HashMap<String, Any?>()
        payload["recent"] = apiData.payload.next_page

        val meta = HashMap<String, String?>()
        meta["lat"] = apiData.meta.latitude
        meta["lon"] = apiData.meta.longitude


        val api = MerchantApiCalls.settlementApi

        val callback =
            ResponseHandler(mPagePresenter)
        val errorCallback =
            FailureListener(mPagePresenter)

        // The body is four string fields: a fixed key naming the operation, the payload and meta
        // maps encoded to JSON by Gson, and the visa id. For example, meta becomes
        // {"lat":"12.9","lon":"77.6"}.
        val data = HashMap<String, String>().apply {
            put("key", "rm_txns")
            put("payload", Gson().toJson(payload))
            put("visa", UserSessionHelper.getVisaId())
            put("meta", Gson().toJson(meta))
        }

        // A Retrofit client is built on each call. Success and failure both report to
        // mPagePresenter, not to the fragment directly.
        val call = RetrofitFactory.buildRetrofit(x0_2.B().toString(), false)
            .create(RequestMoneyApi::class.java)
            .getTransactionList(data)
        NetworkUtils.enqueueWithListener(call, callback, errorCallback)
    }

    /**
     * Implemented by the host activity; onAttach stores it as navigator.
     */
    interface RequestMoneyNavigator {

        fun openContactListFragment()
        fun openContactMoneyInputFragment(suggestedAmount: String?)
        fun openDetailFragment(item: TransactionDetails)
        fun onBackPressed()
    }

    /**
     * Sends one reminder using the same loader, coordinates and form layout as loadTransactions.
     * It differs in four ways: the key is "send_reminder", the payload holds the item's
     * transactionId as "rmt_id" and customerId as "customer_id", success goes to
     * DispatchingCallback selector 3, and errors go to ErrorListener.
     */
    fun sendReminder2(item: CustomerTransactionRef) {

        mPagePresenter.run {
            runOrDefer {
                (mPagePresenter.view as FragmentRequestMoney).mLoadView.showState("", "only_loader")
            }
        }

        var apiData = PayloadRequest(item)
        val latitude = PreferenceStore.getString("lat", null)
        val longitude = PreferenceStore.getString("lon", null)
        DeviceParams.getDeviceParams()
        apiData.meta = Coordinates(latitude, longitude)

        val payload = HashMap<String, Any?>()
        payload["rmt_id"] = apiData.payload.transactionId
        payload["customer_id"] = apiData.payload.customerId

        val meta = HashMap<String, String?>()
        meta["lat"] = apiData.meta.latitude
        meta["lon"] = apiData.meta.longitude


        val api = MerchantApiCalls.settlementApi

        val callback =
            DispatchingCallback(mPagePresenter, 3)
        val errorCallback =
            ErrorListener(mPagePresenter)

        val data = HashMap<String, String>().apply {
            put("key", "send_reminder")
            put("payload", Gson().toJson(payload))
            put("visa", UserSessionHelper.getVisaId())
            put("meta", Gson().toJson(meta))
        }

        val call = RetrofitFactory.buildRetrofit(x0_2.B().toString(), false)
            .create(RequestMoneyApi::class.java)
            .sendReminder(data)
        NetworkUtils.enqueueWithListener(call, callback, errorCallback)
    }
}
