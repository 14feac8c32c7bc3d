/*
 * Runs the SIM-binding step of onboarding by passing each request to SimBindingManager and turning
 * its callbacks into AuthView calls and analytics events. sendDataSms chains into
 * checkSimBindStatus from its first callback, and cancelSimBind and the timer's onFinish end the
 * flow early. The failure routes of the status check, the init request, SMS sending and the timer
 * all go through bindingFailed, so the manager is told before the view. The mutable typeOfView is
 * shared by the failure and cancel events as their screen value.
 */
package com.dorvavo.app2.appUseCases.onboarding.presenters

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.dorvavo.app2.appUseCases.onboarding.models.AuthOptionData
import com.dorvavo.app2.appUseCases.onboarding.models.InitSimBindData
import com.dorvavo.app2.appUseCases.onboarding.models.SimbindingStatus
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.base.BasePresenter
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.customviews.TimerCallback
import com.dorvavo.app2.helperPackages.managers.simBindingManager.SimBindingManager
import com.dorvavo.app2.helperPackages.utils.ApiException
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import java.net.HttpURLConnection
import kotlin.system.exitProcess

class AuthPresenter(lifecycleOwner: LifecycleOwner, private val view: AuthView, private val simBindingManager: SimBindingManager) : BasePresenter(lifecycleOwner), TimerCallback{

  /**
   * Sent as the screen parameter of failure and cancel events; it stays an empty string until a
   * caller assigns it.
   */
  var typeOfView = ""

    /**
     * Common failure exit: the manager is informed first, then the view through onSimBindFailed.
     */
    private fun bindingFailed() {
        simBindingManager.bindingFailed()
        view.onSimBindFailed()
    }

    fun autoSimSendSms() : Boolean {
        return simBindingManager.autoSimSendSms()
    }


    fun cancelSimBind() {
        // Both outcomes of the cancel request notify the view in the same way; only the first
        // callback records the cancel_sim_bind event.
        this@AuthPresenter.simBindingManager.cancelSimBind({
            this@AuthPresenter.view.onCancelSimBindResponse()
            //log Cancel_sim_bind event
            AnalyticsManager.recordEventWithParams(
                "onboarding", mapOf(
                    Pair("product", "onboarding"),
                    Pair("screen", this@AuthPresenter.typeOfView),
                    Pair("module", "success"),
                    Pair("marketing_event", "yes"),
                    Pair("action", "loaded"),
                    Pair("payload_param_1", "cancel_sim_bind"),
                )
            )
        }, {
            this@AuthPresenter.view.onCancelSimBindResponse()
        })
    }

    fun checkSimBindStatus(){
        this@AuthPresenter.simBindingManager.checkSimBindStatus({
            status, simCardId, initData ->
            this@AuthPresenter.view.onSimBindSuccess(status, simCardId, initData)
        }, {
            // The error may be null here. A message that contains the certificate pinning failure
            // text shows a short toast and then ends the process with exit code 0, so none of the
            // code below runs.
            it?.message?.let {
                msg ->
                // certificate pinning failure: warn the user and quit
                if (msg.contains("Certificate pinning failure")) {
                    Toast.makeText(DorvaVoApplication.context, "Attack Detected", Toast.LENGTH_SHORT).show()
                    exitProcess(0)
                }
            }
            if (it is ApiException) {
                // HTTP 410 (Gone) is treated as a deleted account: the view gets the server
                // message or the fixed fallback text. bindingFailed still runs afterwards, so the
                // view also receives onSimBindFailed.
                if (it.errorCode == HttpURLConnection.HTTP_GONE) {
                    this@AuthPresenter.view.onAccountDeleted(it.message
                        ?: "You can not register with this number as it is already linked to a deleted account.")
                }
            }
            bindingFailed()
            // Only a non-null error is passed to Firebase logging.
            it?.let { er -> logOnFirebase(er) }
            //log check_status_sim_bind in event
            AnalyticsManager.recordEventWithParams(
                "login_failure", mapOf(
                    Pair("product", "onboarding"),
                    Pair("screen", typeOfView),
                    Pair("module", "error_msg"),
                    Pair("marketing_event", "yes"),
                    Pair("action", "loaded"),
                    Pair("payload_param_1", "check_status_sim_bind"),
                )
            )
        }, true)
    }

    fun initSimBind(simInfo: AuthOptionData, withRetry : Boolean) {
        // withRetry is passed to the manager unchanged.
        this@AuthPresenter.simBindingManager.initSimBind(simInfo, withRetry, {
            this@AuthPresenter.view.onInitSimBindSuccess(it)
        }, {
            // Uses the same pinning check and 410 handling as checkSimBindStatus, except that the
            // error is non-null in this callback.
            it.message?.let {
                // certificate pinning failure: warn the user and quit
                if (it.contains("Certificate pinning failure")) {
                    Toast.makeText(DorvaVoApplication.context, "Attack Detected", Toast.LENGTH_SHORT).show()
                    exitProcess(0)
                }
            }
            if (it is ApiException) {
                if (it.errorCode == HttpURLConnection.HTTP_GONE) {
                    this@AuthPresenter.view.onAccountDeleted(it.message
                        ?: "You can not register with this number as it is already linked to a deleted account.")
                }
            }
            // The failure event that follows carries only screen and payload_param_1, not the
            // product, module, marketing and action fields that the other failure events send.
            bindingFailed()
            //log in initiate_sim_bind in event
            AnalyticsManager.recordEventWithParams(
                "login_failure", mapOf(
                    Pair("screen", typeOfView),
                    Pair("payload_param_1", "initiate_sim_bind"),
                )
            )
        })
    }

    /**
     * The timer calls this when it runs out. The manager cleans up before the common failure path
     * runs, and the event reuses the check_status_sim_bind payload.
     */
    override fun onFinish() {
        simBindingManager.cleanup()
        bindingFailed()
        //log check_status_sim_bind in event
        AnalyticsManager.recordEventWithParams(
            "login_failure", mapOf(
            Pair("product", "onboarding"),
            Pair("screen", typeOfView),
            Pair("module", "error_msg"),
            Pair("marketing_event", "yes"),
            Pair("action", "loaded"),
            Pair("payload_param_1", "check_status_sim_bind"),
        )
        )
    }

    override fun onTick(p0: Long) {
    }

    fun sendDataSms(context: Context) {
        // The four callbacks work as follows: the first logs the waiting-response screen and
        // starts checkSimBindStatus; the second takes a throwable, fails the binding and logs the
        // throwable to Firebase; the third only logs the sms-sent screen; and the fourth fails the
        // binding with no error object.
        simBindingManager.sendSimDataSms(context, {
            // log onboarding event
            AnalyticsManager.recordEventWithParams(
                "onboarding", mapOf(
                    Pair("product", "onboarding"),
                    Pair("screen", "sim_binding_stage_waiting_response"),
                    Pair("action", "loaded"),
                    Pair("marketing_event", "yes"),
                )
            )
            checkSimBindStatus()
        }, {
            bindingFailed()
            logOnFirebase(it)
            //log sim_binding_exception in event
            AnalyticsManager.recordEventWithParams(
                "login_failure", mapOf(
                Pair("product", "onboarding"),
                Pair("screen", typeOfView),
                Pair("module", "error_msg"),
                Pair("marketing_event", "yes"),
                Pair("action", "loaded"),
                Pair("payload_param_1", "sim_binding_exception"),
            )
            )
        }, {
            // log sms sent event
            AnalyticsManager.recordEventWithParams(
                "onboarding", mapOf(
                    Pair("product", "onboarding"),
                    Pair("screen", "sim_binding_stage_sms_sent"),
                    Pair("action", "loaded"),
                    Pair("marketing_event", "yes"),
                )
            )
        }, {
            bindingFailed()
            //log sms_failed_sim_bind in event
            AnalyticsManager.recordEventWithParams(
                "login_failure", mapOf(
                Pair("product", "onboarding"),
                Pair("screen", typeOfView),
                Pair("module", "error_msg"),
                Pair("marketing_event", "yes"),
                Pair("action", "loaded"),
                Pair("payload_param_1", "sms_failed_sim_bind"),
            )
            )
        })
    }
}
