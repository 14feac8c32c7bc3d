/*
 * Drives a settlement settings screen: it loads the current settings, switches between daily and
 * instant settlement, and exposes support contact details as LiveData. Each request shows the
 * view's loader and goes through NetworkUtils.enqueueWithCallbacks with this presenter as the
 * error handler. A successful mode change triggers a fresh settings load, so the view gets data
 * reflecting the change. Errors named for the mode change offer a retry that replays the last
 * requested mode, other named errors hide the loader, and onErrorResponse offers a settings
 * reload.
 */
package settlement

import androidx.collection.x0_2
import androidx.lifecycle.MutableLiveData
import api.response.ApiResponse
import api.callback.ErrorListener
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.settlement.api.SettlementApi
import com.dorvavo.app.helperPackages.baseClasses.ApiLoaderView
import com.dorvavo.app.helperPackages.baseClasses.BasePresenter
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.bpconfig.models.BPConfigModel
import com.dorvavo.app.helperPackages.bpconfig.models.ResponseChatSupport
import com.dorvavo.app.helperPackages.bpconfig.models.ResponseSupportInfo
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls
import com.dorvavo.app.helperPackages.networking.ErrorCallback
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app.helperPackages.networking.RetrofitFactory
import com.dorvavo.app.helperPackages.utils.UserSessionHelper
import app.config.ConfigRepository
import api.response.ApiError
import callbacks.SuccessCallback
import retrofit2.Call
import settings.SettlementSettingsResponse

class SettlementSettingsPresenter(
    private val iViewContract: SettlementSettingsView
) : BasePresenter(iViewContract), ErrorCallback<Any?>, ErrorListener {

    interface SettlementSettingsView : ApiLoaderView {
        fun settlementSettingsFetched(response: SettlementSettingsResponse)
    }

    /**
     * Remembers the mode of the most recent change request so a retry resends the same choice;
     * false means instant.
     */
    private var lastDailySettlementRequest = false

    private fun handleSettlementSettingsResponse(response: ApiResponse<SettlementSettingsResponse>) {
        // Calls notifyLoader(true) before checking; a response without data, or one not marked
        // successful, only hides the loader.
        iViewContract.notifyLoader(true)
        if (response.data != null && response.isSuccess) {
            iViewContract.settlementSettingsFetched(response.data!!)
        } else {
            iViewContract.hideLoader()
        }
    }

    /**
     * The response body is ignored; any success reloads the settings so the view shows the new
     * mode.
     */
    private fun handleApiSuccess(response: ApiResponse<Any>) {
        getSettlementSettingsData()
    }

    private fun retryLastSettlementChange() {
        changeSettlementSetting(lastDailySettlementRequest)
    }

    private fun onSupportInfoResult(data: ResponseSupportInfo?, chatSupport: ResponseChatSupport?) {
        // Each value is set only when its source is non-null, so a null source leaves the previous
        // value in place.
        if (chatSupport != null) mlEmail.value = chatSupport.chatSupportDeeplink
        if (data != null) {
            mlContact.value = data.supportContact
            mSupportUrl = data.supportUrl
        }
    }

    fun changeSettlementSetting(isDaily: Boolean) {
        iViewContract.showLoader("")
        // Stored before the request so retryLastSettlementChange can replay it; for example, a
        // failed daily request retries with isDaily true.
        lastDailySettlementRequest = isDaily
        val type = if (isDaily)
            "DAILY" else "INSTANT"
        val data = hashMapOf("settlementType" to type)

        // The mode change uses an authenticated Retrofit built from x0_2.n(), while the settings
        // fetch uses MerchantApiCalls.settlementApi.
        val call: Call<ApiResponse<Any>> =
            RetrofitFactory.createAuthRetrofit(x0_2.n().toString())
                .create(SettlementApi::class.java)
                .changeSettlementMode(data)

        NetworkUtils.enqueueWithCallbacks(
            call,
            SuccessCallback<ApiResponse<Any>> { response -> handleApiSuccess(response) },
            this
        )
    }

    fun getSettlementSettingsData() {
        iViewContract.showLoader("")
        val call: Call<ApiResponse<SettlementSettingsResponse>> =
            MerchantApiCalls.settlementApi.getSettlementSettings(UserSessionHelper.getVisaId())
        NetworkUtils.enqueueWithCallbacks(
            call,
            SuccessCallback<ApiResponse<SettlementSettingsResponse>> { response -> handleSettlementSettingsResponse(response) },
            this
        )
    }

    override fun onError(apiErrorDetail: ApiError?, apiName: String?) {
        iViewContract.onError(apiErrorDetail, apiName)
        // Only the changesettlementtype name gets a retry of the last change; every other name,
        // including null, hides the loader.
        when (apiName) {
            "changesettlementtype" -> {
                iViewContract.retryApi({
                    retryLastSettlementChange()
                }, apiErrorDetail?.message)
            }
            else -> {
                iViewContract.hideLoader()
            }
        }
    }

    /**
     * Both requests pass this presenter as their error handler, so this retry reloads the settings
     * even when the mode change was the call that failed.
     */
    override fun onErrorResponse(t: Throwable?) {
        iViewContract.retryApi(
            { getSettlementSettingsData() },
            DorvaVoApplication.appContext.getString(R.string.something_went_wrong)
        )
    }

    @JvmField var mSettlmentSwitchState = false

    /**
     * Filled through getSupportInfo and onSupportInfoResult with the support contact and the chat
     * support deeplink.
     */
    @JvmField val mlContact = MutableLiveData<String?>()
    @JvmField val mlEmail = MutableLiveData<String?>()
    @JvmField var mSupportUrl: String? = null

    fun getSupportInfo() {
        // Does nothing unless the config passes isValidBPConfigSupportInfo; the support info and
        // chat support are then read from the same config.
        if (BPConfigModel.isValidBPConfigSupportInfo(ConfigRepository.config))
            onSupportInfoResult(
                ConfigRepository.config?.supportInfo,
                ConfigRepository.config?.chatSupport
            )
    }
}
