/*
 * Reads the active SIM subscriptions and returns one map for each, holding its ICC ID, carrier
 * name, slot index and number as strings. It returns null when none are found or when reading
 * fails.
 */
package com.dorvavo.app.helperPackages.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SimInfoUtils {

    /**
     * Lint is suppressed, so the caller must already hold the phone-state permission; without it
     * the SecurityException is caught and logged, and null is returned.
     */
    @SuppressLint("MissingPermission")
    public static ArrayList<HashMap<String, String>> getSimInfoList(final Context context) {
        try {
            final ArrayList<HashMap<String, String>> simInfoList = new ArrayList<>();
            SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
            List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
            if (subscriptionInfoList != null) {
                for (int i = 0; i < subscriptionInfoList.size(); i++) {
                    final SubscriptionInfo subscriptionInfo = subscriptionInfoList.get(i);

                    HashMap<String, String> simInfo = new HashMap<>();
                    // String.valueOf turns null fields into the text "null" rather than leaving
                    // them out, e.g. a missing number gives phone="null".
                    simInfo.put("sim_id", String.valueOf(subscriptionInfo.getIccId()));
                    simInfo.put("carrier_name", String.valueOf(subscriptionInfo.getCarrierName()));
                    simInfo.put("slot", String.valueOf(subscriptionInfo.getSimSlotIndex()));
                    simInfo.put("phone", String.valueOf(subscriptionInfo.getNumber()));
                    simInfoList.add(simInfo);
                }
            }
            // An empty result becomes null, so callers only need to check for null, not for an
            // empty list.
            return simInfoList.size() > 0 ? simInfoList : null;
        } catch (Exception e) {
            HelperUtils.logException(new Throwable(e));
            return null;
        }
    }
}
