package com.dorvavo.app.appUseCases.settlement.activities

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.dorvavo.app.R
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.answersOnMain
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app.helperPackages.networking.MerchantServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Settlement settings: the bank account and the current mode are shown; a switch, once confirmed, is sent, unless the server locks it. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, shadows = [ShadowBPAnalyticsHelper::class],
    instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics", "com.dorvavo.app.helperPackages.networking"])
class ActivitySettlementSettingTest {
    companion object {
        @JvmStatic @BeforeClass
        fun serve() {
            MerchantServer.answer()
            answersOnMain()
        }
    }

    @Test
    fun theSettingIsShownAndAConfirmedChangeSent() {
        MerchantServer.answer("/MERCHANT/getmerchantbanksetting" to
            """{"success":true,"data":{"beneficiaryName":"Asha Stores","acno":"XXXX1234","instantSettlement":true}}""",
            "/MERCHANT/changesettlementtype" to "{}")
        val activity = Robolectric.buildActivity(ActivitySettlementSetting::class.java).setup().get()
        MerchantServer.take("/MERCHANT/getmerchantbanksetting")
        val name = activity.findViewById<TextView>(R.id.bank_name)
        awaitMain { name.text.takeIf { it == "Asha Stores" } }
        assertEquals("XXXX1234", activity.findViewById<TextView>(R.id.bank_account).text)
        val switch = activity.findViewById<SwitchCompat>(R.id.cb_change_settle)
        assertFalse(switch.isChecked)

        switch.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnYes).performClick()
        val sent = MerchantServer.take("/MERCHANT/changesettlementtype")
        assertEquals("PUT settlementType=DAILY", sent.method + " " + sent.body.readUtf8())
    }

    @Test
    fun aSettingTheServerLocksCannotBeSwitched() {
        MerchantServer.answer("/MERCHANT/getmerchantbanksetting" to
            """{"data":{"disable_settlement_button":true,"settlement_text":"Locked till Monday"}}""")
        val activity = Robolectric.buildActivity(ActivitySettlementSetting::class.java).setup().get()
        val text = activity.findViewById<TextView>(R.id.settle_msg_tv)
        awaitMain { text.text.takeIf { it == "Locked till Monday" } }
        val switch = activity.findViewById<SwitchCompat>(R.id.cb_change_settle)
        assertFalse(switch.isEnabled)
        assertTrue(switch.isChecked)
    }
}
