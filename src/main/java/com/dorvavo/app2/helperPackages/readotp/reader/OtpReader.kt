package com.dorvavo.app2.helperPackages.readotp.reader

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.dorvavo.app2.helperPackages.readotp.models.OtpResult
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Reads the OTP from the login SMS through the SMS Retriever API (no SMS permission needed): the
 * SMS must end with the app's hash (ApplicationSignature). The first run of four digits in it is
 * the OTP.
 */
class OtpReader private constructor(
    private val activity: AppCompatActivity,
    private val callback: (OtpResult) -> Unit
) : BroadcastReceiver() {
    private var registered = false

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras
        val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
        when (status?.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val message = extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
                val otp = OTP_PATTERN.find(message)?.value
                callback(if (otp != null) OtpResult(true, otp) else OtpResult(false, errorMsg = "No OTP in message."))
            }
            CommonStatusCodes.TIMEOUT -> callback(OtpResult(false, errorMsg = "Time out."))
            else -> callback(OtpResult(false, errorMsg = "OTP could not be read."))
        }
    }

    fun stopOtpRead() {
        if (registered) {
            registered = false
            activity.unregisterReceiver(this)
        }
    }

    companion object {
        private val OTP_PATTERN = Regex("\\d{4}")

        /**
         * Starts listening for the SMS; the caller stops it with stopOtpRead.
         */
        fun startOtpRead(activity: AppCompatActivity, callback: (OtpResult) -> Unit): OtpReader {
            val reader = OtpReader(activity, callback)
            SmsRetriever.getClient(activity).startSmsRetriever()
            ContextCompat.registerReceiver(
                activity, reader, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED
            )
            reader.registered = true
            return reader
        }
    }
}
