package com.dorvavo.app2.helperPackages.receivers

import android.net.ConnectivityManager
import android.net.Network

/** The default-network callback's step once a network is available: its capabilities are stored. */
object BpNetworkCallback {
    @JvmStatic
    fun refreshCapabilities(manager: ConnectivityManager, network: Network) =
        BpNetworkReceiver.setNetworkCapabilities(manager.getNetworkCapabilities(network))
}
