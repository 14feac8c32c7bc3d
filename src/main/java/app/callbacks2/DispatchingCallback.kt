/*
 * Adapts one target object to many callback interfaces at once, so the same instance can be handed
 * to a LiveData observer, an RxJava consumer or Single source, a Play services task, a retry
 * button and several app listeners. Each instance pairs the target with an integer type, and
 * neither value changes after construction. Most overridden methods cast target to the one class
 * they serve; where a method serves several callers, it branches on type to pick the handler. The
 * pair must match the callback the caller will invoke, because a target of the wrong class fails
 * with a ClassCastException when the callback arrives.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.callbacks2

import androidx.biometric.BiometricFragment
import androidx.lifecycle.Observer

import carbon.widget.ProgressBar

import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.torvenor.activity.ActivityInitiateTorvenorNach
import com.dorvavo.app.appUseCases.home.presenters.HomePresenter
import com.dorvavo.app.appUseCases.belbevel.taltaRo.model.ResponseInititateNachData
import com.dorvavo.app.appUseCases.belbevel.taltaRo.model.ResponseInititateNachModel
import com.dorvavo.app.appUseCases.requestMoney.model.Customer
import com.dorvavo.app.appUseCases.requestMoney.model.TaggedValue
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentContactList
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentRequestMoney
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityCreateTransaction
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityTransactionDetail
import com.dorvavo.app.appUseCases.sendmoney.models.PaymentOption
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter
import com.dorvavo.app.appUseCases.sendmoney.presenters.TransactionStatusPresenter
import com.dorvavo.app.appUseCases.settlement.activities.ActivitySettlementSetting
import com.dorvavo.app.appUseCases.txnsNSettlements.activities.ActivityFilterTxnsNStlmts
import com.dorvavo.app.appUseCases.txnsNSettlements.fragments.FragmentPendingSettlements
import com.dorvavo.app.helperPackages.helperViews.LoaderView
import api.callback.ResultCallback
import com.dorvavo.app.helperPackages.utils.HelperUtils
import com.dorvavo.app.helperPackages.utils.MerchantInfo
import com.dorvavo.app.helperPackages.utils.PagingState
import com.dorvavo.app.helperPackages.utils.ResponseUtils
import com.dorvavo.app2.helperPackages.camera.CameraActivity
import com.cashfree.pg.core.api.network.request.INetworkDetails
import com.cashfree.pg.core.api.ui.CFCardNumberView
import com.cashfree.pg.ui.hidden.checkout.dialog.n_2
import com.cashfree.pg.ui.hidden.checkout.dialog.s_2
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents

import app.ui.actions.AlphaHolder
import app.ui.actions.ProgressAnimationStarter
import api.callback.ErrorListener
import app.camera.PhotoSavedListener
import io.reactivex.functions.Consumer
import api.response.ApiError
import app.feedback.BusinessCategoryViewModel
import app.feedback.PriorityComparator
import app.model.category.CategoryResponse
import app.model.category.ParentCategory
import app.nach.callbacks.NachMandateSubmitter
import app.model.settlement.TotalList
import app.otp.SmsOtpRetriever
import app.otp.SmsRetrieverReceiver
import app.dispatch3.IndexListener
import app.presenters.ActivityPresenter as RequestMoneyPresenter
import io.reactivex.SingleOnSubscribe
import app.sendmoney.callbacks.SendMoneyResultCallback
import app.settings.SettingsListener
import app.sms.sync.SmsSyncManager
import app.tasks.ResponseTask
import app.paymentstatus.PaymentDispatchTask as TaskRunnable
import featureflags.FeatureFlags
import review.InAppReview
import review.ReviewState

import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale

import retrofit2.Response

/**
 * Runs the callback selected by [type] on [target].
 */
class DispatchingCallback(val target: Any, val type: Int) : Observer<Any?>,
    ProgressAnimationStarter, LoaderView.RetryListener, Consumer<Any?>, SendMoneyResultCallback<Any?>,
    IndexListener, ErrorListener, SettingsListener, SingleOnSubscribe<Any?>, PhotoSavedListener,
    com.cashfree.pg.core.api.network.request.INetworkDetails, s_2.b, n_2.b.a_2, Transformer<Any?, ByteArray>, OnCompleteListener<Any?>,
    ResultCallback<Any?> {

    /**
     * Type 2 retries through the initiate activity's static handler. Every other value, not one
     * specific type, selects the pending settlements reload through the fragment's presenter.
     */
    override fun onRetry() {
        when (this.type) {
            2 -> ActivityInitiateTorvenorNach.handleRetry(this.target as ActivityInitiateTorvenorNach)
            else -> (this.target as FragmentPendingSettlements).presenter.loadPendingSettlements()
        }
    }

    /**
     * Type 3 receives a contact list for the contact fragment. Every other type receives a
     * TaggedValue from the request money form and toggles its action button.
     */
    override fun accept(obj: Any?) {
        when (this.type) {
            3 -> {
                val fragment = this.target as FragmentContactList
                // A null list and an empty list both skip to the reset below, which installs a new
                // empty list. Only a non-empty list reaches the adapter as given.
                val contacts = obj as ArrayList<*>?
                if (contacts != null) {
                    if (!contacts.isEmpty()) {
                        val adapter = fragment.contactAdapter
                        adapter.contacts = contacts as ArrayList<Customer>
                        adapter.notifyDataSetChanged()
                        fragment.recyclerView.scrollBy(0, 0)
                        return
                    }
                }
                // The reset follows the same steps as the non-empty path, but with a fresh empty
                // list.
                val adapter = fragment.contactAdapter
                adapter.contacts = ArrayList<Customer>()
                adapter.notifyDataSetChanged()
                fragment.recyclerView.scrollBy(0, 0)
            }
            else -> {
                // A non-zero tag disables the button. Tag 0 with a String value enables it, and
                // tag 0 with any other value, including null, disables it. For example, tag 0 with
                // "250" enables the button, while tag 1 disables it whatever the value is.
                val money = this.target as FragmentRequestMoney
                val taggedValue = obj as TaggedValue<*>
                val presenter = money.mPagePresenter
                val tag = taggedValue.tag
                // The button is reached through the presenter's view, cast back to
                // FragmentRequestMoney, rather than through the target fragment.
                val view = presenter.view
                if (tag != 0) {
                    val fragment = view as FragmentRequestMoney
                    fragment.mActionButton.isEnabled = false
                    fragment.mActionButton.setBackground(R.drawable.round_border_filled_button_off)
                } else {
                    val value = taggedValue.value
                    if (value is String) {
                        val fragment = view as FragmentRequestMoney
                        fragment.mActionButton.isEnabled = true
                        fragment.mActionButton.setBackground(R.drawable.round_border_filled_button)
                        fragment.mActionButton.isEnabled = true
                        fragment.mActionButton.setBackground(R.drawable.round_border_filled_button)
                    } else {
                        val fragment = view as FragmentRequestMoney
                        fragment.mActionButton.isEnabled = false
                        fragment.mActionButton.setBackground(R.drawable.round_border_filled_button_off)
                    }
                }
            }
        }
    }

    /**
     * Ignores target and type. The argument must be a session event; the shared encoder turns it
     * into a string, and toByteArray turns that into UTF-8 bytes, the Kotlin default charset.
     */
    public override fun apply(obj: Any?): ByteArray {
        val event = obj as SessionEvent
        return SessionEvents.SESSION_EVENT_ENCODER.encode(event).toByteArray()
    }

    /**
     * Forwards to the settlement activity without consulting type.
     */
    public override fun openSettings() {
        (this.target as ActivitySettlementSetting).setSettlementSwitch()
    }

    /**
     * Passes the saved file to the camera activity's static handler, with the activity as the
     * receiver.
     */
    override fun onPhotoSaved(file: File) {
        CameraActivity.handleSavedPhoto(this.target as CameraActivity, file)
    }

    /**
     * Type 0 ends an in-app review flow. Every other type treats target as a feature flag key and
     * notifies that key's listeners. Neither branch inspects whether the task succeeded or failed.
     */
    public override fun onComplete(task: Task<Any?>) {
        when (this.type) {
            0 -> {
                val review = this.target as InAppReview
                // The running flag and the state are reached through the class, so they are shared
                // by every InAppReview instance. Both are reset before the listener is called, so
                // a listener that starts a new flow sees isRunning as false.
                InAppReview.isRunning = false
                InAppReview.updateState(ReviewState.Completed)
                review.listener?.onReviewFlowFinished()
            }
            else -> {
                val key = this.target as String
                // The flag value is read once and the same value goes to every listener for the
                // key. When no listener list exists for the key, nothing happens.
                val value = FeatureFlags.getFlagValue(key)
                val listeners = FeatureFlags.listeners.get(key)
                if (listeners != null) {
                    for (listener in listeners) {
                        listener.invoke(value)
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    public override fun subscribe(emitter: io.reactivex.SingleEmitter<Any?>) {
        // List order sets the priority, and the first match stops the loop. For example, types [2,
        // 0, 1] with pending counts 0, 5 and 3 emit 0. If the list is empty or no type has pending
        // entries, the emitter is never signalled, so the Single neither succeeds nor fails.
        val orderedSyncTypes = this.target as List<Number>
        // Emits the first sync type that still has pending entries.
        for (number in orderedSyncTypes) {
            // toInt truncates a non-integer number, so 2.7 is looked up as sync type 2.
            val syncType = number.toInt()
            if (SmsSyncManager.syncStore.getPendingCount(syncType) > 0) {
                emitter.onSuccess(syncType)
                break
            }
        }
    }

    /**
     * barPadding here holds padding plus width. The animation runs from the bar width to that sum,
     * and the duration works out to padding times 100. For example, width 4 and padding 3 animate
     * from 4 to 7 over 300.
     */
    override fun startProgressAnimation() {
        val alphaHolder: AlphaHolder = this.target as AlphaHolder
        val progressBar: ProgressBar = alphaHolder.view as ProgressBar
        val barPadding: Float = progressBar.getBarPadding() + progressBar.getBarWidth()
        val barWidth: Float = progressBar.getBarWidth()
        alphaHolder.setFloatValues(progressBar.getBarWidth(), barPadding)
        alphaHolder.setDuration(((barPadding - barWidth) * 100.0f).toLong())
    }

    /**
     * Hands the chosen option, which may be null, to the create transaction activity's static
     * handler.
     */
    override fun onResult(paymentOption: PaymentOption?) {
        ActivityCreateTransaction.onPaymentOptionSelected(
            this.target as ActivityCreateTransaction,
            paymentOption
        )
    }

    /**
     * Type 6 builds a transaction status presenter bound to the detail activity's lifecycle. Any
     * other type builds a receiver around the OTP retriever. Each call creates a new object.
     */
    override fun getValue(): Any? {
        return when (this.type) {
            6 -> TransactionStatusPresenter((this.target as ActivityTransactionDetail).lifecycle, this.target)
            else -> SmsRetrieverReceiver(this.target as SmsOtpRetriever)
        }
    }

    /**
     * Type 15 defers to CFCardNumberView's static c with the view. Any other type needs a target
     * that itself implements INetworkDetails.
     */
    override fun isNetworkConnected(): Boolean {
        return when (this.type) {
            15 -> CFCardNumberView.c(this.target as CFCardNumberView)
            else -> (this.target as INetworkDetails).isNetworkConnected
        }
    }

    /**
     * The response's body type depends on the branch. Type 0 loads business categories, type 1
     * only reports a missing home response, and type 2 fills a mandate checkout. Every other type
     * passes the response to the request money presenter.
     */
    override fun onResult(any: Any?) {
        when (this.type) {
            0 -> {
                val viewModel: BusinessCategoryViewModel = this.target as BusinessCategoryViewModel
                val response: Response<*>? = any as Response<*>?
                if (ResponseUtils.isSuccessful(response) && (response!!.body() as CategoryResponse).data != null
                    && !(response.body() as CategoryResponse).data.isEmpty()
                ) {
                    val data: ArrayList<ParentCategory> = (response.body() as CategoryResponse).data
                    val iconCategories = viewModel.iconCategories
                    // Only categories marked for icon display go into the icon list. The full
                    // data, including those icons, is published as categories.
                    val list = ArrayList<ParentCategory>()
                    for (category in data) {
                        if (category.isDisplayedAsIcon()) {
                            list.add(category)
                        }
                    }
                    // A failed sort is logged and the icon list is published unsorted, so the
                    // screen still fills.
                    try {
                        Collections.sort(list, PriorityComparator())
                    } catch (e: Exception) {
                        HelperUtils.logException(e)
                    }
                    iconCategories.value = list
                    viewModel.categories.value = data
                    viewModel.view.hideLoader()
                } else {
                    viewModel.view.hideLoader()
                    viewModel.view.showLoader("Error", "error_view_with_back_with_retry")
                }
            }

            1 -> {
                val homePresenter: HomePresenter = this.target as HomePresenter
                val response: Response<*>? = any as Response<*>?
                try {
                    // A present body needs nothing here; only a null response or a null body shows
                    // the generic message. The catch shows the same message if reading the body
                    // throws.
                    if (response == null || response.body() == null) {
                        homePresenter.value.showMessage(homePresenter.rootView, "Something went wrong", true)
                    }
                } catch (e: Exception) {
                    e.message
                    homePresenter.value.showMessage(homePresenter.rootView, "Something went wrong", true)
                }
            }

            2 -> {
                val nachMandateSubmitter: NachMandateSubmitter = this.target as NachMandateSubmitter

                val response: Response<*>? = any as Response<*>?

                nachMandateSubmitter.view.hideLoader()

                // No response, no body, a body not flagged as a response, or missing data all lead
                // to the same error view with back.
                if (response == null || response.body() == null || !(response.body() as ResponseInititateNachModel).isResponse() || (response.body() as ResponseInititateNachModel).getData() == null) {
                    nachMandateSubmitter.view.showLoader(true, "error_view_with_back")
                } else {
                    val data: ResponseInititateNachData? =
                        (response.body() as ResponseInititateNachModel).getData()
                    // isComplete is true only when the merchant identifier, both transaction
                    // numbers, scheme code, bank code, loan amount and loan start date are all
                    // present, non-empty and non-zero. An exception while reading any of them
                    // counts as incomplete. For example, a loan amount of 0.0 alone makes it
                    // false.
                    val isComplete: Boolean = try {
                        !(data!!.getMerchantIdentifier() == null || data.getMerchantIdentifier()
                                .length == 0 || data.transactionIdentifier.toLong() == 0L || data.transactionIdentifier.toString().length == 0 || data.transactionReferenceNumber.toLong() == 0L || data.transactionReferenceNumber.toString().length == 0 || data.getSchemeCode() == null || data.getSchemeCode().length == 0 || data.getBankCode() == null || data.getBankCode().length == 0 || data.getLoanAmount() == 0.0 || data.getLoanAmount().toString().length == 0 || data.getLoanStartDate() == null || data.getLoanStartDate().length == 0)
                    } catch (exception: Exception) {
                        false
                    }
                    if (!isComplete) {
                        nachMandateSubmitter.view.showLoader(true, "error_view_with_back")
                    } else {
                        // The data is read from the body again. If it is null, or if no merchant
                        // instance exists, the callback returns without showing anything, and the
                        // loader stays hidden.
                        val data1: ResponseInititateNachData =
                            (response.body() as ResponseInititateNachModel).getData()
                                ?: return
                        if (MerchantInfo.instance == null) {
                            return
                        }

                        // Copies the response into the checkout field by field. The transaction is
                        // fixed as SALE and DEBIT, and its amount is the penny amount. The loan
                        // amount is used later only as the instruction limit.
                        nachMandateSubmitter.checkout.merchantIdentifier =
                            data1.getMerchantIdentifier()
                        nachMandateSubmitter.checkout.transactionIdentifier =
                            data1.transactionIdentifier.toString()
                        nachMandateSubmitter.checkout.transactionReference =
                            data1.transactionReferenceNumber.toString()
                        nachMandateSubmitter.checkout.transactionType = "SALE"
                        nachMandateSubmitter.checkout.transactionSubType = "DEBIT"
                        nachMandateSubmitter.checkout.transactionCurrency =
                            data1.getCurrency()
                        nachMandateSubmitter.checkout.transactionAmount = data1.getPennyAmount()
                        nachMandateSubmitter.checkout.transactionDateTime =
                            data1.getLoanStartDate()
                        nachMandateSubmitter.checkout.consumerIdentifier = data1.getMid()
                        nachMandateSubmitter.checkout.consumerEmailID = ""
                        nachMandateSubmitter.checkout
                            .consumerMobileNumber = MerchantInfo.mobile
                        // Adds one cart item keyed by the scheme code and carrying the penny
                        // amount. The other positions are fixed zeros and empty strings.
                        nachMandateSubmitter.checkout.addCartItem(
                            data1.getSchemeCode(),
                            data1.getPennyAmount(),
                            "0.0",
                            "0.0",
                            "",
                            "",
                            "",
                            ""
                        )
                        nachMandateSubmitter.checkout.cartDescription = ""
                        nachMandateSubmitter.checkout
                            .transactionMerchantInitiated = data1.getTransactionMerchantInitiated()
                        nachMandateSubmitter.checkout
                            .paymentMethodToken = data1.getBankCode()
                        nachMandateSubmitter.checkout
                            .paymentInstructionAction = data1.getPaymentInstructionAction()
                        nachMandateSubmitter.checkout
                            .paymentInstructionType = data1.getPaymentInstructionType()
                        nachMandateSubmitter.checkout
                            .paymentInstructionLimit = data1.getLoanAmount().toString()
                        nachMandateSubmitter.checkout
                            .paymentInstructionFrequency = data1.getPayFrequency()
                        nachMandateSubmitter.checkout
                            .paymentInstructionStartDateTime = data1.getLoanStartDate()
                        // The loan start date is both parsed and written back as dd-MM-yyyy with
                        // English month handling.
                        val format: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                        // The mandate ends ten years after the loan start date.
                        nachMandateSubmitter.checkout.paymentInstructionEndDateTime = try {
                            val date: Date = format.parse(data1.getLoanStartDate())
                            val instance: Calendar = Calendar.getInstance()
                            instance.time = date
                            // Adds ten years. Day and month are kept, so a start date of 15-06 in
                            // some year ends on 15-06 ten years later.
                            instance.add(Calendar.YEAR, 10)
                            // Calendar keeps the date valid, so 29-02 in a leap year becomes 28-02
                            // when the year ten years later is not a leap year.
                            val endDate: String = format.format(instance.time)
                            println(date)
                            endDate
                        } catch (e: Exception) {
                            // A start date that does not parse is logged, and the end date becomes
                            // an empty string instead of stopping the checkout.
                            HelperUtils.logException(e)
                            ""
                        }

                        nachMandateSubmitter.checkout
                            .consumerAccountHolderName = data1.getBeneficiaryName()
                        nachMandateSubmitter.checkout
                            .consumerAccountNo = data1.getAccountNumber()
                        nachMandateSubmitter.checkout
                            .consumerAccountType = data1.getAccountType()
                        nachMandateSubmitter.checkout
                            .paymentInstrumentIFSC = data1.getIfscCode()
                        nachMandateSubmitter.checkout
                            .paymentInstructionDebitFlag = "N"
                        nachMandateSubmitter.checkout.merchantRequestPayload.toString()

                        // This call is the only path in the branch that hands the filled checkout,
                        // together with the raw data, to the view.
                        nachMandateSubmitter.view.nachIntentReadyWithData(
                            nachMandateSubmitter.checkout,
                            data1
                        )
                    }
                }
            }

            else -> {
                // A successful response goes to the presenter as a ResponseTask with code 4; any
                // other response goes as a dispatch task with code 1. Both pass through
                // runOrDefer.
                val presenter = this.target as RequestMoneyPresenter
                val response: Response<*>? = any as Response<*>?
                if (ResponseUtils.isSuccessful(response)) {
                    presenter.runOrDefer(ResponseTask(presenter, response, 4))
                } else {
                    presenter.runOrDefer(TaskRunnable(presenter, response, 1))
                }
            }
        }
    }

    /**
     * Type 0 relays a biometric help message. Any other type gives the filter activity a paging
     * state of settlement totals.
     */
    override fun onChanged(value: Any?) {
        when (this.type) {
            0 -> {
                val fragment = this.target as BiometricFragment
                // A null message is ignored, and the stored help message is left as it is.
                val message = value as CharSequence?
                if (message != null) {
                    // The fragment shows the message only while its fingerprint dialog is in use;
                    // the help message is cleared either way.
                    fragment.onAuthenticationHelp(message)
                    fragment.mViewModel.setAuthenticationHelpMessage(null)
                }
            }
            else -> (this.target as ActivityFilterTxnsNStlmts).applySettlementData(
                value as PagingState<TotalList<Any?>>
            )
        }
    }

    /**
     * Both arguments are force-unwrapped, so this listener needs a non-null error and a non-null
     * message; a null throws a NullPointerException.
     */
    public override fun onError(apiError: ApiError?, message: String?) {
        (this.target as SendMoneyPresenter).handleApiError(apiError!!, message!!)
    }
}
