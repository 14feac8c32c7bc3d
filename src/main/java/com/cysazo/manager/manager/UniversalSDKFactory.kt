/*
 * Holds the shared ApiCallBackImpl in a companion object and starts SDK set-up from it, sending
 * results to SdkInitListener through InitialiseCallback, DeviceBindingCallback or TokenCallback. A
 * device that is already bound, with a config that does not ask for binding, is simply
 * initialised. Any other case configures ApiCallBackImpl.sdkManager, registers a process lifecycle
 * observer, writes the SDK type and device id to preferences, and launches GenerateTokenCoroutine
 * on the IO dispatcher. The callbacks read sdkInstance, so it must be set before any request
 * starts.
 */
package com.cysazo.manager.manager

import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.Keep
import androidx.lifecycle.ProcessLifecycleOwner

import com.cysazo.api.GenerateTokenCoroutine
import com.cysazo.api.model.registration.request.GenerateTokenReq
import com.cysazo.network.RequestCodes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import callback.SdkInitListener

import sdk.ApiCallBackImpl
import sdk.SdkConfig

import app.prefs.SdkPrefs
import app.timing.StopDelayObserver
import plugin.config.PluginConfig

@Suppress("UNUSED")
class UniversalSDKFactory
{
    @Keep
    companion object{
        /**
         * Reads the bound flag kept by SdkPrefs; startDeviceBinding uses it to choose between
         * plain initialise and token generation.
         */
        fun deviceBindingStatus(): Boolean {
            return SdkPrefs.isDeviceBound()
        }
        /**
         * Shared by every entry point and read by the callback classes, which assert it non-null
         * when the response code is "0".
         */
        var sdkInstance: ApiCallBackImpl? = null
        /**
         * Goes straight to startDeviceBinding, which reuses an existing instance and creates one
         * only when none exists yet.
         */
        fun initializeUpiSDK(sdkParameters : SdkConfig, sdkInitialiseListener: SdkInitListener, context: Context) {
            startDeviceBinding(sdkParameters, sdkInitialiseListener, context)
        }

        /**
         * Always replaces sdkInstance with a new one. With deviceBinding false it initialises
         * without checking bound status; with it true, startDeviceBinding keeps this instance and
         * takes the token path, because the config asks for binding.
         */
        fun initCL(sdkParameters: SdkConfig, sdkInitialiseListener: SdkInitListener, context: Context) {
            sdkInstance = ApiCallBackImpl.create(context, sdkParameters)
            if (sdkParameters.deviceBinding) {
                startDeviceBinding(sdkParameters, sdkInitialiseListener, context)
            } else {
                sdkInstance!!
                    .initialise(sdkParameters, InitialiseCallback(sdkInitialiseListener))
            }
        }

        private fun startDeviceBinding(sdkParameters: SdkConfig, sdkInitialiseListener: SdkInitListener, context: Context) {
            if (sdkInstance == null) {
                sdkInstance = ApiCallBackImpl.create(context, sdkParameters)
            }
            // Bound and deviceBinding false gives plain initialise; bound with deviceBinding true,
            // or not bound at all, gives token generation.
            if (deviceBindingStatus() && !sdkParameters.deviceBinding) {
                sdkInstance!!
                    .initialise(sdkParameters, DeviceBindingCallback(sdkInitialiseListener))
            } else {
                // Set before the token request starts, so the response has a callback to go to.
                sdkInstance!!.responseCallback = TokenCallback(sdkInitialiseListener)
                val requestType = RequestCodes.GENERATE_TOKEN.requestCode
                val apiCallBack = sdkInstance!!
                val sdkManager = ApiCallBackImpl.sdkManager
                sdkManager.apiCallBack = apiCallBack
                // The stored preference is assigned first, then the config's allowBindOnWifi is
                // passed through the setter.
                sdkManager.allowBindOnWifi = SdkPrefs.isAllowBindOnWifi()
                sdkManager.setAllowBindOnWifi(sdkParameters.allowBindOnWifi)
                val apiCallBack2 = sdkManager.apiCallBack
                // When the preconditions fail, nothing is launched and this method makes no call
                // to the listener.
                if (sdkManager.checkPreconditions(apiCallBack2, sdkParameters.deviceBinding)) {
                    // The StopDelayObserver is created and initSuccess set only while no listener
                    // exists, so repeat calls reuse the first observer.
                    if (sdkManager.listener == null) {
                        sdkManager.initSuccess = true
                        sdkManager.listener = StopDelayObserver(sdkManager)
                        ProcessLifecycleOwner.get().lifecycle.addObserver(sdkManager.listener!!)
                    }
                    sdkManager.saveConfig(sdkParameters)
                    val sdkType = sdkParameters.sdkType.name
                    putPreference(SdkPrefs.getPrefs(), SdkPrefs.PrefKey.PREFS_SDK_TYPE.KEY, sdkType)
                    val deviceId = PluginConfig.deviceId
                    if (deviceId.isNotEmpty()) {
                        // The device id key is built with the SDK type before the write.
                        putPreference(
                            SdkPrefs.getPrefs(),
                            SdkPrefs.buildKey(SdkPrefs.getSdkType(), SdkPrefs.PrefKey.PREFS_DEVICE_ID.KEY),
                            deviceId
                        )
                        // Reassigns PluginConfig.deviceId from SdkPrefs.getDeviceId after the
                        // write.
                        PluginConfig.deviceId = SdkPrefs.getDeviceId()
                    }
                    val lifecycle = ProcessLifecycleOwner.get().lifecycle
                    val observer = sdkManager.listener
                    lifecycle.addObserver(observer!!)
                    sdkManager.apiCallBack = apiCallBack
                    val reqParams = GenerateTokenReq().getRequestParameters()
                    // The token request runs on the IO dispatcher and this method returns without
                    // waiting for it.
                    CoroutineScope(Dispatchers.IO).launch(
                        block = GenerateTokenCoroutine(requestType, reqParams, sdkManager)
                    )
                }
            }
        }

        // Stores the value with the editor method matching its type
        private inline fun <reified T> putPreference(preferences: SharedPreferences, key: String, value: T) {
            val editor = preferences.edit()
            when (T::class) {
                String::class -> editor.putString(key, value as String)
                // For the Int, Long, Float and Boolean types a null value is written as 0, -1,
                // -1.0 or false respectively.
                Int::class -> editor.putInt(key, (value as? Int) ?: 0)
                Long::class -> editor.putLong(key, (value as? Long) ?: -1L)
                Float::class -> editor.putFloat(key, (value as? Float) ?: -1.0F)
                Boolean::class -> editor.putBoolean(key, (value as? Boolean) ?: false)
                else -> throw IllegalArgumentException("Unsupported preference type: ${T::class.java}")
            }
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            editor.apply()
        }
    }
}
