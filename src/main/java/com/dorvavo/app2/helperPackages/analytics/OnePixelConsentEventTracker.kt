/*
 * Stores permission-consent events as local rows and sends them to the server, deleting rows only
 * after a successful response. uploadOnePixelConsentEvent builds one event map, stores it as a
 * JSON row keyed by its generated id, then posts it at once. uploadLocalEventToServer later reads
 * the retry rows, parses them back into maps and posts them as one batch. Both paths end in
 * postOnePixelEvent, whose success callback removes the sent ids, so a failed call leaves rows in
 * place for the next retry. Event ids draw on the shared lastEventTime value.
 */
package com.dorvavo.app2.helperPackages.analytics

import android.os.Build
import com.dorvavo.app2.appUseCases.onboarding.models.DeviceInfoData
import com.dorvavo.app2.helperPackages.datapersistence.dao.OnePixelConsentDao
import com.dorvavo.app2.helperPackages.datapersistence.entities.OnePixelConsentEvent
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.network.ApiManager
import com.dorvavo.app2.helperPackages.network.NetworkUtils
import com.dorvavo.app2.helperPackages.utils.PermissionsManager
import com.dorvavo.app2.helperPackages.utils.TimeUtils
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object OnePixelConsentEventTracker {
    const val TAG = "OnePixelConsentEventTracker"

    /**
     * Last time value used as an event id suffix; it is read and written only inside the
     * synchronized generateEventUid.
     */
    private var lastEventTime = 0L

    /**
     * Sends the list asynchronously; the callback handles cleanup, so the caller gets no result.
     */
    private fun postOnePixelEvent(list: List<Map<String, String>>, dao: OnePixelConsentDao) {
        val call = ApiManager.postOnePixelConsentEvent(list)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // A non-success status deletes nothing, the same as a network failure.
                if (response.isSuccessful) {
                    val eventIdsToDelete = mutableListOf<String>()
                    list.forEach {
                        // A map with no event_id is still sent, but its row is not deleted here.
                        val eventId = it["event_id"]
                        if (eventId != null) {
                            eventIdsToDelete.add(eventId)
                        }
                    }
                    // Deletion runs on an IO coroutine, off the callback thread, with the two DAO
                    // calls made in this order.
                    CoroutineScope(Dispatchers.IO).launch {
                        // Delete the event from the database
                        dao.deleteOnePixelEventsByIds(eventIdsToDelete)
                        dao.deleteEventsExceedingRetryLimit(eventIdsToDelete)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.message
            }
        })
    }

    fun uploadLocalEventToServer(dao: OnePixelConsentDao?) {
        if (dao == null){
            return
        }

        // Only the stored JSON payload is kept; it carries its own event_id, which the success
        // callback uses to delete the row.
        val pendingEvents = dao.getOnePixelForRetry().map { it.eventData }

        val eventsList = pendingEvents.map {
            Gson().fromJson<Map<String, String>>(
                it,
                object : com.google.gson.reflect.TypeToken<Map<String, String>>() {}.type
            )
        }
        // An empty table makes no network call.
        if (eventsList.isNotEmpty()) {
            postOnePixelEvent(eventsList, dao)
        }
    }

    fun uploadOnePixelConsentEvent(
        permission: String,
        source: String,
        permissionGivenType: PermissionsManager.PERMISSION_GIVEN_TYPE,
        dao: OnePixelConsentDao?,
        collectionPoint: String = "MOBILE"
    ) {
        val eventId = generateEventUid()
        val eventData = mapOf(
            "event_id" to eventId,
            "consent" to permission,
            "ip_address" to NetworkUtils.getDeviceIpAddress(),
            "device_id" to AppInfoManager.getUuid(),
            "geolocation" to "",
            "collection_point" to collectionPoint,
            "os_version" to Build.VERSION.RELEASE,
            "app_version" to AppConfigurationManager.versionName,
            "consent_status" to permissionGivenType.name,
            "consent_time" to TimeUtils.currentTimeInUtc,
            "source" to source
        )
        // With no DAO the event is built and its id used up, but nothing is stored or sent.
        if (dao == null)   {
            return
        } else {
            // Track the permission in one pixel tracker
            onePixelTracking(eventData, eventId, dao)
            // Storing before posting means a failed post leaves the row for
            // uploadLocalEventToServer to send again.
            postOnePixelEvent(listOf(eventData), dao)
        }
    }


    private fun onePixelTracking(eventMap: Map<String, String>, eventId: String, dao: OnePixelConsentDao) {
        val jsonString = JSONObject(eventMap).toString()
        val onePixelConsentEvent = OnePixelConsentEvent(
            id = eventId,
            eventData = jsonString
        )
        dao.insert(onePixelConsentEvent)
    }

    @Synchronized
    private fun generateEventUid(): String {
        // With sim id "S", device id "D" and time 1000 ms this gives "S_D1000". There is no
        // separator before the time.
        // The time never repeats: a second call in the same millisecond uses the next value.
        lastEventTime = maxOf(System.currentTimeMillis(), lastEventTime + 1)
        return "${AppInfoManager.simId}_${DeviceInfoData().deviceId}$lastEventTime"
    }
}
