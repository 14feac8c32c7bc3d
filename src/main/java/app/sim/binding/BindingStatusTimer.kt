/*
 * Polls the binding status for the presenter's bindingId, sending one status request per tick of a
 * one-minute countdown, and tells the presenter's view when that minute runs out.
 */
package app.sim.binding

import android.os.CountDownTimer
import androidx.collection.x0_2
import app.feed.ui.ActionDispatcher
import com.dorvavo.app.appUseCases.simCardBinding.api.SimBindingApi
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app.helperPackages.networking.RetrofitFactory
import com.dorvavo.app.helperPackages.utils.UserSessionHelper

/**
 * With a 60000 ms total and a 5000 ms interval, onTick fires about every five seconds, roughly
 * twelve times in all.
 */
class BindingStatusTimer(val owner: SimBindingPresenter) :
    CountDownTimer(60000L, 5000L) {
    override fun onFinish() {
        cancel()
        owner.view.verificationCheckTimeout()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Reads the shared settlement API; the value is not used
        MerchantApiCalls.settlementApi
        val bindingId = owner.bindingId
        val callback = ActionDispatcher(owner, 2)
        val errorCallback = TimerCancelErrorCallback(owner)
        val url = x0_2.q().toString()
        val call = RetrofitFactory.createRetrofit(url).create(SimBindingApi::class.java)
            .verifyBindingStatus(UserSessionHelper.getVisaId(), bindingId)
        NetworkUtils.enqueueWithListener(call, callback, errorCallback)
        // Each tick overwrites pendingCall, so the presenter holds only the most recent status
        // request.
        owner.pendingCall = call
    }

}
