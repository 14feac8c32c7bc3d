/*
 * Wraps two API 33 calls. One reads a TransactionItemBean from the "intent_data" extra by class.
 * The other registers a back callback at a priority far above the default of 0, so it takes
 * precedence over default-priority callbacks.
 */
package com.dorvavo.app.helperPackages.firebaseCloudMessaging.transactionNotification.ui;

import android.content.Intent;
import android.window.OnBackInvokedDispatcher;

import android.window.OnBackInvokedCallback;

public final class TransactionIntentUtils {

    public static Object getParcelableData(Intent intent) {
        return intent.getParcelableExtra("intent_data", TransactionItemBean.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback backPressCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backPressCallback);
    }
}
