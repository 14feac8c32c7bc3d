package com.dorvavo.app.appUseCases.sendmoney.activities

import android.view.View
import android.widget.EditText
import com.dorvavo.app.R
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.answersOnMain
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app.helperPackages.networking.MerchantServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Sending money: a UPI payee is checked, the amount is entered with the server's payment mode, the transaction is created and its result shown. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, shadows = [ShadowBPAnalyticsHelper::class],
    instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics", "com.dorvavo.app.helperPackages.networking"])
class ActivitySendMoneyTest {
    companion object {
        @JvmStatic @BeforeClass
        fun serve() {
            MerchantServer.answer(
                "/DEPOSIT/get_beneficiary_details" to """{"data":{"beneficiary_verified":true,"vpa":"asha@upi","beneficiary_name":"Asha","mode":"UPI"}}""",
                "/DEPOSIT/payment_modes" to """{"data":[{"name":"Bank","type":"BANK","enable":true,"default":true}]}""",
                "/DEPOSIT/create_txn" to """{"data":{"bp_txn_id":"T-1"}}""",
                "/DEPOSIT/update_txn" to """{"data":{"amount":150.0,"status":"SUCCESS"}}""")
            answersOnMain()
        }
    }

    @Test
    fun theEnteredAmountIsSentForTheCheckedPayee() {
        val send = Robolectric.buildActivity(ActivitySendMoney::class.java).setup().get()
        send.findViewById<View>(R.id.ll_upi).performClick()
        send.findViewById<EditText>(R.id.et_upi_id).setText("asha@upi")
        send.findViewById<EditText>(R.id.et_upi_mobile_number).setText("9876543210")
        send.findViewById<View>(R.id.btn_next).performClick()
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
}
