/*
 * Status screen for an existing QR order, with a path to cancel it. onCreateView reads
 * isNewOrderPlaced for the screen event, binds the views, builds an OrderStatusPresenter whose
 * view is this fragment and, when online, queues checkIfOrderExists and fetchQrOrderStatus with
 * callbacks bound to that presenter. showOrderStatus fills the screen from an OrderStatusDetails
 * and sets the global paywall flags that FragmentOrderQrMap reads for a re-order. Cancelling opens
 * a weakly held CancelOrderDialog; cancelQrOrder sends the stored orderId, and
 * qrOrderCanceledSuccessfully hands the outcome back to that dialog.
 */
package com.dorvavo.app.appUseCases.orderQRV2.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.collection.x0_2
import androidx.recyclerview.widget.RecyclerView
import app.home.callbacks.CallbackDispatcher
import app.ui.MultiClickListener
import com.airbnb.lottie.LottieAnimationView
import com.dorvavo.app.appUseCases.orderQRV2.api.OrderQrApi
import com.dorvavo.app.helperPackages.baseClasses.BaseApiFragment
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app.helperPackages.networking.RetrofitFactory
import com.dorvavo.app.helperPackages.utils.MerchantInfo
import com.dorvavo.app.helperPackages.utils.UserSessionHelper
import com.dorvavo.app2.R
import app.views.StatusView as OrderStatusView
import orderqr.CancelOrderDialog
import app.dispatch3.AppActionRunnable
import app.handler.CancellationSheetDismissListener
import app.ui.handlers.ActionClickListener
import app.ui.ViewClickListener
import app.permission.QrStep
import network.NetworkStateReceiver
import prefs.PreferenceStore
import app.geo.OrderStatusPresenter
import app.geo.OrderStatusSuccessCallback
import app.geo.StatusErrorCallback
import app.geo.StatusRetryErrorCallback
import app.geo.StatusFetchErrorCallback
import app.callbacks3.LoginResponseCallback
import app.handler.DownloadQrClickListener
import app.qrstatus.QrOrderStatusAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvavo.app.appUseCases.orderQRV2.models.response.OrderStatusDetails
import com.dorvavo.app.helperPackages.utils.CurrencyFormatter
import com.dorvavo.app.helperPackages.utils.DateFormatter
import com.dorvavo.app.helperPackages.utils.HelperUtils
import com.dorvavo.app.helperPackages.utils.StringUtils2
import config.SdkState
import paywall.PaywallFlags
import java.lang.ref.WeakReference

open class FragmentOrderQrStatus : BaseApiFragment(), OrderStatusView,
    CancelOrderDialog.Listener {
    /**
     * 0 until showOrderStatus stores the answer's id; cancelQrOrder sends whatever value is held.
     */
    var orderId: Long = 0
    /**
     * Only chooses which screen-view event onCreateView records.
     */
    var isNewOrder = false
    lateinit var statusIcon: ImageView
    lateinit var topLayout: LinearLayout
    lateinit var timeText: TextView
    lateinit var amountLayout: LinearLayout
    lateinit var amountText: TextView
    lateinit var messageText: TextView
    lateinit var titleText: TextView
    lateinit var statusAnimation: LottieAnimationView
    lateinit var qrStatusIcon: ImageView
    lateinit var qrIcon: ImageView
    lateinit var qrStatusText: TextView
    lateinit var orderIdText: TextView
    lateinit var notesText: RecyclerView
    lateinit var cancelOrder: Button
    lateinit var statusButton: Button
    /**
     * Assigned in onAttach only when the host implements StatusCallbacks; redirectTo dereferences
     * it with !!.
     */
    @JvmField var listener: StatusCallbacks? = null
    /**
     * Held weakly, so every use goes through get()?. and does nothing once the dialog is gone.
     */
    var bottomSheetWeakReference: WeakReference<CancelOrderDialog> = WeakReference(null)
    lateinit var presenter: OrderStatusPresenter
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_order_qr_status, container, false)
        // isNewOrder becomes true only when the argument is present and true; otherwise it stays
        // false.
        if (arguments != null && arguments?.getBoolean("isNewOrderPlaced") == true) {
            isNewOrder = arguments?.getBoolean("isNewOrderPlaced")!!
        }
        if (isNewOrder) {
            val isNewRegister =
                PreferenceStore.getBoolean("register_session", false)
            trackScreenView(if (isNewRegister) "signup_qr_order_success" else "orderqr_qr_order_success")
        } else {
            trackScreenView("qrorderopen_status_screen")
        }

        topLayout = view.findViewById(R.id.status_layout)
        titleText = view.findViewById(R.id.text_title)
        statusIcon = view.findViewById(R.id.icon_status)
        amountLayout = view.findViewById(R.id.amount_layout)
        amountText = view.findViewById(R.id.amount_text)
        qrIcon = view.findViewById(R.id.icon_qr)
        messageText = view.findViewById(R.id.text_message)
        orderIdText = view.findViewById(R.id.text_order)
        timeText = view.findViewById(R.id.text_time)
        statusAnimation = view.findViewById(R.id.animation_qr)
        qrStatusIcon = view.findViewById(R.id.icon_qr_status)
        notesText = view.findViewById(R.id.notes)
        cancelOrder = view.findViewById(R.id.button_cancel)
        qrStatusText = view.findViewById(R.id.text_qr_status)
        statusButton = view.findViewById(R.id.button_status)
        topLayout.setOnClickListener(ActionClickListener(this, 2))
        amountLayout.setOnClickListener(ViewClickListener(this, 3))
        statusButton.setOnClickListener(MultiClickListener(this, 4))
        // Each click builds a fresh dialog with this fragment as its listener, so an earlier
        // dialog can no longer be reached through the reference.
        cancelOrder.setOnClickListener {
            bottomSheetWeakReference = WeakReference(CancelOrderDialog(requireContext(), this))
            bottomSheetWeakReference.get()?.setOnDismissListener(CancellationSheetDismissListener(this))
            bottomSheetWeakReference.get()?.show()
            recordEvent("qrorderopen_confirm_calcellation_bottom_sheet_opened")
        }
        // The presenter's view is set before the requests so callbacks can reach this fragment;
        // cancelQrOrder casts it back to FragmentOrderQrStatus.
        val statusPresenter = OrderStatusPresenter(lifecycle)
        statusPresenter.view = this
        presenter = statusPresenter
        if (NetworkStateReceiver.isConnected) {
            statusPresenter.runOrDefer(AppActionRunnable(statusPresenter, 1))
            val settlementApi = MerchantApiCalls.settlementApi
            val onSuccess = CallbackDispatcher(statusPresenter, 1)
            val onError = StatusRetryErrorCallback(statusPresenter)
            val url = x0_2.p().toString()
            // Both requests are queued without waiting for each other, so their callbacks can
            // arrive in either order.
            val call = RetrofitFactory.createRetrofit(url).create(OrderQrApi::class.java)
                .checkIfOrderExists(UserSessionHelper.getVisaId())
            NetworkUtils.enqueueWithListener(call, onSuccess, onError)
            // Unlike the first call, this one goes through the auth Retrofit and sends no visa id.
            val statusCall = RetrofitFactory.createAuthRetrofit(url).create(OrderQrApi::class.java).fetchQrOrderStatus()
            NetworkUtils.enqueueWithListener(statusCall, LoginResponseCallback(statusPresenter, 1), StatusFetchErrorCallback(statusPresenter))
        } else {
            // Offline, no request is sent and the screen keeps its layout defaults.
            showMessage(DorvaVoApplication.appContext.resources.getString(R.string.no_internet), true, true)
        }
        return view
    }

    /**
     * The status answer fills the screen. An order placed after it is a re-order, which goes through
     * the paywall when the answer puts it there.
     */
    fun showOrderStatus(details: OrderStatusDetails) {
        orderId = details.orderId
        titleText.text = details.headerText
        HelperUtils.loadImageUrl(context, statusIcon, details.headerIcon)
        HelperUtils.loadImageUrl(context, qrIcon, details.orderQrLogo)
        // For example, orderId 42 shows as "ID:42".
        orderIdText.text = "ID:${details.orderId}"
        messageText.text = details.address?.formattedAddress
        // The payment's amount and time (txnTimestamp is in seconds); hidden when the answer has no payment.
        val payment = details.payment
        amountText.text = payment?.let { CurrencyFormatter.formatAmount(it.amount) }
        // For example, a timestamp of 90 becomes 90000 ms before formatting.
        timeText.text = payment?.let { DateFormatter.dateTimeFormat.format(it.transactionTimestamp * 1000) }
        amountText.visibility = if (payment == null) View.GONE else View.VISIBLE
        timeText.visibility = amountText.visibility
        statusButton.text = details.btnText
        // The layout manager and adapter are replaced on every call, so a second answer rebuilds
        // the list.
        notesText.layoutManager = LinearLayoutManager(context)
        notesText.adapter = QrOrderStatusAdapter(details.statusDetailsList)
        // Global flags: isReorder is always set true here, and the paywall switch and
        // SdkState.instance come from the answer; FragmentOrderQrMap.submitQrAddress combines the
        // two flags into reorder_paywall.
        PaywallFlags.isReorder = true
        PaywallFlags.isPaywallEnabled = details.isPaywall
        SdkState.instance = details.paywallInfo
        qrStatusText.text = details.reorderStatusText
        // The listener is told whether reorderStatusText is valid text.
        qrStatusText.setOnClickListener(DownloadQrClickListener(this, StringUtils2.isValidText(details.reorderStatusText)))
    }

    /**
     * Records the events for the outcome and passes it to the cancel dialog if that dialog is
     * still reachable.
     */
    fun qrOrderCanceledSuccessfully(isCanceledSuccessfully: Boolean, message: String?) {
        if (isCanceledSuccessfully) {
            recordEvent("qrorderopen_confirm_calcellation_bottom_sheet_cancel_clicked")
            recordEvent("qrorderopen_order_cancelled_downloadqr_bottom_sheet_opened")
        } else {
            recordEvent("qrorderopen_confirm_calcellation_bottom_sheet_iwantqr_clicked")
        }
        bottomSheetWeakReference.get()?.setCancelResult(isCanceledSuccessfully)
    }

    /**
     * Records an event only for DOWNLOAD_QR and HOME, then forwards every step to the host.
     */
    override fun redirectTo(redirectTo: QrStep) {
        when (redirectTo) {
            QrStep.DOWNLOAD_QR -> {
                recordEvent("qrorderopen_order_cancelled_downloadqr_clicked")
            }
            QrStep.HOME -> {
                recordEvent("qrorderopen_order_cancelled_home_clicked")
            }
            else -> {}
        }
        listener!!.redirectTo(redirectTo)
    }

    interface StatusCallbacks {
        fun redirectTo(step: QrStep)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is StatusCallbacks) {
            listener = context
        }
    }

    /**
     * As in the map fragment, isLong and isError are not passed on.
     */
    override fun showMessage(message: String?, isLong: Boolean, isError: Boolean) {
        showSnackBar(view, message, true, true)
    }

    override fun showLoader(title: String, viewType: String?) {
        throw NullPointerException()
    }

    /**
     * Sends the orderId held from the last showOrderStatus; offline, only the no_internet snackbar
     * appears, through the presenter's view.
     */
    override fun cancelQrOrder() {
        val statusPresenter = presenter
        val id = orderId
        if (NetworkStateReceiver.isConnected) {
            statusPresenter.runOrDefer(AppActionRunnable(statusPresenter, 1))
            MerchantApiCalls.cancelOrder(
                id,
                OrderStatusSuccessCallback(statusPresenter),
                StatusErrorCallback(statusPresenter)
            )
        } else {
            val message = DorvaVoApplication.appContext.resources.getString(R.string.no_internet)
            (statusPresenter.view as FragmentOrderQrStatus).showMessage(message, true, true)
        }
    }

    companion object {
        const val TYPE_INITIAL_STATE = 0
    }
}
