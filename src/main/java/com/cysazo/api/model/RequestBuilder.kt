/*
 * Serializes a request object to JSON, encrypts that JSON under an RSA public key given as Base64
 * text, and returns the encrypted parts in an SDKRequestModel. The companion holds one shared Gson
 * and one logger, so every caller of getEncryptedRequest shares that state.
 */
package com.cysazo.api.model

import android.util.Base64
import androidx.collection.x0_2
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.cysazo.network.request.UniversalSDKRequest
import crypto2.CipherPayload
import crypto2.SecureCipher
import crypto2.SecureCipherBuilder
import logger.UpiSdkLogger
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import annotation.SdkApi

class RequestBuilder {
    companion object {
        private var gson: Gson = Gson()
        private var upiSDKLogger: UpiSdkLogger? = null

        @JvmStatic
        @SdkApi
        fun getEncryptedRequest(reqCode: String, request: UniversalSDKRequest, publicKey: String, api_name: String): SDKRequestModel {
            // A fresh Gson with HTML escaping off and pretty printing replaces the shared instance
            // on each call, so characters such as < or = in values stay literal in the JSON.
            gson = if(request.qrPayload != null){
               GsonBuilder()
            }else{
                GsonBuilder()
            }
                .disableHtmlEscaping()
                .setPrettyPrinting()
                .create()
            val params = gson.toJson(request)
            // For api_name "check-va" the route is "/api/psp/v2/check-va", which is also handed to
            // the cipher as extraData.
            val api = "/api/psp/v2/" + api_name
            // The request body carries PINs and OTPs, so only its route is logged
            x0_2.H("API Request::\t" + reqCode + "::\t" + api)
            try {
                val cipher = SecureCipherBuilder()
                // The key text must be Base64 of an X.509 encoded key; a key that is not RSA makes
                // the cast below throw.
                val decoded = Base64.decode(publicKey.toByteArray(), Base64.NO_WRAP)
                cipher.publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(decoded)) as RSAPublicKey
                cipher.paddingMode = "SHA256"
                cipher.wrapMode = SecureCipher.WrapMode.RsaBase64
                cipher.extraData = api

                val requestString: String = params
                val encryptedRequest: CipherPayload? = cipher.encrypt(requestString)

                x0_2.H("api: " + api)
                // encrypt may return null, and then the four string fields and both byte arrays
                // are all left null.
                return SDKRequestModel().apply {
                    this.sk = encryptedRequest?.toJson()?.getString("sk")
                    this.iv = encryptedRequest?.toJson()?.getString("iv")
                    this.ct = encryptedRequest?.toJson()?.getString("ct")
                    this.api = encryptedRequest?.toJson()?.getString("api")
                    this.setSessionKey(encryptedRequest?.sessionKey);
                    this.setInitVector(encryptedRequest?.initVector);
                }
            } catch (e: Exception) {
                x0_2.I("API Request Exception: " + e.toString())
            }

            return SDKRequestModel()
        }

        fun setSDKLogger(upiSDKLogger: UpiSdkLogger) {
            RequestBuilder.upiSDKLogger = upiSDKLogger
        }


    }

}
