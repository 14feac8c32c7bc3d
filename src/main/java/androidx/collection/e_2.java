package androidx.collection;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/** The app's merged helper: the device's IP address, the decimal part of an amount, a one-item list. */
public final class e_2 {

    /** The first non-loopback IPv4 address of the device, or "" when it has none. */
    public static String z(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /** The digits after the decimal point of an amount ("12.5" gives "5"), "" when it has none. */
    public static String q(String amount) {
        int dot = amount.indexOf('.');
        return dot < 0 ? "" : amount.substring(dot + 1);
    }

    /** A debug trace of request bytes whose output the release build dropped: nothing is left to do. */
    public static void r(byte[] data) {
    }

    /** A list that holds only item. */
    public static java.util.List<String> j(String item) {
        return Collections.singletonList(item);
    }

    /** Fails with message (its callers never go on after it). */
    public static void O(String message) {
        throw new IllegalStateException(message);
    }
}
