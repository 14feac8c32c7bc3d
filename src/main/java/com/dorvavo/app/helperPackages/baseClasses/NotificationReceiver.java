/*
 * Handles two broadcast actions for push messaging. On registration completion it chains a task on
 * the messaging instance, and on a push notification it shows the message extra in a long toast.
 * Any other action is ignored.
 */
package com.dorvavo.app.helperPackages.baseClasses;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;

public final class NotificationReceiver extends BroadcastReceiver {

    public final DorvaVoApplication application;

    public NotificationReceiver(final DorvaVoApplication application) {
        this.application = application;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // checking for type intent filter
        if ("registrationComplete".equals(intent.getAction())) {
            // registration finished: chain a follow-up task on the messaging instance
            FirebaseMessaging.e().k.r(new com.google.firebase.messaging.c_2());

        } else if ("pushNotification".equals(intent.getAction())) {
            // new push notification is received

            String message = intent.getStringExtra("message");

            // Uses the application context held since construction rather than the receiving
            // context. A missing extra appears in the text as "null".
            Toast.makeText(application.getApplicationContext(), "Push notification: " + message, Toast.LENGTH_LONG).show();
        }
    }
}
