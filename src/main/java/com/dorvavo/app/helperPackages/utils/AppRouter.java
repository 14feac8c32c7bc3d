/*
 * Builds and starts the intents that move between screens: paywall, QR settlements, filtered
 * transactions and home. Each method passes its inputs as extras under fixed string keys that the
 * target activities read back, and starts the activity from the given context at once. The static
 * routingCallback gives the same home routing to code that only knows the RoutingUtilsV2Callback
 * interface, and adds a full restart through the splash screen.
 */
package com.dorvavo.app.helperPackages.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvavo.app.appUseCases.home.activities.ActivityHome;
import com.dorvavo.app.appUseCases.paywall.activities.ActivityPaywall;
import com.dorvavo.app.appUseCases.splash.activities.ActivitySplash;
import com.dorvavo.app.appUseCases.txnsNSettlements.activities.ActivityFilterTxnsNStlmts;
import com.dorvavo.app.appUseCases.txnsNSettlements.activities.ActivityQrTxnStlmt;
import com.dorvavo.app2.helperPackages.utils.RoutingUtilsV2Callback;

import paywall.PaywallInfo;

public final class AppRouter {
    public static void openPaywall(Context context, long orderId, PaywallInfo paywallInfo, boolean isReorder) {
        Intent paywall = new Intent(context, ActivityPaywall.class);
        // SINGLE_TOP reuses the paywall if it is already on top, so it receives the new extras
        // through onNewIntent instead of being stacked a second time.
        paywall.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        paywall.putExtra("orderId", orderId);
        paywall.putExtra("isReorder", isReorder);
        paywall.putExtra("paywallInfo", paywallInfo);

        context.startActivity(paywall);
    }

    public static void openQrSettlements(Context context, boolean isFromDyRoute) {
        Intent qrSettlement = new Intent(context, ActivityQrTxnStlmt.class);
        qrSettlement.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Only a normal route gets the nested "extra" bundle carrying key "settlements"; a dynamic
        // route starts the screen with no extras at all.
        if (!isFromDyRoute){
            Bundle data = new Bundle();
            data.putString("key", "settlements");
            qrSettlement.putExtra("extra", data);
        }
        context.startActivity(qrSettlement);
    }

    public static void openFilteredTxns(Context context, String startDate, String endDate, boolean isFetchUpiTxns) {
        Intent filterTxnNSettlement = new Intent(context, ActivityFilterTxnsNStlmts.class);
        filterTxnNSettlement.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        filterTxnNSettlement.putExtra("start_date", startDate);
        filterTxnNSettlement.putExtra("end_date", endDate);
        filterTxnNSettlement.putExtra("is_qr_txn", isFetchUpiTxns);
        context.startActivity(filterTxnNSettlement);
    }

    public static final RoutingUtilsV2Callback routingCallback = new RoutingUtilsV2Callback() {
        @Override
        public void openHomeV1(Activity activity, Bundle extras) {
            openHome(activity, extras);
        }

        @Override
        public void restartHome(Activity activity) {
            Intent intent = new Intent(activity, ActivitySplash.class);
            // NEW_TASK with CLEAR_TASK drops the whole existing task so the splash screen starts
            // fresh, and finishAffinity then finishes this activity and those below it with the
            // same affinity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finishAffinity();
        }
    };
    public static void openHome(Context context, Bundle extras) {
        Intent mintent = new Intent(context, ActivityHome.class);
        if (extras != null) {
            mintent.putExtras(extras);
        }
        // Copies the caller's intent data URI onto the home intent, so a deep link that opened the
        // current activity carries on to home; a plain Context has no intent and skips this.
        if (context instanceof Activity && ((Activity) context).getIntent() != null) {
            mintent.setData(((Activity) context).getIntent().getData());
        }
        context.startActivity(mintent);
    }
}
