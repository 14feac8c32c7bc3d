/*
 * Broadcast receiver whose onReceive has an empty body, so any broadcast delivered to it is
 * received and ignored.
 */
package com.dorvavo.app.appUseCases.home.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SilentRefreshReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
