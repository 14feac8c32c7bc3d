// Stand-in for the app maker's notification and SMS-sync SDK (malfoy; not served).
package com.horcrux.malfoy.io_speaker.services

import android.content.Context
import org.json.JSONObject

/** Shows a payment's text on the speaker device; the device is absent, so nothing is shown. */
suspend fun SetTxnNotificationCoroutine(config: JSONObject, context: Context, service: BpNotificationBinderService, text: String) {}
