/*
 * Shows the paywall for a QR order and runs its UPI payment or cancellation. onCreate reads
 * orderId, paywallInfo and isReorder from the intent, then initView fills the texts and wires the
 * buttons. Pay Now posts a start-transaction request and hands the response to PspPresenter;
 * openPSPDialog lets the user pick a UPI app, startPayment launches it, and onActivityResult
 * forwards to ActivityPaywallPayment. Cancel opens CancelOrderDialog, whose confirmation reaches
 * cancelQrOrder; the outcome returns through qrOrderCanceledSuccessfully into the same dialog. The
 * overrides are the callbacks used by the presenter and the dialog, and redirectTo picks the next
 * screen.
 */
package com.dorvavo.app.appUseCases.paywall.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.collection.x0_2

import orderqr.CancelOrderDialog
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.downloadQRV2.activities.ActivityDownloadQRV2
import com.dorvavo.app.appUseCases.orderQRV2.activities.ActivityOrderQrAddress
import com.dorvavo.app.appUseCases.paywall.apis.PaywallApi
import com.dorvavo.app.appUseCases.settlement.api.SettlementApi
import com.dorvavo.app.helperPackages.baseClasses.BaseLoaderActivity
import com.dorvavo.app.helperPackages.networking.ApiCallExecutor
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls
import com.dorvavo.app.helperPackages.networking.RetrofitFactory
import com.dorvavo.app.helperPackages.utils.AppRouter
import com.dorvavo.app.helperPackages.utils.HelperUtils
import com.dorvavo.app.helperPackages.utils.ListUtils
import network.NetworkStateReceiver as NetworkStatus
import paywall.PaywallInfo
import paywall.PaywallStartPayment as StartTransactionRequest
import app.paymentstatus.OrderCancelCallback
import app.paymentstatus.PspPresenter
import app.paymentstatus.ShowErrorCallback
import app.paymentstatus.PspView
import prefs.PreferenceStore
import app.dialogs.PspSelectionDialog
import app.permission.QrStep

import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Implements PspView and the CancelOrderDialog listener, so the presenter and the dialog call back
 * into the overrides below.
 */
class ActivityPaywall : BaseLoaderActivity(), PspView, CancelOrderDialog.CancelOrderDialogListener {

    private lateinit var tvUpperText: TextView
    private lateinit var tvLowerText: TextView
    private lateinit var ivPaywallImage: ImageView
    private lateinit var btnStartPayment: TextView
    private lateinit var btnCancelOrder: TextView
    private lateinit var paywallTextDivider: ViewGroup
    private lateinit var tvPaywallHeader: TextView
    private lateinit var ivBack: ImageView
    /**
     * Zero means no order id arrived, and onCreate stops before any listener is set.
     */
    private var orderId: Long = 0L
    /**
     * Set when a UPI app is chosen. Read again after that app returns, for the analytics event and
     * the paidVia extra.
     */
    private var selectedPSPPackage = ""
    private var selectedPSPName = ""
    private var paywallInfo: PaywallInfo? = null
    private var isReorder: Boolean = false
    private lateinit var presenter: PspPresenter
    /**
     * Starts empty, so qrOrderCanceledSuccessfully does nothing until onCancelOrderClicked has
     * stored a dialog.
     */
    private var dialogCancelOrderWeakReference: WeakReference<CancelOrderDialog> = WeakReference(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paywall)

        trackScreenView("qrorder_pw_screen")

        initLoader()
        btnStartPayment = findViewById(R.id.btnStartPayment)
        btnCancelOrder = findViewById(R.id.tvCancelOrder)
        ivPaywallImage = findViewById(R.id.paywallTopImage)
        tvUpperText = findViewById(R.id.tvPaywallUpperText)
        tvLowerText = findViewById(R.id.tvPaywallLowerText)
        paywallTextDivider = findViewById(R.id.paywallTextDivider)
        tvPaywallHeader = findViewById(R.id.tvPaywallHeader)
        ivBack = findViewById(R.id.ivBack)
        // The presenter gets this activity's lifecycle and this activity as its view.
        presenter = PspPresenter(lifecycle,this)

        orderId =  intent.getLongExtra("orderId", 0L)
        paywallInfo = intent.getSerializableExtra("paywallInfo") as? PaywallInfo
        isReorder = intent.getBooleanExtra("isReorder", false)

        // With no order id the screen stays static: the error snackbar shows and initView never
        // runs, so no button responds.
        if (orderId == 0L) {
            showSnackBar(
                window.decorView,
                getString(R.string.something_went_wrong_try_again),
                false,
                true
            )
            return
        }

        initView()
    }

    private fun initView() {
        btnStartPayment.setOnClickListener { onPayNowClicked() }

        // A reorder turns the second button into a way home instead of a cancellation.
        if (isReorder) {
            tvPaywallHeader.text = getString(R.string.order_again_header)
            btnCancelOrder.text = getString(R.string.go_to_home)
            btnCancelOrder.setOnClickListener { onGoHomeClicked() }
        } else {
            tvPaywallHeader.text = getString(R.string.pay_to_confirm_order)
            btnCancelOrder.text = getString(R.string.cancel_order)
            btnCancelOrder.setOnClickListener { onCancelOrderClicked() }
        }

        ivBack.setOnClickListener { onBackClicked() }

        // Listeners are already set, so without paywallInfo the buttons still work over the
        // layout's default image and texts.
        if (paywallInfo == null) {
            return
        }

        HelperUtils.loadImageUrl(this, ivPaywallImage, paywallInfo!!.paywallImage)
        tvUpperText.text = Html.fromHtml(paywallInfo!!.upperText)
        // A null or empty lower text hides both the text and the divider above it.
        if (paywallInfo!!.lowerText?.isNotEmpty() == true){
            tvLowerText.text = Html.fromHtml(paywallInfo!!.lowerText)
        }
        else{
            tvLowerText.visibility = View.GONE
            paywallTextDivider.visibility = View.GONE
        }
        btnStartPayment.text = Html.fromHtml(paywallInfo!!.buttonText)
    }

    private fun startPayment(uri: String, packageName: String) {
        try {
            val intent = Intent()
            intent.setPackage(packageName)
            intent.data = Uri.parse(uri)
            // Setting the package sends the UPI URI only to the chosen app. If that app cannot
            // handle it, the exception is logged and a snackbar tells the user.
            startActivityForResult(intent, 1999)
        } catch (ex: Exception) {
            HelperUtils.logException(ex)
            showSnackBar(window.decorView, getString(R.string.something_went_wrong_try_again), false, true)
            return
        }
    }

    private fun onBackClicked(){
        finish()
    }

    fun onCancelOrderClicked(){
        recordEvent("qrorder_pw_cancel_order_clicked")

        // Each tap builds a new dialog and replaces the stored reference.
        dialogCancelOrderWeakReference = WeakReference(CancelOrderDialog(this, this))
        dialogCancelOrderWeakReference.get()!!.show()
        recordEvent("qrorderopen_confirm_calcellation_bottom_sheet_opened")
    }

    override fun cancelQrOrder() {
        // When offline nothing happens: no loader, no request and no message.
        if (NetworkStatus.isConnected) {
            presenter.runOrDefer { presenter.view.showLoader(null) }
            MerchantApiCalls.cancelOrder(
                orderId,
                OrderCancelCallback(presenter),
                ShowErrorCallback(presenter)
            )
        }
    }

    fun onPayNowClicked(){
        // The loader is shown before the request is queued.
        presenter.view.showLoader(null)
        val settlementApi: SettlementApi = MerchantApiCalls.settlementApi
        // The order id goes as a string, with UPI as the payment mode.
        val request = StartTransactionRequest(orderId.toString(), "UPI")
        // A new Retrofit instance is built on each tap, using the base URL from x0_2.p().
        val url = x0_2.p().toString()
        // Both outcomes go to the presenter, which decides what the view shows next.
        ApiCallExecutor.enqueue(
            RetrofitFactory.createRetrofit(url).create(PaywallApi::class.java).startTransaction(request),
            { presenter.onStartTransactionSuccess(it) },
            { presenter.onStartTransactionFailure(it) }
        )
        recordEvent("qrorder_pw_paynow_click")
    }

    fun onGoHomeClicked(){
        goHomeOrFinish()
    }

    private fun goHomeOrFinish(){
        // Without a registered session, finishing returns to the previous screen instead of
        // opening home.
        if (PreferenceStore.getBoolean("register_session", false)) {
            AppRouter.openHome(this, null)
        } else {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results from the UPI launch in startPayment use request code 1999.
        if (requestCode == 1999) {
            val map = HashMap<String, String?>()
            // Any result other than OK, such as the user backing out of the UPI app, shows the
            // generic error. An OK result with no extras leaves the user here with no message.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    data.extras?.let {
                        for (key in it.keySet()) {
                            val value = it.getString(key)
                            if (value != null) {
                                map[key] = value.lowercase(Locale.ENGLISH)
                            }
                        }
                        // Read with its original case. A missing Status becomes an empty string in
                        // the analytics event.
                        val failure = it.getString("Status") ?: ""
                        map["status"] = failure
                        map["approval_ref_no"] = it.getString("ApprovalRefNo")
                        map["txn_id"] = it.getString("txnId")
                        map["txn_ref"] = it.getString("txnRef")
                        map["response_code"] = it.getString("responseCode")

                        recordEventWithParams("qrorder_pw_psp_payment_result",
                            hashMapOf<String, Any>(
                                "psp_package" to selectedPSPPackage,
                                "status" to failure
                            )
                        )

                        // The status screen opens whatever Status says. paidVia is the chosen
                        // app's package name.
                        redirectToPaymentStatus(orderId, selectedPSPPackage)
                    }
                }
            } else {
                showSnackBar(window.decorView, getString(R.string.something_went_wrong_try_again), false, true)
            }
        }
    }

    private fun redirectToPaymentStatus(orderId: Long, paidVia: String) {
        val intent = Intent(this,ActivityPaywallPayment::class.java).apply {
            // SINGLE_TOP reuses the status screen if it is already on top. finish() then stops
            // back navigation from returning to this paywall.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("orderId",orderId.toString())
            putExtra("paidVia",paidVia)
        }
        startActivity(intent)
        finish()
    }

    override fun openPSPDialog(vpa: String, pspList: List<String>) {
        // Only package names that pass filterValidPaymentModes are offered. For example, a list of
        // three where none pass shows the no-app snackbar.
        val filteredList = HelperUtils.filterValidPaymentModes(pspList) as ArrayList<String>
        if (!ListUtils.isNotEmpty(filteredList)) {
            showSnackBar(
                window.decorView,
                getString(R.string.no_payment_app_found),
                false,
                true
            )
            return
        }
        // Showing a dialog while the activity is finishing would attach it to a window that is
        // going away.
        if (isFinishing){
            return
        }
        PspSelectionDialog(this, filteredList, object : PspSelectionDialog.PspInteractionListener {
            override fun onContinueClicked(paymentMode: String) {
                this@ActivityPaywall.selectedPSPPackage = paymentMode
                // Display name of the chosen UPI app, "unknown" if it is not installed
                val applicationLabel = try {
                    val packageManager = this@ActivityPaywall.packageManager
                    packageManager.getApplicationLabel(
                        packageManager.getApplicationInfo(selectedPSPPackage, PackageManager.GET_META_DATA)
                    ) as String
                } catch (e: PackageManager.NameNotFoundException) {
                    HelperUtils.logException(e)
                    "unknown"
                }
                this@ActivityPaywall.selectedPSPName = applicationLabel

                recordEventWithParams("qrorder_pw_psp_payment_start",
                    hashMapOf<String, Any>("psp_package" to selectedPSPPackage))
                // The VPA string is parsed as the intent's data URI and sent only to the chosen
                // package.
                startPayment(vpa, paymentMode)
            }

            // Closing the dialog without choosing starts no payment.
            override fun onDialogClosed() {

            }
        }).show()
    }

    /**
     * true and false record different analytics events. Both results are then passed to the cancel
     * dialog, if it is still referenced.
     */
    override fun qrOrderCanceledSuccessfully(cancel: Boolean, package_name: String) {
        if (cancel){
            recordEvent("qrorderopen_confirm_calcellation_bottom_sheet_cancel_clicked")
            recordEvent("qrorderopen_order_cancelled_downloadqr_bottom_sheet_opened")
        }
        else{
            recordEvent("qrorderopen_confirm_calcellation_bottom_sheet_iwantqr_clicked")
        }
        if (dialogCancelOrderWeakReference.get() != null){
            dialogCancelOrderWeakReference.get()!!.setCancelResult(cancel)
        }
    }

    /**
     * A null step, or any step other than ORDER_QR and DOWNLOAD_QR, goes home or finishes, just
     * like the Go Home button.
     */
    override fun redirectTo(step: QrStep?) {
        when (step) {
            QrStep.ORDER_QR -> {
                startActivity(Intent(this, ActivityOrderQrAddress::class.java))
                finish()
            }
            QrStep.DOWNLOAD_QR -> {
                startActivity(Intent(this, ActivityDownloadQRV2::class.java))
                finish()
            }
            else -> {
                goHomeOrFinish()
            }
        }
    }


}
