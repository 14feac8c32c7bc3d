/*
 * Handles the UPI SDK's profile-details reply. On success it either links one matching bank
 * account or refreshes the list of added accounts. A failed reply, or a success with no accounts,
 * is logged and reported to the web callback. With both an account and an action supplied, the
 * reply is searched by IFSC and ADD posts that account to the backend. Otherwise
 * fetchAddedBankAccounts runs with a ProfileActionHandler that passes its outcome to the same
 * callback.
 */
package app.state

import com.dorvavo.app.appUseCases.upiplugin.presenter.AddBankAccountFailure
import com.dorvavo.app.appUseCases.upiplugin.presenter.AddBankAccountSuccess
import com.dorvavo.app.appUseCases.upiplugin.presenter.UpiPluginPresenter
import com.dorvavo.app.helperPackages.networking.NetworkUtils
import com.dorvavo.app2.helperPackages.managers.plugin.TPAPWebCallback
import com.google.gson.Gson
import com.cysazo.api.model.registration.response.GetProfileDetailsMobileAppData
import com.cysazo.models.Accounts
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse
import com.cysazo.utils.constants.UniversalSdkError
import callback.ResponseCallback
import app.userdata.UserBankAccountList
import app.userdata.UserBankAccountsData

/**
 * The link-one-account path needs both accounts and action. If either is null, a successful reply
 * takes the refresh path.
 */
class GetProfileDetailsCallback(private val accounts: Accounts?, private val action: Action?, private val callback: TPAPWebCallback, private val userReferenceId: String? ) : ResponseCallback {

    override fun onResponse(response: UniversalSDKResponse) {

        val gson = Gson()
        val json = gson.toJson(response)

        when (response.response) {

            UniversalSdkError.SUCCESS -> {

                UpiPluginBridge.instance.trackEvent(Status.STATUS_SUCCESS,RequestCodes.GET_PROFILE_DETAILS.name, response.seqNo)

                val mobileAppData = response.mobileAppData as? GetProfileDetailsMobileAppData

                Gson().toJson(accounts)
                Gson().toJson(mobileAppData)

                // A missing or empty account list is reported with the fixed code "996", both to
                // analytics and to the callback, instead of the SDK's actCode.
                if(mobileAppData == null || mobileAppData.accounts.isEmpty()) {

                    UpiPluginBridge.instance.trackEvent(Status.STATUS_FAILED,RequestCodes.GET_PROFILE_DETAILS.name, response.seqNo, extras = hashMapOf("error" to "${response.message}", "error_code" to "996"))

                    callback.onFailed(
                        null,
                        "SDK_PROFILE_DETAILS",
                        "996"
                    )

                } else {
                    if (accounts != null && action != null) {
                        // Only the IFSC is compared, and the first match in list order is used.
                        // For example, with ifsc X and accounts [A(Y), B(X), C(X)], B is chosen.
                        val filtered = mobileAppData.accounts
                            .filter { it.ifsc == accounts.ifsc }
                            .firstOrNull()


                        if (filtered != null) {
                            when (action) {
                                // response.userProfile!! throws if the SDK returns no profile on
                                // this path.
                                Action.ADD -> addBankAccount(
                                    filtered,
                                    response.userProfile!!,
                                    callback,
                                    userReferenceId
                                )

                                else -> {}
                            }
                        }
                        // This returns whether or not an account matched, so the refresh below
                        // runs only when accounts or action is null.
                        return
                    }

                    // A status of "P" forces the fetch to refresh, and any other status, including
                    // null, does not.
                    val forceRefresh = mobileAppData.status == "P"

                    val presenter = UpiPluginBridge.upiPresenter
                    UpiPluginPresenter.fetchAddedBankAccounts(ProfileActionHandler(), callback, forceRefresh)
                }
            }

            else -> {
                UpiPluginBridge.instance.trackEvent(
                    Status.STATUS_FAILED,
                    RequestCodes.GET_PROFILE_DETAILS.name,
                    response.seqNo,
                    extras = hashMapOf("error" to "${response.message}", "error_code" to "${response.actCode}")
                )
                // Here the fallback message is "SDK_PROFILE_DETAILS", and actCode still defaults
                // to "-999".
                callback.onFailed(
                    null,
                    response.message ?: "SDK_PROFILE_DETAILS",
                    response.actCode ?: "-999"
                )
            }
        }
    }

    /**
     * Copies one SDK Accounts entry field by field onto a UserBankAccountsData stamped with the
     * profile id. It then posts that entry as the only item of an add-bank-account request, with
     * the presenter handed to both result handlers.
     */
    private fun addBankAccount(account: Accounts, profile: String, callback: TPAPWebCallback, userReferenceId: String?){
        val presenter = UpiPluginBridge.upiPresenter

        val request = UserBankAccountList(
            bankAccounts = listOf(account.let {
                UserBankAccountsData().apply {
                    setRegMobFormat(account.regMobFormat)
                    setProfileId(profile)
                    setMmid(account.mmid)
                    setVa(account.va)
                    setDefaultDebit(account.default_debit)
                    setAadharOtp(account.aadharOTPFlag)
                    setAadharNo(account.aadhaarNo)
                    setMbeba(account.mbeba)
                    setAeba(account.aeba)
                    clearMerchantGenre()
                    setAccProviderId(account.account_provider_id)
                    setAccountRefnumber(account.accRefNumber)
                    setAccountHoldername(account.name)
                    // Allowed credentials are stored as a Gson-produced JSON string, not as a
                    // list.
                    setCredsAllowed(Gson().toJson(account.allowedCredentials))
                    setIfscNumber(account.ifsc)
                    setAccountType(account.accountType)
                    setDefaultCredit(account.default_credit)
                    setAccountNumber(account.account)
                    setStatus(account.status)
                    clearOnboardingType()
                    setAccountIdentifierDebit()
                }
            }),
            userReferenceId = userReferenceId ?: ""
        )

        request.toString()

        UpiPluginBridge.instance.trackEvent(Status.STATUS_INITIATE, " ADD_BANK_ACCOUNT")
        NetworkUtils.subscribeWithCallbacks(
            NetworkUtils.upiPluginService.addBankAccount(request),
            AddBankAccountSuccess(presenter, callback),
            AddBankAccountFailure(presenter, callback)
        )
    }
}
