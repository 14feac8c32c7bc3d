package com.dorvavo.app2.helperPackages.base

import android.app.Activity
import android.app.Application
import android.content.Context
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.dorvavo.app2.helperPackages.enums.App2CallbackEnum
import com.dorvavo.app2.helperPackages.receivers.BpNetworkReceiver
import com.dorvavo.app2.helperPackages.receivers.interfaces.NetworkStateReceiverListener
import com.google.gson.Gson
import java.lang.ref.WeakReference

/**
 * The app2 module's process-wide state. The host application hands it its context and callbacks
 * in onCreate and reports activity starts and stops through its lifecycle tracker.
 */
object DorvaVoApplication {
    private lateinit var appContext: Context
    private var currentActivityRef = WeakReference<Activity>(null)

    val context: Context
        @JvmName("context") get() = appContext
    val currentActivity: Activity?
        @JvmName("currentActivity") get() = currentActivityRef.get()
    val gson: Gson = Gson()
        @JvmName("gson") get

    /**
     * The started activity when it listens for network changes, so connectivity changes reach
     * the screen in front. Cleared when that activity stops.
     */
    var networkReceiver: NetworkStateReceiverListener? = null
    var app2Callbacks: App2Callbacks? = null

    fun getContext(): Context = appContext

    fun getCurrentActivity(): Activity? = currentActivityRef.get()

    fun getGson(): Gson = gson

    fun setContext(context: Context) {
        appContext = context
    }

    fun initAppV2(application: Application, context: Context, callbacks: App2Callbacks) {
        setContext(context)
        app2Callbacks = callbacks
        BpNetworkReceiver.register()
        BackgroundTaskExecutor.executeTask { initThirdPartyServices(application) }
    }

    /**
     * Lets CleverTap follow the application's activities (sessions, in-app messages).
     */
    fun registerCleverTapApp(application: Application) {
        ActivityLifecycleCallback.register(application)
    }

    fun initThirdPartyServices(application: Application) {
    }

    fun onActivityStarted(activity: Activity) {
        currentActivityRef = WeakReference(activity)
        if (activity is NetworkStateReceiverListener) networkReceiver = activity
    }

    fun onActivityStopped(activity: Activity) {
        if (networkReceiver === activity) networkReceiver = null
        if (currentActivityRef.get() == activity) {
            networkReceiver = null
            currentActivityRef.clear()
        }
    }

    fun onApplicationTerminated() {
    }

    /**
     * Implemented by the host application to hear about app2 events such as a logout.
     */
    interface App2Callbacks {
        fun onApp2Callback(callbackType: App2CallbackEnum)
    }
}
