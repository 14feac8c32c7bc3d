/*
 * Provides the device advertising id with a two-level cache: the instance field for the process,
 * and PreferenceStore entries holding the id and the time it was last fetched. The Google Play
 * services lookup runs only when no id is stored or the stored one is stale; since that call
 * blocks, getAdvertisingId must not run on the main thread.
 */
package com.dorvavo.app.helperPackages.utils;

import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

import prefs.PreferenceStore;

public final class AdvertiseInfo {

    public static AdvertiseInfo instance;
    public String advertising_id;

    public final String getAdvertisingId() {
        // Once the field is set, later calls return it without any age check.
        if (advertising_id != null)
            return advertising_id;

        String advertisingId = null;
        advertising_id = PreferenceStore.getString("bp_advertising_id", (String) null);
        PreferenceStore.getInstance();
        // A missing sync time reads as 0, which always counts as stale.
        long syncTime = PreferenceStore.preferences.getLong("bp_advertising_id_sync_time", 0);
        // refresh the stored id once it is older than 14 days
        if (advertising_id == null || System.currentTimeMillis() - syncTime > 1209600000)
            try {
                AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(DorvaVoApplication.appContext);
                if (idInfo != null) {
                    advertising_id = idInfo.getId();
                    // The timestamp is written along with the id so the next process sees a fresh
                    // entry.
                    PreferenceStore.getInstance().putLong(System.currentTimeMillis(), "bp_advertising_id_sync_time");
                    PreferenceStore.getInstance().putString("bp_advertising_id", advertising_id);
                    advertisingId = advertising_id;
                }
            } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | IOException e) {
                // On failure this call returns the stored id, if any, which the field also keeps.
                HelperUtils.logException(e);
                advertisingId = advertising_id;
            }
        else advertisingId = advertising_id;
        return advertisingId;
    }
}
