/*
 * Handles a broadcast: when its action is "push_dismissed", it clears the pending notification
 * texts kept for the id in the "notId" extra, using 0 when that extra is absent. The intent must
 * carry an action.
 */
package com.dorvavo.app.helperPackages.firebaseCloudMessaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Objects;

public class PushDismissedHandler extends BroadcastReceiver {

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        Bundle intentExtra = intent.getExtras();
        new FireBasePushService();
        String mevent = intent.getAction();
        int nid = intent.getIntExtra("notId",0);
        if (mevent.equals("push_dismissed")) {
            Objects.toString(intentExtra);
            FireBasePushService.clearPendingNotificationTexts(nid);
        }
    }

}
