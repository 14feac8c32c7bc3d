package network;

import android.net.ConnectivityManager;

import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;

/**
 * Reads the capabilities of the active network and stores the connection state.
 */
public final class NetworkCheckTask implements Runnable {

    @Override
    public final void run() {
        // If the capabilities come back null, updateConnectionState records the network as
        // disconnected. Listeners are told by a separate task.
        ConnectivityManager cm = (ConnectivityManager) DorvaVoApplication.appContext.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        NetworkStateReceiver.updateConnectionState(cm.getNetworkCapabilities(cm.getActiveNetwork()));
    }
}
