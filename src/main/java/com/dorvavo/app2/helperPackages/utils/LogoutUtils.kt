/*
 * Resets local app state on logout. It clears caches and stored preferences, switches the
 * notification service flag off in both preferences and SyncManager, sets up sync work again and
 * deletes stored UPI transactions.
 */
package com.dorvavo.app2.helperPackages.utils

import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.managers.cacherepo.CacheManager
import com.dorvavo.app2.helperPackages.managers.plugin.UpiPluginDataManager
import com.horcrux.malfoy.SyncManager

object LogoutUtils {
    fun logout719once() {
        CacheManager.clearAllCache()
        SharedPreferenceManager.clearApp2SP()

        SharedPreferenceManager.save("notification_service_status", false)
        SyncManager.setNotificationServiceStatus(DorvaVoApplication.context, false)
        SyncManager.initSyncWork(DorvaVoApplication.context)
        UpiPluginDataManager.deleteTransactions()
    }
}
