// Stand-in for the app maker's notification and SMS-sync SDK (malfoy; not served).
package com.horcrux.malfoy

import android.content.Context
import org.json.JSONObject

/** The reader config the SDK saved, or null when it has none (as without the SDK's server). */
fun loadNotificationReaderConfig(context: Context): JSONObject? =
    context.getSharedPreferences("malfoy_sync", Context.MODE_PRIVATE)
        .getString("notification_reader_config", null)?.let { JSONObject(it) }
