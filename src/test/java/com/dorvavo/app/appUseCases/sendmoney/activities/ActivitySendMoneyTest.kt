package com.dorvavo.app.appUseCases.sendmoney.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.requestMoney.model.Customer
import com.dorvavo.app.appUseCases.sendmoney.fragments.FragmentBankAccount
import com.dorvavo.app.appUseCases.sendmoney.fragments.FragmentMobileNumber
import com.dorvavo.app.appUseCases.sendmoney.fragments.FragmentUpi
import com.dorvavo.app.appUseCases.sendmoney.models.TransactionInfo
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.answersOnMain
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app.helperPackages.baseClasses.ui.SearchListView
import com.dorvavo.app.helperPackages.networking.MerchantServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Sending money: recent payments are listed; a mobile number is typed digit by digit; a UPI payee or a picked contact is checked (a refused one, or a refused payment, shows the server's message), the amount is entered with a payment mode, the transaction is created and its result shown or paid in the chosen UPI app. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, shadows = [ShadowBPAnalyticsHelper::class],
    instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics", "com.dorvavo.app.helperPackages.networking"])
class ActivitySendMoneyTest {
    companion object {
        @JvmStatic @BeforeClass
        fun serve() {
            MerchantServer.answer()
            answersOnMain()
        }

        fun sendToUpiPayee(): ActivitySendMoney {
            val send = Robolectric.buildActivity(ActivitySendMoney::class.java).setup().get()
            send.findViewById<View>(R.id.ll_upi).performClick()
            send.findViewById<EditText>(R.id.et_upi_id).setText("asha@upi")
            send.findViewById<EditText>(R.id.et_upi_mobile_number).setText("9876543210")
            send.findViewById<View>(R.id.btn_next).performClick()
            return send
        }
    }

    @Test
    fun theEnteredAmountIsSentForTheCheckedPayee() {
        MerchantServer.answer(
            "/DEPOSIT/get_beneficiary_details" to """{"data":{"beneficiary_verified":true,"vpa":"asha@upi","beneficiary_name":"Asha","mode":"UPI"}}""",
            "/DEPOSIT/payment_modes" to """{"data":[{"name":"Bank","type":"BANK","enable":true,"default":true}]}""",
            "/DEPOSIT/create_txn" to """{"data":{"bp_txn_id":"T-1"}}""",
            "/DEPOSIT/update_txn" to """{"data":{"amount":150.0,"status":"SUCCESS"}}""")
        val send = sendToUpiPayee()
        val payee = JSONObject(MerchantServer.take("/DEPOSIT/get_beneficiary_details").body.readUtf8()).getJSONObject("params")
        assertEquals("asha@upi 9876543210", payee.getString("vpa") + " " + payee.getString("mobile"))

        val create = awaitMain { shadowOf(send).nextStartedActivity }
        val activity = Robolectric.buildActivity(ActivityCreateTransaction::class.java, create).setup().get()
        MerchantServer.take("/DEPOSIT/payment_modes")
        awaitMain { activity.selectedOption }
        activity.amountInput.setText("150")
        activity.sendButton.performClick()
        val sent = JSONObject(MerchantServer.take("/DEPOSIT/create_txn").body.readUtf8()).getJSONObject("params")
        assertEquals("150.0 BANK asha@upi", "${sent.getDouble("amount")} ${sent.getString("mode")} ${sent.getString("vpa")}")
        val detail = awaitMain { shadowOf(activity).nextStartedActivity }
        assertEquals("T-1", JSONObject(MerchantServer.take("/DEPOSIT/update_txn").body.readUtf8()).getJSONObject("params").getString("bp_txn_id"))
        assertEquals(ActivityTransactionDetail::class.java.name, detail.component!!.className)
    }

    @Test
    fun aRefusedPayeeShowsTheServersMessage() {
        MerchantServer.answer("/DEPOSIT/get_beneficiary_details" to """{"success":false,"error":{"msg":"No such payee"}}""")
        sendToUpiPayee()
        awaitMain { ShadowToast.getTextOfLatestToast()?.takeIf { it == "No such payee" } }
    }

    @Test
    fun aRefusedPaymentShowsTheServersMessage() {
        MerchantServer.answer("/DEPOSIT/payment_modes" to """{"data":[{"name":"Bank","type":"BANK","enable":true,"default":true}]}""",
            "/DEPOSIT/create_txn" to """{"success":false,"error":{"msg":"Limit reached"}}""")
        val activity = Robolectric.buildActivity(ActivityCreateTransaction::class.java).setup().get()
        awaitMain { activity.selectedOption }
        activity.amountInput.setText("150")
        activity.sendButton.performClick()
        awaitMain { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Limit reached" } }
    }

    @Test
    fun aLargeAmountShowsItsExactPaise() {
        val txn = com.google.gson.Gson().fromJson("""{"amount":1234567.89}""", TransactionInfo::class.java)
        assertEquals("1234567.89", txn.formattedAmount)
    }

    @Test
    fun theChosenModesUpiAppPaysAndItsAnswerIsSent() {
        MerchantServer.answer("/DEPOSIT/payment_modes" to """{"data":[{"name":"UPI apps","type":"UPI","enable":true,"psps":["com.psp.app"]}]}""",
            "/DEPOSIT/create_txn" to """{"data":{"bp_txn_id":"T-2","intent_map":{"com.psp.app":"upi://pay?am=150"}}}""",
            "/DEPOSIT/update_txn" to """{"data":{"status":"SUCCESS"}}""")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.psp.app"
            applicationInfo = ApplicationInfo().apply { packageName = "com.psp.app" }
        })
        val activity = Robolectric.buildActivity(ActivityCreateTransaction::class.java).setup().get()
        awaitMain { activity.paymentModes }
        activity.paymentMethodText.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmBtn).performClick()
        activity.amountInput.setText("150")
        activity.sendButton.performClick()
        val psp = awaitMain { shadowOf(activity).nextStartedActivityForResult }.intent
        assertEquals("com.psp.app upi://pay?am=150", psp.`package` + " " + psp.dataString)
        shadowOf(activity).receiveResult(psp, Activity.RESULT_OK, Intent().putExtra("Status", "SUCCESS"))
        val update = JSONObject(MerchantServer.take("/DEPOSIT/update_txn").body.readUtf8()).getJSONObject("params")
        assertEquals("T-2 SUCCESS", update.getString("bp_txn_id") + " " + update.getJSONObject("psp_response").getString("status"))
        awaitMain { activity.isFinishing.takeIf { it } }
    }

    @Test
    fun recentPaymentsAreListed() {
        MerchantServer.answer()
        val send = Robolectric.buildActivity(ActivitySendMoney::class.java).setup().get()
        // A tab drops a list that comes before its view is made: the list is asked again once the first (empty) answer is in.
        awaitMain { send.isLoaderVisible.takeIf { !it } }
        MerchantServer.answer("/DEPOSIT/alltxns" to """{"data":{"txns":[{"benefiaciary_name":"Asha","mode":"ACCOUNT"},{"benefiaciary_name":"Ravi","mode":"ACCOUNT"}]}}""")
        send.presenter.loadTransactions()
        val tab = send.supportFragmentManager.fragments.first { it.javaClass == FragmentBankAccount::class.java }.requireView() as ViewGroup
        val list = tab.findViewById<SearchListView<*, *>>(R.id.searchListView)
        // The list shows its search's results once the search has gone through the payments.
        awaitMain { list.adapter.items.takeIf { it === list.searchEngine.adapterItems } }
        assertEquals(listOf("Asha", "Ravi"), list.adapter.items.map { (it as TransactionInfo).beneficiaryName })
        // a reload lists its own answer only
        MerchantServer.answer("/DEPOSIT/alltxns" to """{"data":{"txns":[{"benefiaciary_name":"Mira","mode":"ACCOUNT"}]}}""")
        send.presenter.loadTransactions()
        awaitMain { list.adapter.items.map { (it as TransactionInfo).beneficiaryName }.takeIf { it == listOf("Mira") } }
    }

    @Test
    fun aRecentPaymentRowIsOneTapTargetAndTheBankTabHasOneForm() {
        MerchantServer.answer()
        val send = Robolectric.buildActivity(ActivitySendMoney::class.java).setup().get()
        awaitMain { send.isLoaderVisible.takeIf { !it } }
        MerchantServer.answer("/DEPOSIT/alltxns" to """{"data":{"txns":[{"benefiaciary_name":"Asha","mode":"ACCOUNT","bp_txn_id":"T-9"}]}}""")
        send.presenter.loadTransactions()
        val tab = send.supportFragmentManager.fragments.first { it.javaClass == FragmentBankAccount::class.java }.requireView() as ViewGroup
        val list = tab.findViewById<ViewGroup>(R.id.searchListView)
        val row = awaitMain { list.findViewById<RecyclerView>(R.id.searchList).getChildAt(0) }
        assertEquals(1, tab.allViews.count { it.id == R.id.et_account_number })
        row.performClick()
        assertEquals("T-9", JSONObject(MerchantServer.take("/DEPOSIT/txn_details").body.readUtf8()).getJSONObject("params").getString("bp_txn_id"))
    }

    @Test
    fun anInvalidUpiIdKeepsSendOffAndIsNotChecked() {
        MerchantServer.answer()
        val send = Robolectric.buildActivity(ActivitySendMoney::class.java).setup().get()
        send.findViewById<View>(R.id.ll_upi).performClick()
        send.findViewById<EditText>(R.id.et_upi_id).setText("asha")
        send.findViewById<EditText>(R.id.et_upi_mobile_number).setText("9876543210")
        val next = send.findViewById<View>(R.id.btn_next)
        assertFalse(next.isEnabled)
        // the UPI and mobile tabs hold no bank-account form, and the UPI id's error stays hidden until the id is sent
        val tabs = send.supportFragmentManager.fragments.filter { it is FragmentUpi || it is FragmentMobileNumber }
        assertEquals(listOf(0, 0), tabs.map { tab -> tab.requireView().allViews.count { it.id == R.id.et_account_number } })
        assertEquals(View.GONE, send.findViewById<View>(R.id.et_upi_id_error).visibility)
        assertSame(send.findViewById(R.id.ll_mobile), send.findViewById<View>(R.id.tv_mobile).parent) // a tab's label sits in its tap target
        next.performClick()
        assertEquals(View.VISIBLE, send.findViewById<View>(R.id.et_upi_id_error).visibility)
        assertThrows(AssertionError::class.java) { MerchantServer.take("/DEPOSIT/get_beneficiary_details") }
    }

    @Test
    fun aMobileNumberIsTypedDigitByDigit() {
        MerchantServer.answer()
        val send = Robolectric.buildActivity(ActivitySendMoney::class.java).setup().get()
        send.findViewById<View>(R.id.ll_mobile).performClick()
        val field = send.findViewById<EditText>(R.id.et_mobile_number)
        "9876543210".forEach { field.append(it.toString()) }
        assertEquals("9876543210", field.text.toString())
        assertTrue(send.findViewById<View>(R.id.btn_next).isEnabled)
    }

    @Test
    fun aPickedContactIsChecked() {
        MerchantServer.answer()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val send = Robolectric.buildActivity(ActivitySendMoney::class.java).setup().get()
        send.findViewById<View>(R.id.ll_mobile).performClick()
        send.findViewById<View>(R.id.iv_contacts).performClick()
        val pick = awaitMain { shadowOf(send).nextStartedActivityForResult }
        assertEquals(ActivityContact::class.java.name, pick.intent.component!!.className)
        shadowOf(send).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("contact", Customer("Asha", "9876543210")))
        val payee = JSONObject(MerchantServer.take("/DEPOSIT/get_beneficiary_details").body.readUtf8()).getJSONObject("params")
        assertEquals("Asha 9876543210", payee.getString("beneficiary_name") + " " + payee.getString("mobile"))
    }
}
