package app.tasks2;

import android.net.ConnectivityManager;
import android.net.Network;

import network.NetworkStateReceiver;

/** Runs the task posted under {@code kind}; kind 6 stores the state of a network that became available. */
public final class TaskRunnable implements Runnable {
    public final ConnectivityManager connectivityManager;
    public final Network network;
    public final int kind;

    public TaskRunnable(ConnectivityManager connectivityManager, Network network, int kind) {
        this.connectivityManager = connectivityManager;
        this.network = network;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6:
                // Null capabilities record the network as disconnected.
                NetworkStateReceiver.updateConnectionState(connectivityManager.getNetworkCapabilities(network));
                break;
        }
    }
}
