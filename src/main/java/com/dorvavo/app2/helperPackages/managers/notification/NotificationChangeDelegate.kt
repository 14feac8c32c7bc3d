/*
 * Property delegate that keeps a Boolean in shared preferences under the full-screen notification
 * state key. It reads the stored value on every get and returns true when nothing has been saved,
 * and each set writes through immediately.
 */
package com.dorvavo.app2.helperPackages.managers.notification

import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import kotlin.reflect.KProperty

class NotificationChangeDelegate {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        return SharedPreferenceManager.getBoolean(FullScreenNotificationManager.FullScreenNotificationState, true) == true
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        SharedPreferenceManager.save(FullScreenNotificationManager.FullScreenNotificationState, value)
    }

}
