package app.tasks2;

import android.net.ConnectivityManager;
import android.net.Network;

import network.NetworkStateReceiver;

/**
 * The app's merged task on two values, chosen by kind: 6 stores the connection state from the
 * capabilities of the network (second) that the connectivity manager (first) reports.
 */
public final class TaskRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public TaskRunnable(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        ConnectivityManager cm = (ConnectivityManager) first;
        NetworkStateReceiver.updateConnectionState(cm.getNetworkCapabilities((Network) second));
    }
}
