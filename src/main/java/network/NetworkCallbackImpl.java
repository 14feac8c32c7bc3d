/*
 * Connectivity callback that turns system network events into listener notifications. When a
 * network appears, it passes that network to a TaskRunnable off the main thread and then notifies
 * the listeners. When the network is lost or unavailable, it first clears the shared connected
 * flag and then schedules a notification, so listeners are told about the disconnected state.
 */
package network;

import android.net.ConnectivityManager;
import android.net.Network;

import app.tasks2.TaskRunnable;

import connectivity.ConnectionType;

/**
 * Network callback
 */
public final class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
    /**
     * Creates the callback.
     *
     * @param cm The connectivity manager.
     */
    public NetworkCallbackImpl(ConnectivityManager cm) {
        super();
        this.connectivityManager = cm;
    }

    public static final int DEFAULT_STATE = 0;
    public final ConnectivityManager connectivityManager;


    /**
     * Called when a network becomes available.
     *
     * @param network The network that became available.
     */
    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);

        // TaskRunnable gets the manager, the network and action 6. ActionLogTask(0) runs only as
        // the completion step after that work.
        Runnable async = new TaskRunnable(this.connectivityManager, network, 6);
        Runnable task = new ActionLogTask(DEFAULT_STATE);
        NetworkStateReceiver.runAsyncThenUi(async, task);
    }

    @Override
    public final void onUnavailable() {
        super.onUnavailable();
        ConnectionType connectionType = ConnectionType.NONE;
        // The flag is cleared before scheduling because listeners read it when notified and must
        // receive onNetworkUnavailable.
        NetworkStateReceiver.isConnected = false;
        final Runnable task = new RefreshNetworkTask();
        NetworkStateReceiver.runOnNetworkThread(task);
    }


    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        ConnectionType connectionType = ConnectionType.NONE;
        NetworkStateReceiver.isConnected = false;

        // Action 0 notifies the listeners, just as RefreshNetworkTask does in onUnavailable.
        final Runnable task = new SessionActionTask(DEFAULT_STATE);
        NetworkStateReceiver.runOnNetworkThread(task);
    }
}
