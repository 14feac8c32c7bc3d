/*
 * Sends an analytics event each time the observed lifecycle reaches onStop. DorvaVoApplication
 * registers it on the process lifecycle, so the event fires when the app as a whole goes to the
 * background, not when each activity stops. The event carries the last saved screen name, the
 * merchant ids, the OS and its release, a fixed version code and the element "background".
 */
package com.dorvavo.app.helperPackages.baseClasses

import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.managers.user.UserInfoManager
import java.util.HashMap

class BackgroundTerminateTracker : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        val dataMap = HashMap<String, Any?>()
        // Falls back to "Unknown" when no screen name has been stored yet.
        dataMap["screen_name"] = SharedPreferenceManager.getInstance()
            .get("screen_name", "Unknown")
        dataMap["merchant_id"] = UserInfoManager.getMid()
        dataMap["merchant_numeric_id"] = UserInfoManager.getMidNumeric()
        dataMap["operating_system"] = "android"
        dataMap["version_code"] = "702095"
        dataMap["os_version"] = Build.VERSION.RELEASE
        dataMap["element"] = "background"
        AnalyticsManager.recordEventWithParams("app_terminate_background", dataMap)
    }
}
