/*
 * Shows the outcome of a paywall payment for one order and lets the user continue from it. On
 * creation it reads the order id and payment method from the intent extras and asks
 * MerchantApiCalls for the payment status, passing callbacks built around a ViewPresenter. The
 * activity implements PaywallStatusView; its paywallTransactionStatusSuccess renders a
 * PaywallPaymentStatus into the header, order, payment and address sections, then rewires the done
 * button by status. From there the button opens the order status screen, queries the status again,
 * or closes the screen. Views must be bound in initView and the presenter created before the first
 * status request.
 */
package com.dorvavo.app.appUseCases.paywall.activities

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorvavo.app.appUseCases.orderQRV2.activities.ActivityOrderQrStatus
import com.dorvavo.app.helperPackages.baseClasses.BaseLoaderActivity
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls
import com.dorvavo.app.helperPackages.utils.DateFormatter
import com.dorvavo.app.helperPackages.utils.HelperUtils
import com.dorvavo.app.helperPackages.utils.StringUtils2
import com.dorvavo.app.helperPackages.utils.ViewUtils
import com.dorvavo.app2.R

import app.callbacks.CallbackAdapter
import app.config.ConfigRepository
import app.paymentstatus.PaymentStatusCallback
import app.paymentstatus.PaywallStatusView
import app.paymentstatus.ViewPresenter
import app.qrstatus.QrOrderStatusAdapter
import paywall.PaywallPaymentStatus

import kotlin.collections.j0_2

class ActivityPaywallPayment : BaseLoaderActivity(), PaywallStatusView {

    private lateinit var addressTv: TextView

    private lateinit var amountPayUsingTv: TextView

    private lateinit var amountTv: TextView

    private lateinit var businessNameTv: TextView

    private lateinit var deliveryStatusLabelTv: TextView

    private lateinit var deliveryStatusRv: RecyclerView

    /**
     * Starts out wired to onCloseClick; paywallTransactionStatusSuccess replaces its label and,
     * when a status is present, its click handler.
     */
    private lateinit var doneBtn: Button

    private lateinit var doneParentFl: FrameLayout

    private lateinit var mobileNumberTv: TextView

    private lateinit var orderIdTv: TextView

    private lateinit var orderStatusTv: TextView

    private lateinit var payUsingIconIv: ImageView

    private lateinit var paymentTimestampTv: TextView

    /**
     * Created in onCreate after the views are bound; checkOrderDetail reads and writes it, so it
     * must exist before the first request.
     */
    private lateinit var presenter: ViewPresenter

    /**
     * Starts with an empty list and is swapped for a new adapter each time a successful status
     * carries delivery steps.
     */
    private lateinit var statusAdapter: QrOrderStatusAdapter

    private lateinit var titleTv: TextView

    private lateinit var transactionStatusIv: ImageView

    private lateinit var transactionStatusTextTv: TextView

    // Requests the payment status of the order from the intent; closes the screen when no order id was passed.
    private fun checkOrderDetail(isFirstLoad: Boolean = false) {
        // Called with isFirstLoad true from onCreate and with the default false when a pending
        // payment is checked again.
        val orderId: String? = intent.getStringExtra("orderId")
        val paidVia: String = intent.getStringExtra("paidVia") ?: ""
        if (orderId != null) {
            // Stores the payment method on the presenter before the request starts, so the
            // callbacks can read it when the result arrives.
            this.presenter.query = paidVia
            this.presenter.view.showLoader(null)
            MerchantApiCalls.checkPaymentStatus(orderId, paidVia,
                PaymentStatusCallback(
                    this@ActivityPaywallPayment.presenter,
                    isFirstLoad,
                    orderId
                ),
                CallbackAdapter(this@ActivityPaywallPayment.presenter, 5)
            )
            return
        }
        finish()
    }

    companion object {
        @JvmStatic
        fun onBackClick(activityPaywallPayment: ActivityPaywallPayment, view: View) {
            activityPaywallPayment.onBackPressed()
        }

        @JvmStatic
        fun onCallUsClick(activityPaywallPayment: ActivityPaywallPayment, view: View?) {
            val config = ConfigRepository.config
            val supportContact = config?.supportInfo?.supportContact
            if (supportContact != null) {
                HelperUtils.dialNumber(activityPaywallPayment, supportContact)
            }
        }

        @JvmStatic
        fun onSuccessDoneClick(
            paywallPaymentStatus: PaywallPaymentStatus,
            activityPaywallPayment: ActivityPaywallPayment,
            view: View
        ) {
            // The non-null assertion holds because this handler is attached only after
            // paywallTransactionStatusSuccess has returned early on a null status. Status text is
            // matched case-insensitively, so "SUCCESS" and "success" take the same branch.
            if (paywallPaymentStatus.paymentStatus!!.equals("success", true)) {
                val intent = android.content.Intent(
                    activityPaywallPayment,
                    ActivityOrderQrStatus::class.java
                )
                activityPaywallPayment.startActivity(intent)
                activityPaywallPayment.finish()
            } else if (paywallPaymentStatus.paymentStatus!!.equals("pending", true)) {
                // A pending payment leaves the screen open and repeats the status request, which
                // shows the loader again.
                activityPaywallPayment.checkOrderDetail()
            } else {
                // Any other status, such as a failure, just closes the screen.
                activityPaywallPayment.finish()
            }
        }

        /**
         * Private to the companion but still reachable from initView, because the class can use
         * its companion's private members.
         */
        @JvmStatic
        private fun onCloseClick(activityPaywallPayment: ActivityPaywallPayment, view: View) {
            activityPaywallPayment.finish()
        }
    }

    private fun initView() {
        findViewById<View>(R.id.ivBack).setOnClickListener { view ->
            onBackClick(
                this@ActivityPaywallPayment,
                view
            )
        }
        // The initial listener closes the screen, so the button works before any status has
        // arrived.
        doneBtn = findViewById<android.view.View?>(R.id.btnLocal) as android.widget.Button
        doneBtn.setOnClickListener { view ->
            onCloseClick(
                this@ActivityPaywallPayment,
                view
            )
        }
        titleTv = findViewById<android.view.View>(R.id.tvTitle) as TextView
        orderStatusTv = findViewById<android.view.View>(R.id.tvOrderStatus) as TextView
        amountTv = findViewById<android.view.View>(R.id.tvAmount) as TextView
        transactionStatusIv = findViewById<android.view.View>(R.id.ivOrderStatus) as ImageView
        doneParentFl = findViewById<android.view.View>(R.id.flDoneParent) as android.widget.FrameLayout
        paymentTimestampTv = findViewById<android.view.View>(R.id.tvPaymentTimestamp) as TextView
        orderIdTv = findViewById<android.view.View>(R.id.tvOrderId) as TextView
        businessNameTv = findViewById<android.view.View>(R.id.tvBusinessName) as TextView
        addressTv = findViewById<android.view.View>(R.id.tvAddress) as TextView
        mobileNumberTv = findViewById<android.view.View>(R.id.tvMobileNumber) as TextView
        deliveryStatusLabelTv = findViewById<android.view.View>(R.id.tvDeliveryStatusLabel) as TextView
        // Bound with an empty list so the RecyclerView has an adapter before the first status
        // arrives.
        statusAdapter = QrOrderStatusAdapter(listOf())
        deliveryStatusRv = findViewById<android.view.View>(R.id.rvDeliveryStatus) as RecyclerView
        deliveryStatusRv.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        deliveryStatusRv.adapter = statusAdapter
        payUsingIconIv = findViewById<android.view.View>(R.id.ivPayingUsing) as ImageView
        amountPayUsingTv = findViewById<android.view.View>(R.id.tvPayUsingAmount) as TextView
        transactionStatusTextTv = findViewById<android.view.View>(R.id.tvTransactionStatusText) as TextView
        // Wires the support row after the other views, using whatever config is loaded at that
        // moment.
        setCallUs()
    }

    private fun setCallUs() {
        findViewById<View>(R.id.llCallUs).setOnClickListener { view ->
            onCallUsClick(this@ActivityPaywallPayment, view)
        }
        // A missing config or contact sets null text, which leaves the label empty. The row's
        // click handler then does nothing because onCallUsClick dials only when the contact is
        // present.
        findViewById<TextView>(R.id.tvCallUs).text =
            ConfigRepository.config?.supportInfo?.supportContact?.toString()
    }

    private fun updateAddress(paywallPaymentStatus: PaywallPaymentStatus) {
        // Only a successful payment fills the business and delivery section; any other status,
        // including null, leaves those views as they were.
        if (paywallPaymentStatus.paymentStatus.equals("success", true)) {
            businessNameTv.text = paywallPaymentStatus.businessName
            mobileNumberTv.text = paywallPaymentStatus.mobile
            addressTv.text = paywallPaymentStatus.address?.formattedAddress
            val orderStatusList = paywallPaymentStatus.statusDetailsList
            // The numbers are Android visibility constants: 8 is View.GONE and 0 is View.VISIBLE.
            // A null or empty step list hides both the list and its label, and a non-empty one
            // shows both.
            val i = if (orderStatusList.isNullOrEmpty()) {
                deliveryStatusRv.visibility = View.GONE
                8
            } else {
                deliveryStatusRv.visibility = View.VISIBLE
                // A new adapter is built rather than updating the old one, and it is stored so the
                // field always matches what the list displays.
                statusAdapter = QrOrderStatusAdapter(orderStatusList)
                deliveryStatusRv.adapter = statusAdapter
                0
            }
            deliveryStatusLabelTv.visibility = i
        }
    }

    private fun updateHeader(paywallPaymentStatus: PaywallPaymentStatus) {
        titleTv.text = paywallPaymentStatus.headerText
        amountTv.text = paywallPaymentStatus.payment?.amount.toString()
        orderStatusTv.text = paywallPaymentStatus.paymentStatusText
        HelperUtils.loadImageUrl(this, transactionStatusIv, paywallPaymentStatus.paymentStatusIc)
        val paymentNote = paywallPaymentStatus.paymentNote
        // As in updateAddress, 0 shows the note view and 8 hides it.
        val i: Int
        // The note is shown only when StringUtils2.isValidText accepts it; otherwise the view is
        // hidden and keeps its old text and colors.
        if (StringUtils2.isValidText(paymentNote)) {
            i = 0
            transactionStatusTextTv.text = paymentNote
            transactionStatusTextTv.setTextColor(ViewUtils.parseColorOrDefault(paywallPaymentStatus.paymentNoteTextColor))
            val paymentNoteBgColor = paywallPaymentStatus.paymentNoteBgColor
            val paymentNoteTextColor = paywallPaymentStatus.paymentNoteTextColor
            // The note background is loaded from the application context, then filled and outlined
            // with colors from the status.
            val noteBackground = ContextCompat.getDrawable(
                DorvaVoApplication.appContext,
                R.drawable.bg_payment_note
            )
            // If the drawable is not a GradientDrawable the cast gives null, and the note ends up
            // with no background.
            val gradientDrawable = noteBackground as? GradientDrawable
            if (gradientDrawable != null) {
                // Fill and stroke are each applied only when their color field is non-null, so a
                // status with only a text color still gets a 1dp border in that color.
                if (paymentNoteBgColor != null) {
                    gradientDrawable.setColor(ViewUtils.parseColorOrDefault(paymentNoteBgColor))
                }
                if (paymentNoteTextColor != null) {
                    gradientDrawable.setStroke(
                        ViewUtils.dpToPx(1f).toInt(),
                        ViewUtils.parseColorOrDefault(paymentNoteTextColor)
                    )
                }
                gradientDrawable.cornerRadius = ViewUtils.dpToPx(6f)
            }
            transactionStatusTextTv.background = gradientDrawable
        } else {
            i = 8
        }
        transactionStatusTextTv.visibility = i
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_paywall_payment)
        // Logs the screen view under a fixed name before the views are built.
        trackScreenView("qrorder_pw_pmnt_status_screen")
        this.initLoader()
        this.initView()
        // Takes the activity's lifecycle together with the activity as its view; it must be
        // assigned before checkOrderDetail runs below.
        this.presenter = ViewPresenter(this.lifecycle, this)
        this.checkOrderDetail(true)
    }

    override fun paywallTransactionStatusSuccess(paywallPaymentStatus: PaywallPaymentStatus) {
        // The update event, tagged with the payment status, is recorded only when the presenter's
        // active flag is false.
        if (!this.presenter.active) {
            this.recordEventWithParams(
                "qrorder_pw_pmnt_status_update",
                j0_2.f(
                    "status" to paywallPaymentStatus.paymentStatus
                )
            )
        }
        updateHeader(paywallPaymentStatus)
        orderIdTv.text =
            StringBuilder().apply {
                // Builds a label such as "ID:A17" for order id "A17", with no space after the
                // colon.
                append("ID:")
                append(paywallPaymentStatus.orderId)
            }.toString()
        val payment = paywallPaymentStatus.payment
        paymentTimestampTv.text = payment?.transactionTimestamp?.let { timestamp ->
            try {
                // The timestamp is multiplied by 1000 before formatting, so a value of 5 is passed
                // as 5000. If formatting throws, the raw number is shown instead, and a missing
                // payment or timestamp sets null text.
                DateFormatter.dateTimeFormat.format(timestamp * 1000)
            } catch (_: Exception) {
                timestamp.toString()
            }
        }
        if (payment != null) {
            HelperUtils.loadImageUrl(this, this.payUsingIconIv, payment.paidViaIcon)
            amountPayUsingTv.text = payment.amount.toString()
        }
        // Runs after the header and payment rows so the address section reflects the same status
        // object.
        updateAddress(paywallPaymentStatus)
        doneBtn.text = paywallPaymentStatus.btnText
        // With no status the label is still updated but the click handler stays as before: the
        // close handler, or the one from an earlier result.
        if (paywallPaymentStatus.paymentStatus == null) {
            return
        }
        // The handler captures this status object, so a press acts on the latest result that
        // reached this point.
        doneBtn.setOnClickListener { view ->
            onSuccessDoneClick(
                paywallPaymentStatus,
                this@ActivityPaywallPayment,
                view
            )
        }
    }
}
