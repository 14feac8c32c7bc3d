/*
 * Starts SIM binding by showing a loader and posting the install id and SIM slot along with device
 * metadata, with the response going to callbacks that receive this presenter. The public fields
 * are shared state, and BindingStatusTimer reads view and bindingId and writes pendingCall.
 */
package app.sim.binding

import android.os.CountDownTimer
import androidx.collection.x0_2
import app.sim.ui.SimBindingView
import com.dorvavo.app.appUseCases.simCardBinding.api.SimBindingApi
import com.dorvavo.app.appUseCases.simCardBinding.models.ResponseSimBindingStatus
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app.helperPackages.networking.RetrofitFactory
import com.dorvavo.app.helperPackages.utils.DeviceParams
import com.dorvavo.app.helperPackages.utils.UserSessionHelper
import prefs.PreferenceStore
import retrofit2.Call

class SimBindingPresenter {

    /**
     * Must be assigned before startBinding or any timer tick, because reading an unset lateinit
     * property throws.
     */
    lateinit var view: SimBindingView
    var pendingCall: Call<ResponseSimBindingStatus>? = null
    /**
     * BindingStatusTimer passes this to verifyBindingStatus as it is, including when it is null.
     */
    @JvmField var bindingId: String? = null
    @JvmField var countDownTimer: CountDownTimer? = null

    fun startBinding(simId: Int, simSlot: String) {
        view.showLoader(false, "only_loader")
        // Reads the shared settlement API; the value is not used
        MerchantApiCalls.settlementApi
        val installId = PreferenceStore.getString("install_id", "")
        val callback = BindingSuccessCallback(this, simId)
        val errorCallback = BackErrorCallback(this)
        // The payload's sim_id comes from simSlot, while simId goes only to the success callback.
        val body = hashMapOf(
            "install_id" to installId,
            "sim_id" to simSlot
        )
        // The request body nests two maps, with meta holding the device parameters and payload
        // holding the fields above.
        val paymentBody = HashMap<String, HashMap<String, String>>()
        paymentBody["meta"] = DeviceParams.getDeviceParams()
        paymentBody["payload"] = body
        val url = x0_2.q().toString()
        val call = RetrofitFactory.buildRetrofit(url, false).create(SimBindingApi::class.java)
            .initiateBinding(UserSessionHelper.getVisaId(), paymentBody)
        NetworkUtils.enqueueWithListener(call, callback, errorCallback)
    }
}
