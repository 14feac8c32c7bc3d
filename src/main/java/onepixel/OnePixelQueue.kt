package onepixel

import android.annotation.SuppressLint
import android.net.Uri

import com.dorvavo.app.helperPackages.dataPersistence.DorvavoDatabase
import com.dorvavo.app.helperPackages.networking.ApiUrls
import com.dorvavo.app.helperPackages.networking.commonapi.OnePixelApi
import com.dorvavo.app2.helperPackages.analytics.OnePixelTracker
import com.dorvavo.app.helperPackages.analytics.BPAnalyticsHelper
import com.google.gson.Gson

import app.network2.NetworkListener
import network.NetworkStateReceiver

import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import com.dorvavo.app.helperPackages.dataPersistence.entities.OnePixelEvent
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.HashMap
import java.util.concurrent.Executors

/**
 * Queue for one-pixel analytics events.
 *
 *  1. enqueueEvent() stores the event in the local database and tries to send it.
 *  2. A network listener registered at init calls flushPendingEvents() whenever
 *     the network becomes available.
 *  3. flushPendingEvents() sends the first ten stored events; events already
 *     retried four times are deleted, the remaining events are stored again.
 *     Sent events are deleted, failed sends store their retry count.
 */
object OnePixelQueue {

    val gson = Gson()
    val eventDao = DorvavoDatabase.getInstance().getOnePixelEventDao()
    /**
     * Uuids with a request in flight, so that the same event is not sent twice at once.
     */
    val pendingPixelNames = mutableListOf<String>()
    /**
     * A single thread runs all database work in submission order.
     */
    val scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
    val onePixelApi = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(gson))
        .baseUrl(Uri.parse(ApiUrls.getUrl("ONE_PIXEL")).toString())
        .client(OkHttpClient())
        .build()
        .create(OnePixelApi::class.java)

    private val tracker: OnePixelTrackerBridge by lazy { OnePixelTrackerBridge() }

    /**
     * Runs on first access to the object; from then on every network-available event triggers a
     * flush.
     */
    init {
        val callback = object : NetworkListener {
            override fun onNetworkAvailable() {
                OnePixelQueue.flushPendingEvents()
            }

            override fun onNetworkUnavailable() {}
        }

        // Add listener to network state receiver
        NetworkStateReceiver.listeners.add(callback)

        // Register the bridge with OnePixelTracker
        OnePixelTracker.registerOnePixelTracker(tracker)
    }

    /**
     * Persist the event in the local database and try to send it right away.
     */
    fun enqueueEvent(eventMap: HashMap<String, String>) {
        // The id joins the event name, or "NA" when it is absent, with the hash of the map's text.
        // Equal maps give equal ids, so a repeated event shares one row id.
        val uuid = "${eventMap["event_name"] ?: "NA"}_${eventMap.toString().hashCode()}"
        // Stored as JSON so that a flush can read it back with Gson.
        val payload = JSONObject(eventMap as Map<*, *>?).toString()
        val event = OnePixelEvent(uuid, payload, 0, System.currentTimeMillis())
        eventDao.insertAll(event)
            .subscribeOn(scheduler)
            .subscribe()
        // First attempt uses retry count 0. When offline the stored row stays for a later flush.
        sendOnePixel(uuid, eventMap, 0)
    }

    /**
     * Send the first ten stored events, each in its own network call.
     * Events that were already retried four times are deleted instead;
     * all other stored events are written back for a later flush.
     */
    @SuppressLint("CheckResult")
    fun flushPendingEvents() {
        eventDao.getAll()
            .subscribeOn(scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ allEvents ->
                val eventsToSend = allEvents.take(10)
                // Events past the first ten are written back; with 25 stored, 10 are handled and
                // 15 reinserted.
                val eventsToIgnore = allEvents - eventsToSend.toSet()
                val hashMapType = HashMapTypeToken().type
                for (event in eventsToSend) {
                    val map = gson.fromJson<HashMap<String, String>>(event.eventData, hashMapType)
                    val retryCount = event.retryCount
                    // Counts 0 to 3 are sent again with the count plus one; from 4 on the row is
                    // deleted without sending.
                    if (retryCount < 4) {
                        sendOnePixel(event.id!!, map, retryCount+1)
                    } else {
                        eventDao.deleteById(event.id!!).subscribeOn(scheduler).subscribe()
                    }
                }
                if (eventsToIgnore.isNotEmpty()) {
                    eventDao.insertAll(*eventsToIgnore.toTypedArray()).subscribeOn(scheduler).subscribe()
                }
                // The flush metric is logged only when at least one event was taken.
                if (eventsToSend.isNotEmpty()) {
                    BPAnalyticsHelper.getInstance().trackEventFirebase(
                        "one_pixel_queue_flush",
                        hashMapOf<String, Any>(
                            "push_count" to eventsToSend.size,
                            "ignore_count" to eventsToIgnore.size
                        )
                    )
                }
            }, { }
            )

    }

    fun sendOnePixel(uuid: String, map: HashMap<String, String>, retryCount: Int) {
        // Offline or already in flight: nothing changes and the row stays stored.
        if (!NetworkStateReceiver.isConnected) return
        if (pendingPixelNames.contains(uuid)) return
        pendingPixelNames.add(uuid)
        onePixelApi.getOnePixel(map).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                // Any HTTP response, error statuses included, counts as delivered and removes the
                // row.
                eventDao.deleteById(uuid).subscribeOn(scheduler).subscribe()
                pendingPixelNames.remove(uuid)
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                // Stores the count this attempt was made with, so the next flush sends it with one
                // more.
                eventDao.updateRetryCount(retryCount, uuid).subscribeOn(scheduler).subscribe()
                pendingPixelNames.remove(uuid)
            }

        })
    }
}
