/*
 * Tracks whether the device has a network connection and whether it is Wi-Fi or cellular, keeping
 * the result in companion-object state shared by every caller. register() first tries a
 * default-network callback and, if that throws SecurityException, registers an instance of this
 * class for the connectivity-change broadcast instead. Capability lookups run on the RxJava
 * computation scheduler, and follow-up work runs on the Android main thread after that step
 * completes, with every subscription held in one CompositeDisposable. sentNetworkChangeEvent
 * reports availability from the stored isNetworkConnected flag, so state must be updated before
 * notification runs.
 */
package com.dorvavo.app2.helperPackages.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build

import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.receivers.interfaces.NetworkStateReceiverListener
import com.dorvavo.app2.helperPackages.utils.logOnFirebase

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Only the companion creates instances, in registerOnSecurityIssue, and keeps the registered one
 * in instance so unregister can remove it.
 */
class BpNetworkReceiver private constructor() : BroadcastReceiver() {
    enum class NetworkType {
        NONE,
        MOBILE,
        WIFI
    }

    /**
     * ReceiverModeTask(0) runs on the main thread only if NetworkRefreshTask returns normally; a
     * throw goes to the error handler instead.
     */
    override fun onReceive(context: Context, intent: Intent) {
        BpNetworkReceiver.runAsyncWithUi(NetworkRefreshTask(), ReceiverModeTask(0))
    }

    companion object {
        private var instance: BpNetworkReceiver? = null

        private const val ConnectivityChange = "android.net.conn.CONNECTIVITY_CHANGE"
        /**
         * These stay false and NONE until a capability check or a loss callback writes them.
         */
        var isNetworkConnected: Boolean = false
        private val mDesp = CompositeDisposable()
        var eNetworkType: NetworkType = NetworkType.NONE
        private val attachedListeners = mutableListOf<NetworkStateReceiverListener>()

        @JvmStatic
        fun updateNetworkCapabilities() {
            val manager =
                DorvaVoApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // When there is no usable capability result, setNetworkCapabilities receives null and
            // records the device as disconnected.
            val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            setNetworkCapabilities(networkCapabilities)
        }

        @JvmStatic
        fun notifyNetworkChange() = sentNetworkChangeEvent()

        /**
         * onComplete is reached only if the runner returns normally; an exception escapes the
         * create lambda, RxJava routes it to onError, and the UI runner is skipped.
         */
        fun runAsyncTask(asyncRunner: Runnable, emitter: ObservableEmitter<Any>) {
            asyncRunner.run()
            emitter.onComplete()
        }

        fun register() {
            attachReceiver()
        }

        fun unregister() {
            // With no fallback receiver registered this does nothing; clearing instance lets a
            // later fallback register a fresh one.
            if (instance != null) {
                DorvaVoApplication.context.unregisterReceiver(instance)
                instance = null
            }
        }

        fun attachListener(listener: NetworkStateReceiverListener) {
            // The list accepts the same listener twice, which then gets each event twice;
            // removeListener drops one occurrence per call.
            attachedListeners.add(listener)
        }

        fun removeListener(listener: NetworkStateReceiverListener) {
            attachedListeners.remove(listener)
        }

        internal fun setNetworkCapabilities(networkCapabilities: NetworkCapabilities?) {
            networkCapabilities?.let {
                // Wi-Fi is tested first, so a network with both Wi-Fi and cellular transports
                // reports WIFI; one with neither, such as Ethernet only, is stored as disconnected
                // with NONE.
                when {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                        setNetwork(true, NetworkType.WIFI)
                    }
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        setNetwork(true, NetworkType.MOBILE)
                    }
                    else -> {
                        setNetwork(false, NetworkType.NONE)
                    }
                }
            } ?: run {
                setNetwork(false, NetworkType.NONE)
            }
        }

        private fun setNetwork(isNetworkConnected: Boolean, eNetworkType: NetworkType) {
            this.eNetworkType = eNetworkType
            this.isNetworkConnected = isNetworkConnected
        }

        /**
         * The application-level receiver hears first, then attached listeners in the order they
         * were added.
         */
        private fun sentNetworkChangeEvent() {
            val networkReceiver = DorvaVoApplication.networkReceiver
            if (networkReceiver != null) {
                if (isNetworkConnected) networkReceiver.onNetworkAvailable()
                else networkReceiver.onNetworkUnavailable()
            }
            for (networkStateReceiverListener in attachedListeners) {
                if (isNetworkConnected) networkStateReceiverListener.onNetworkAvailable()
                else networkStateReceiverListener.onNetworkUnavailable()
            }
        }

        // Completes at once and runs uiRunner on completion; errors are logged.
        private fun runOnUi(uiRunner: Runnable) {
            // The source only completes, so the hop through the computation scheduler just posts
            // uiRunner to the main thread.
            mDesp.add(
                Observable.create<Any> { emitter -> emitter.onComplete() }
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ }, { e -> if (e != null) logOnFirebase(e) }, { uiRunner.run() })
            )
        }

        // Runs asyncRunner, then uiRunner once it has completed; errors are logged.
        private fun runAsyncWithUi(asyncRunner: Runnable, uiRunner: Runnable) {
            mDesp.add(
                Observable.create<Any> { emitter -> runAsyncTask(asyncRunner, emitter) }
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ }, { e -> if (e != null) logOnFirebase(e) }, { uiRunner.run() })
            )
        }

        // Falls back to the connectivity broadcast when the network callback cannot be registered.
        private fun registerOnSecurityIssue() {
            instance = BpNetworkReceiver()
            // RECEIVER_NOT_EXPORTED exists only from API 33, so older versions use the
            // two-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                DorvaVoApplication.context.registerReceiver(
                    instance, IntentFilter(
                        ConnectivityChange
                    ), Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                DorvaVoApplication.context.registerReceiver(
                    instance, IntentFilter(
                        ConnectivityChange
                    )
                )
            }
        }

        private fun attachReceiver() {
            val connMngr =
                DorvaVoApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            try {
                // The callback follows the system default network; a SecurityException thrown by
                // this call is what triggers the broadcast fallback.
                connMngr.registerDefaultNetworkCallback(object :
                    ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        super.onAvailable(network)
                        // The capability lookup runs off the main thread, and listeners are
                        // notified on the main thread only after the stored state has been
                        // updated.
                        runAsyncWithUi(
                            Runnable {
                                val networkCapabilities = connMngr.getNetworkCapabilities(network)
                                setNetworkCapabilities(networkCapabilities)
                            },
                            Runnable { sentNetworkChangeEvent() }
                        )
                    }

                    override fun onLost(network: Network) {
                        super.onLost(network)
                        // State is cleared on the callback thread before AttachReceiverTask is
                        // posted, so listeners are not told of the loss from here.
                        setNetwork(false, NetworkType.NONE)
                        runOnUi(AttachReceiverTask())
                    }

                    override fun onUnavailable() {
                        super.onUnavailable()
                        setNetwork(false, NetworkType.NONE)
                        runOnUi(AttachReceiverTask())
                    }
                })
            } catch (e: SecurityException) {
                registerOnSecurityIssue()
            }
        }

        /**
         * Both call action with value on the calling thread and return its result; neither
         * switches threads.
         */
        @JvmStatic fun runOnUiWithCallback(value: Any?, action: (Any?) -> Any?) = action(value)
        @JvmStatic fun runAsyncWithCallback(value: Any?, action: (Any?) -> Any?) = action(value)
    }
}
