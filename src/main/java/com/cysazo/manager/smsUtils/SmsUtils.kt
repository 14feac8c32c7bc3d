/*
 * Sends one text message through the SIM subscription cached in UniversalSDKCache and reports the
 * sent and delivered outcomes to the SdkFlowManager. sendSMS checks the permission and the text,
 * builds two broadcast PendingIntents for the sent and delivered actions, registers both receivers
 * and then hands the message to SmsManager. The sent receiver removes only itself on success and
 * reports after smsDelay. On any failure it removes both receivers and sends an error response.
 * The delivered receiver removes itself on every result, so each registration handles at most one
 * delivery broadcast.
 */
package com.cysazo.manager.smsUtils

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.SmsManager

import androidx.collection.x0_2

import cache.UniversalSDKCache
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.RequestCodes
import com.cysazo.sdkManager.SdkFlowManager

import permissions.PermissionUtils

class SmsUtils(mContext: Context, sdkManager: SdkFlowManager) {
    private var smsReqCode: Int = 0
    private var smsText: String = ""
    var sentMessage: String = ""
    private var deliveredMessage = ""
    private var mContext: Context? = null
    /**
     * 10 * 1000 = 10000 ms, used only to hold back the sent-success report before onSmsStatus is
     * called.
     */
    private var smsDelay: Long = 10 * 1000
    var sdkManager: SdkFlowManager? = null

    /**
     * Both receivers are built once in init and reused, and each sendSMS call registers them
     * again.
     */
    private var sendBroadcastReceiver: BroadcastReceiver
    private var deliveredBroadcastReceiver: BroadcastReceiver

    init {
        sendBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(arg0: Context, arg1: Intent) {
                // resultCode is the result code of the broadcast that the sent PendingIntent
                // fired.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Only the sent receiver is removed here, so the delivered receiver stays
                        // registered for the delivery report.
                        unRegisterSentReceiver()

                        sentMessage = "SMS sent"

                        // The success report is posted to the main looper, so onSmsStatus runs on
                        // the main thread about 10 seconds after the sent broadcast, and a
                        // delivery report arriving in that window reaches sdkManager first.
                        Handler(Looper.getMainLooper()).postDelayed({
                            this@SmsUtils.sdkManager?.onSmsStatus(sentMessage, RequestCodes.SMS_SENT_SUCCESS.requestCode)
                        }, smsDelay)
                    }

                    SmsManager.RESULT_ERROR_GENERIC_FAILURE -> {
                        // Both receivers are removed on failure, so a later delivered broadcast
                        // for this send is not handled.
                        unRegisterSMSReceivers()
                        sentMessage = UniversalSDKException.smsSendFail.error
                        this@SmsUtils.sdkManager?.sendErrorResponse(
                            sentMessage,
                            RequestCodes.SMS_SENT_FAILED.requestCode, UniversalSDKException.smsSendFail.errorCode
                        )
                    }

                    SmsManager.RESULT_ERROR_NO_SERVICE -> {
                        unRegisterSMSReceivers()
                        sentMessage = UniversalSDKException.smsSendFailNoService.error
                        this@SmsUtils.sdkManager?.sendErrorResponse(
                            sentMessage,
                            RequestCodes.SMS_SENT_FAILED.requestCode, UniversalSDKException.smsSendFailNoService.errorCode
                        )
                    }

                    SmsManager.RESULT_ERROR_NULL_PDU -> {
                        unRegisterSMSReceivers()
                        sentMessage = UniversalSDKException.smsSendFailNullPDU.error
                        this@SmsUtils.sdkManager?.sendErrorResponse(
                            sentMessage,
                            RequestCodes.SMS_SENT_FAILED.requestCode, UniversalSDKException.smsSendFailNullPDU.errorCode
                        )
                    }

                    SmsManager.RESULT_ERROR_RADIO_OFF -> {
                        unRegisterSMSReceivers()
                        sentMessage = UniversalSDKException.smsSendFailRadioOff.error
                        this@SmsUtils.sdkManager?.sendErrorResponse(
                            sentMessage,
                            RequestCodes.SMS_SENT_FAILED.requestCode, UniversalSDKException.smsSendFailRadioOff.errorCode
                        )
                    }

                    else -> {
                        // Any result code not matched above maps to smsSendFailUnknownError.
                        unRegisterSMSReceivers()
                        sentMessage = UniversalSDKException.smsSendFailUnknownError.error
                        this@SmsUtils.sdkManager?.sendErrorResponse(
                            sentMessage,
                            RequestCodes.SMS_SENT_FAILED.requestCode, UniversalSDKException.smsSendFailUnknownError.errorCode
                        )

                    }
                }
            }
        }
        deliveredBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(arg0: Context, arg1: Intent) {
                // The receiver unregisters itself before it reads the result, whatever that result
                // is.
                unRegisterDeliverReceiver()
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        deliveredMessage = "SMS delivered"
                        this@SmsUtils.sdkManager?.onSmsStatus(
                            deliveredMessage,
                            RequestCodes.SMS_DELIVERY_SUCCESS.requestCode
                        )
                    }

                    Activity.RESULT_CANCELED -> {
                        deliveredMessage = UniversalSDKException.smsNotDelivered.error
                        this@SmsUtils.sdkManager?.sendErrorResponse(
                            deliveredMessage,
                            RequestCodes.SMS_DELIVERED_FAILED.requestCode, UniversalSDKException.smsNotDelivered.errorCode
                        )
                    }

                    else -> {
                        deliveredMessage = UniversalSDKException.smsUnknowDeliveredReceipt.error
                        this@SmsUtils.sdkManager?.sendErrorResponse(
                            deliveredMessage,
                            RequestCodes.SMS_DELIVERED_FAILED.requestCode, UniversalSDKException.smsUnknowDeliveredReceipt.errorCode
                        )
                    }
                }
            }
        }
        // If mContext is null, registering and unregistering silently do nothing through ?., while
        // the !! calls in sendSMS throw.
        this.mContext = mContext
        this.sdkManager = sdkManager
    }

    private fun registerReceiverForSMS() {
        // From API 33, RECEIVER_NOT_EXPORTED keeps other apps from sending to these receivers, and
        // earlier versions use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext?.registerReceiver(
                sendBroadcastReceiver, IntentFilter(RequestCodes.SMS_SENT.requestCode),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            mContext?.registerReceiver(
                sendBroadcastReceiver,
                IntentFilter(RequestCodes.SMS_SENT.requestCode)
            )
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext?.registerReceiver(
                deliveredBroadcastReceiver, IntentFilter(RequestCodes.SMS_DELIVERED.requestCode),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            mContext?.registerReceiver(
                deliveredBroadcastReceiver,
                IntentFilter(RequestCodes.SMS_DELIVERED.requestCode)
            )
        }
    }

    private fun unRegisterDeliverReceiver() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, for example after the delivered receiver already removed itself. Catching it
        // means repeated calls only log.
        try {
            mContext?.unregisterReceiver(deliveredBroadcastReceiver);
        } catch (e: IllegalArgumentException) {
            x0_2.I("Exception: unRegisterDeliverReceiver: $e")
        }
    }

    /**
     * Called on every failure path, so neither receiver outlives a failed send.
     */
    private fun unRegisterSMSReceivers() {
        unRegisterSentReceiver()
        unRegisterDeliverReceiver()
    }

    private fun unRegisterSentReceiver() {
        try {
            mContext?.unregisterReceiver(sendBroadcastReceiver);
        } catch (e: IllegalArgumentException) {
            x0_2.I("Exception: unRegisterDeliverReceiver: $e")
        }
    }

    /**
     * Returns without any report to sdkManager when READ_PHONE_STATE is not granted or the text is
     * empty. smsText is stored before the emptiness check.
     */
    fun sendSMS(toVMN: String, smsText: String) {
        if (PermissionUtils.checkPermission(
                mContext!!,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        this.smsText = smsText

        if (smsText.isEmpty()){
            return
        }

        var pendingSentIntent: PendingIntent;
        var pendingDeliveredIntent: PendingIntent;
        // setPackage(ownPackage) limits each broadcast to this app, which lets it reach the
        // not-exported receivers registered below.
        val ownPackage = mContext!!.packageName

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S /* 31 */) {
            pendingSentIntent = PendingIntent.getBroadcast(mContext!!, smsReqCode, Intent(RequestCodes.SMS_SENT.requestCode).setPackage(ownPackage), PendingIntent.FLAG_IMMUTABLE)
            pendingDeliveredIntent = PendingIntent.getBroadcast(mContext, smsReqCode, Intent(RequestCodes.SMS_DELIVERED.requestCode).setPackage(ownPackage), PendingIntent.FLAG_IMMUTABLE)
        } else {
            pendingSentIntent = PendingIntent.getBroadcast(mContext!!, smsReqCode, Intent(RequestCodes.SMS_SENT.requestCode).setPackage(ownPackage), PendingIntent.FLAG_IMMUTABLE)
            pendingDeliveredIntent = PendingIntent.getBroadcast(mContext!!, smsReqCode, Intent(RequestCodes.SMS_DELIVERED.requestCode).setPackage(ownPackage), PendingIntent.FLAG_IMMUTABLE)
        }

        // The receivers are registered before sendTextMessage so that the sent and delivered
        // broadcasts have a listener.
        registerReceiverForSMS()

        try {
            // Send through the SIM whose subscription id is cached for the SDK
            val manager = SmsManager.getSmsManagerForSubscriptionId(UniversalSDKCache.simId.toInt())

            // SmsManager fires pendingSentIntent with the send result and pendingDeliveredIntent
            // when a delivery report comes back.
            manager.sendTextMessage(toVMN, null, smsText, pendingSentIntent, pendingDeliveredIntent)
        } catch (e: Exception) {
            // Any exception from getting the manager or sending removes both receivers and is
            // rethrown to the caller, so sdkManager gets no status or error response for it.
            unRegisterSMSReceivers()
            throw e
        }
    }
}
