/*
 * Finds the device's first non-loopback IPv4 address by walking every network interface and its
 * addresses in enumeration order. It returns "UNKNOWN" when none is found or the lookup throws.
 */
package com.dorvavo.app2.helperPackages.network

import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Enumeration

class NetworkUtils {
    companion object {
        fun getDeviceIpAddress():String{
            var deviceIpAddress = "UNKNOWN"
            try{
                val en: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
                while (en.hasMoreElements()) {
                    val networkInterface: NetworkInterface = en.nextElement()
                    val enumIpAddr: Enumeration<InetAddress> = networkInterface.inetAddresses
                    while (enumIpAddr.hasMoreElements()) {
                        val inetAddress: InetAddress = enumIpAddr.nextElement()
                        // IPv6 and loopback addresses are skipped; the first match ends both loops
                        // at once.
                        if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                            return inetAddress.getHostAddress() ?: deviceIpAddress
                        }
                    }
                }
            }catch (e: Exception) {
                // Errors such as a SocketException are logged, and the method falls through to
                // "UNKNOWN".
                logOnFirebase(e)
            }
            return deviceIpAddress
        }
    }
    enum class NetworkType{
        UNKNOWN
    }

}
