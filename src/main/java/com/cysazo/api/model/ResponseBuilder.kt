/*
 * Turns an encrypted server reply for one request code into a UniversalSDKResponse. Both builders
 * follow the same path. They decrypt the payload string, parse the plain JSON with Gson into the
 * envelope, and choose an empty typed MobileAppData by matching the request code. They then pass
 * the envelope and that instance to parseMobileAppData and return the envelope. They differ in
 * where the key comes from: the first uses stored keys, and the V2 builder uses a session key and
 * IV from the caller. V2 also has one extra mapping. Nothing is shared between calls, since each
 * call builds its own Gson, envelope and data object.
 */
package com.cysazo.api.model

import androidx.collection.x0_2

import com.google.gson.Gson
import com.cysazo.api.model.accountManagement.response.ChangeDefaultAccountMobileAppData
import com.cysazo.api.model.accountManagement.response.CheckBalanceMobileAppData
import com.cysazo.api.model.accountManagement.response.CheckVpaAvailabilityMobileAppData
import com.cysazo.api.model.accountManagement.response.CustomerAccountsMobileAppData
import com.cysazo.api.model.accountManagement.response.DeregisterProfileMobileAppData
import com.cysazo.api.model.accountManagement.response.GenerateOTPMobileAppData
import com.cysazo.api.model.accountManagement.response.ListAccountProviderMobileAppData
import com.cysazo.api.model.accountManagement.response.ListAccountsMobileAppData
import com.cysazo.api.model.accountManagement.response.ListBlockUPIMobileAppData
import com.cysazo.api.model.accountManagement.response.QRDetailsMobileAppData
import com.cysazo.api.model.accountManagement.response.QRGeneratorMobileAppData
import com.cysazo.api.model.accountManagement.response.RemoveAccountMobileAppData
import com.cysazo.api.model.accountManagement.response.SetDefaultVpaMobileAppData
import com.cysazo.api.model.accountManagement.response.StoreAccountDetailsMobileAppData
import com.cysazo.api.model.accountManagement.response.UnblockUPIMobileAppData
import com.cysazo.api.model.centralMapper.response.GetUpiNumberStatusData
import com.cysazo.api.model.centralMapper.response.ListUpiNumberData
import com.cysazo.api.model.centralMapper.response.ManageUpiNumberData
import com.cysazo.api.model.common.CommonMobileAppData
import com.cysazo.api.model.common.MobileAppData
import com.cysazo.api.model.mandate.response.GetAllMandatesMobileAppData
import com.cysazo.api.model.mandate.response.InitiateCollectMandateMobileAppData
import com.cysazo.api.model.mandate.response.ManageMandatesMobileAppData
import com.cysazo.api.model.mandate.response.PendingMandatesMobileAppData
import com.cysazo.api.model.mandate.response.StatusCheckMobileAppData
import com.cysazo.api.model.payment.response.CollectAuthMobileAppData
import com.cysazo.api.model.payment.response.CollectFromVpaMobileAppData
import com.cysazo.api.model.payment.response.GetComplaintReasonsMobileAppData
import com.cysazo.api.model.payment.response.PendingRequestsMobileAppData
import com.cysazo.api.model.payment.response.RaiseComplaintMobileAppData
import com.cysazo.api.model.payment.response.TransactionHistoryMobileAppData
import com.cysazo.api.model.payment.response.ValidateGlobalQrMobileAppData
import com.cysazo.api.model.payment.response.ValidateVPAMobileAppData
import com.cysazo.api.model.registration.response.DeviceBindingMobileAppData
import com.cysazo.api.model.registration.response.GenerateTokenMobileAppData
import com.cysazo.api.model.registration.response.GetProfileDetailsMobileAppData
import com.cysazo.api.model.registration.response.GetProfileIdMobileAppData
import com.cysazo.api.model.registration.response.GetTokenMobileAppData
import com.cysazo.api.model.registration.response.ListKeysMobileAppData
import com.cysazo.api.model.transaction.response.DisputeStatusMobileAppData
import com.cysazo.api.model.transaction.response.GetComplaintListMobileAppData
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse

import crypto2.CryptoUtils

import kotlin.jvm.JvmStatic

/**
 * Holds no state, and all work is in the companion's functions, so callers never need an instance.
 */
class ResponseBuilder {
    companion object {
        @JvmStatic
        fun buildUniversalSDKResponse(
            reqCode: String,
            apiResponse: String
        ): UniversalSDKResponse {
            // Only decryption failures are turned into a generic error response.
            val decryptedResponse = try {
                CryptoUtils()
                // The !! turns a null from decryptWithStoredKeys into a NullPointerException. The
                // catch below handles it like any other decryption error, so a null never reaches
                // Gson.
                val decrypted = CryptoUtils.decryptWithStoredKeys(apiResponse)!!
                // The message carries only the request code, not the decrypted payload.
                x0_2.H("Decrypted response: API:$reqCode")
                decrypted
            } catch (e: Exception) {
                // Built by hand rather than from JSON. success is the string "false", not a
                // boolean. response holds the error code of someErrorOccured and message holds its
                // error text. reqCode is set from the argument, so the failure still names its
                // request.
                val universalSDKResponse = UniversalSDKResponse()
                universalSDKResponse.success = "false"
                universalSDKResponse.response = UniversalSDKException.someErrorOccured.errorCode
                universalSDKResponse.reqCode = reqCode
                universalSDKResponse.message = UniversalSDKException.someErrorOccured.error
                // The early return skips Gson and the type mapping, so parseMobileAppData never
                // runs on a failure envelope.
                return universalSDKResponse
            }
            // Gson fills the envelope's fields by name from the decrypted JSON. This call sits
            // outside the try, so text that is not valid JSON for UniversalSDKResponse makes
            // Gson's exception propagate to the caller instead of producing the failure envelope
            // above.
            val universalSDKResponse = Gson().fromJson(
                decryptedResponse,
                UniversalSDKResponse::class.java
            )

            // Strings are compared with equals from the top, and the first match wins. If two
            // codes ever held the same string, only the upper branch would be taken. For example,
            // a reqCode equal to BALANCE_ENQUIRY's code yields a fresh CheckBalanceMobileAppData,
            // while a code listed nowhere falls through to CommonMobileAppData.
            val data: MobileAppData = when (reqCode) {
                RequestCodes.GENERATE_TOKEN.requestCode -> GenerateTokenMobileAppData()
                RequestCodes.BIND_DEVICE.requestCode -> DeviceBindingMobileAppData()
                RequestCodes.GET_TOKEN.requestCode -> GetTokenMobileAppData()
                RequestCodes.LIST_KEYS.requestCode -> ListKeysMobileAppData()
                RequestCodes.GET_PROFILE_ID.requestCode -> GetProfileIdMobileAppData()
                RequestCodes.GET_PROFILE_DETAILS.requestCode -> GetProfileDetailsMobileAppData()
                RequestCodes.CHECK_VPA_AVAILABILITY.requestCode -> CheckVpaAvailabilityMobileAppData()
                RequestCodes.GET_CUSTOMER_ACCOUNTS.requestCode -> CustomerAccountsMobileAppData()
                RequestCodes.LIST_ACCOUNTS.requestCode -> ListAccountsMobileAppData()
                RequestCodes.LIST_ACCOUNT_PROVIDER.requestCode -> ListAccountProviderMobileAppData()
                // ADD_ACCOUNT and STORE_ACCOUNT_DETAILS share one data type, so both replies are
                // read with the same shape.
                RequestCodes.ADD_ACCOUNT.requestCode -> StoreAccountDetailsMobileAppData()
                RequestCodes.STORE_ACCOUNT_DETAILS.requestCode -> StoreAccountDetailsMobileAppData()
                RequestCodes.GENERATE_OTP.requestCode -> GenerateOTPMobileAppData()
                RequestCodes.BALANCE_ENQUIRY.requestCode -> CheckBalanceMobileAppData()
                RequestCodes.DEREGISTER_PROFILE.requestCode -> DeregisterProfileMobileAppData()
                RequestCodes.PENDING_TRANSACTIONS.requestCode -> PendingRequestsMobileAppData()
                RequestCodes.VALIDATE_VPA.requestCode -> ValidateVPAMobileAppData()
                RequestCodes.COLLECT_AUTH.requestCode -> CollectAuthMobileAppData()
                RequestCodes.COLLECT_FROM_VPA.requestCode -> CollectFromVpaMobileAppData()
                RequestCodes.GET_TRANSACTION_HISTORY.requestCode -> TransactionHistoryMobileAppData()
                RequestCodes.GET_COMPLAINT_REASONS.requestCode -> GetComplaintReasonsMobileAppData()
                RequestCodes.RAISE_COMPLAINT.requestCode -> RaiseComplaintMobileAppData()
                // Codes mapped to CommonMobileAppData here, and those for MPIN and location
                // consent further down, would get the same type through the else branch if their
                // lines were removed.
                RequestCodes.MANAGE_PENDING_MANDATES.requestCode -> CommonMobileAppData()
                // Mandate history and mandate management replies are both read as
                // ManageMandatesMobileAppData.
                RequestCodes.MANDATE_HISTORY.requestCode -> ManageMandatesMobileAppData()
                RequestCodes.MANAGE_MANDATE.requestCode -> ManageMandatesMobileAppData()
                RequestCodes.GET_ALL_MANDATES.requestCode -> GetAllMandatesMobileAppData()
                RequestCodes.PENDING_MANDATES.requestCode -> PendingMandatesMobileAppData()
                RequestCodes.PENDING_TRANSACTIONS.requestCode -> PendingRequestsMobileAppData()
                // The transaction-status code is read into DisputeStatusMobileAppData, while
                // STATUS_CHECK below maps to its own StatusCheckMobileAppData, so these two codes
                // are not interchangeable.
                RequestCodes.GET_TRANSACTION_STATUS.requestCode -> DisputeStatusMobileAppData()
                RequestCodes.GET_COMPLAINT_LIST.requestCode -> GetComplaintListMobileAppData()
                RequestCodes.INITIATE_MANDATE_COLLECT.requestCode -> InitiateCollectMandateMobileAppData()
                RequestCodes.REMOVE_ACCOUNT.requestCode -> RemoveAccountMobileAppData()
                RequestCodes.CHANGE_PRIMARY_ACCOUNT.requestCode -> ChangeDefaultAccountMobileAppData()
                RequestCodes.QR_GENERATOR.requestCode -> QRGeneratorMobileAppData()
                RequestCodes.QR_DETAILS.requestCode -> QRDetailsMobileAppData()
                RequestCodes.STATUS_CHECK.requestCode -> StatusCheckMobileAppData()
                RequestCodes.RESET_MPIN.requestCode -> CommonMobileAppData()
                RequestCodes.SET_MPIN_RECLAIM.requestCode -> CommonMobileAppData()
                RequestCodes.CHANGE_MPIN.requestCode -> CommonMobileAppData()
                RequestCodes.GET_UPI_NUMBER_STATUS.requestCode -> GetUpiNumberStatusData()
                RequestCodes.MANAGE_UPI_NUMBER.requestCode -> ManageUpiNumberData()
                RequestCodes.LIST_UPI_NUMBER.requestCode -> ListUpiNumberData()
                RequestCodes.SET_LOCATION_CONSENT.requestCode -> CommonMobileAppData()
                RequestCodes.SET_DEFAULT_VPA.requestCode -> SetDefaultVpaMobileAppData()
                RequestCodes.LIST_BLOCK_UPI.requestCode -> ListBlockUPIMobileAppData()
                RequestCodes.UNBLOCK_UPI.requestCode -> UnblockUPIMobileAppData()
                RequestCodes.VALIDATE_QR_GLOBAL.requestCode -> ValidateGlobalQrMobileAppData()
                else -> {
                    // An unknown or newly added request code does not fail here and gets the
                    // generic type. A new code needs a branch in both builders before it gets a
                    // specific type.
                    CommonMobileAppData()
                }
            }
            // The envelope is passed both as receiver and as first argument, together with the
            // empty typed instance chosen above. What gets filled into which object is decided
            // inside parseMobileAppData.
            universalSDKResponse.parseMobileAppData(universalSDKResponse, data)
            // Returns the same object Gson created, after parseMobileAppData has run on it.
            return universalSDKResponse
        }

        /**
         * Same flow as buildUniversalSDKResponse, but it decrypts with the sessionkey and
         * initvector given by the caller instead of stored keys. A mismatched key or IV ends in
         * the failure envelope only when decryptWithKey throws or returns null.
         */
        @JvmStatic
        fun buildUniversalSDKResponseV2(
            reqCode: String,
            apiResponse: String,
            sessionkey:ByteArray,
            initvector:ByteArray
        ): UniversalSDKResponse {
            // Only decryption failures are turned into a generic error response.
            val decryptedResponse = try {
                CryptoUtils()
                // As in the stored-key builder, the !! turns a null from decryptWithKey into an
                // exception that the catch below handles.
                val decrypted = CryptoUtils.decryptWithKey(apiResponse, sessionkey,
                    initvector)!!
                x0_2.H("Decrypted response: API:$reqCode")
                decrypted
            } catch (e: Exception) {
                // This failure envelope has the same fields and values as the one in the
                // stored-key builder. From the result alone, a caller cannot tell which builder's
                // decryption failed.
                val universalSDKResponse = UniversalSDKResponse()
                universalSDKResponse.success = "false"
                universalSDKResponse.response = UniversalSDKException.someErrorOccured.errorCode
                universalSDKResponse.reqCode = reqCode
                universalSDKResponse.message = UniversalSDKException.someErrorOccured.error
                return universalSDKResponse
            }
            // As in the first builder, a Gson parse failure here is outside the try and propagates
            // instead of becoming the failure envelope.
            val universalSDKResponse = Gson().fromJson(
                decryptedResponse,
                UniversalSDKResponse::class.java
            )

            // This table repeats the one in buildUniversalSDKResponse entry for entry, apart from
            // SET_FCM_TOKEN. A mapping changed in one builder has to be changed in the other, or
            // the same reply will be parsed into different types depending on which builder the
            // caller used.
            val data: MobileAppData = when (reqCode) {
                RequestCodes.GENERATE_TOKEN.requestCode -> GenerateTokenMobileAppData()
                RequestCodes.BIND_DEVICE.requestCode -> DeviceBindingMobileAppData()
                RequestCodes.GET_TOKEN.requestCode -> GetTokenMobileAppData()
                RequestCodes.LIST_KEYS.requestCode -> ListKeysMobileAppData()
                RequestCodes.GET_PROFILE_ID.requestCode -> GetProfileIdMobileAppData()
                RequestCodes.GET_PROFILE_DETAILS.requestCode -> GetProfileDetailsMobileAppData()
                RequestCodes.CHECK_VPA_AVAILABILITY.requestCode -> CheckVpaAvailabilityMobileAppData()
                RequestCodes.GET_CUSTOMER_ACCOUNTS.requestCode -> CustomerAccountsMobileAppData()
                RequestCodes.LIST_ACCOUNTS.requestCode -> ListAccountsMobileAppData()
                RequestCodes.LIST_ACCOUNT_PROVIDER.requestCode -> ListAccountProviderMobileAppData()
                RequestCodes.ADD_ACCOUNT.requestCode -> StoreAccountDetailsMobileAppData()
                RequestCodes.STORE_ACCOUNT_DETAILS.requestCode -> StoreAccountDetailsMobileAppData()
                RequestCodes.GENERATE_OTP.requestCode -> GenerateOTPMobileAppData()
                RequestCodes.BALANCE_ENQUIRY.requestCode -> CheckBalanceMobileAppData()
                RequestCodes.DEREGISTER_PROFILE.requestCode -> DeregisterProfileMobileAppData()
                RequestCodes.PENDING_TRANSACTIONS.requestCode -> PendingRequestsMobileAppData()
                RequestCodes.VALIDATE_VPA.requestCode -> ValidateVPAMobileAppData()
                RequestCodes.COLLECT_AUTH.requestCode -> CollectAuthMobileAppData()
                RequestCodes.COLLECT_FROM_VPA.requestCode -> CollectFromVpaMobileAppData()
                RequestCodes.GET_TRANSACTION_HISTORY.requestCode -> TransactionHistoryMobileAppData()
                RequestCodes.GET_COMPLAINT_REASONS.requestCode -> GetComplaintReasonsMobileAppData()
                RequestCodes.RAISE_COMPLAINT.requestCode -> RaiseComplaintMobileAppData()
                RequestCodes.MANAGE_PENDING_MANDATES.requestCode -> CommonMobileAppData()
                RequestCodes.MANDATE_HISTORY.requestCode -> ManageMandatesMobileAppData()
                RequestCodes.MANAGE_MANDATE.requestCode -> ManageMandatesMobileAppData()
                RequestCodes.GET_ALL_MANDATES.requestCode -> GetAllMandatesMobileAppData()
                RequestCodes.PENDING_MANDATES.requestCode -> PendingMandatesMobileAppData()
                RequestCodes.PENDING_TRANSACTIONS.requestCode -> PendingRequestsMobileAppData()
                RequestCodes.GET_TRANSACTION_STATUS.requestCode -> DisputeStatusMobileAppData()
                RequestCodes.GET_COMPLAINT_LIST.requestCode -> GetComplaintListMobileAppData()
                RequestCodes.INITIATE_MANDATE_COLLECT.requestCode -> InitiateCollectMandateMobileAppData()
                RequestCodes.REMOVE_ACCOUNT.requestCode -> RemoveAccountMobileAppData()
                RequestCodes.CHANGE_PRIMARY_ACCOUNT.requestCode -> ChangeDefaultAccountMobileAppData()
                RequestCodes.QR_GENERATOR.requestCode -> QRGeneratorMobileAppData()
                RequestCodes.QR_DETAILS.requestCode -> QRDetailsMobileAppData()
                RequestCodes.STATUS_CHECK.requestCode -> StatusCheckMobileAppData()
                RequestCodes.RESET_MPIN.requestCode -> CommonMobileAppData()
                RequestCodes.SET_MPIN_RECLAIM.requestCode -> CommonMobileAppData()
                RequestCodes.CHANGE_MPIN.requestCode -> CommonMobileAppData()
                RequestCodes.GET_UPI_NUMBER_STATUS.requestCode -> GetUpiNumberStatusData()
                RequestCodes.MANAGE_UPI_NUMBER.requestCode -> ManageUpiNumberData()
                RequestCodes.LIST_UPI_NUMBER.requestCode -> ListUpiNumberData()
                RequestCodes.SET_LOCATION_CONSENT.requestCode -> CommonMobileAppData()
                RequestCodes.SET_DEFAULT_VPA.requestCode -> SetDefaultVpaMobileAppData()
                RequestCodes.LIST_BLOCK_UPI.requestCode -> ListBlockUPIMobileAppData()
                RequestCodes.UNBLOCK_UPI.requestCode -> UnblockUPIMobileAppData()
                RequestCodes.VALIDATE_QR_GLOBAL.requestCode -> ValidateGlobalQrMobileAppData()
                // SET_FCM_TOKEN appears only in this builder. The stored-key builder still gives
                // it CommonMobileAppData through its else branch, so both builders produce the
                // same type for this code.
                RequestCodes.SET_FCM_TOKEN.requestCode -> CommonMobileAppData()
                else -> {
                    // Falls back to the generic type, as in the first builder, so an unmapped code
                    // still produces a parsed envelope rather than an error.
                    CommonMobileAppData()
                }
            }
            // Receives the envelope twice and the typed instance, exactly as in the stored-key
            // builder, so both builders leave parsing rules to parseMobileAppData.
            universalSDKResponse.parseMobileAppData(universalSDKResponse, data)
            return universalSDKResponse
        }
    }
}
