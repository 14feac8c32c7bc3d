/*
 * Each selector value casts receiver and payload to the pair it expects, so a mismatched pair
 * throws ClassCastException. Case 0 hands static home data to the presenter's view. Cases 1 and 2
 * show an error message or the alert list in FragmentListAlerts. Case 3 passes a Timer to a
 * CpuGaugeCollector, and case 4 forwards a remote config update into a producer channel. Case 5
 * passes an id to the tracker's event dao, and any other value goes to HyperServices with a
 * JSONObject.
 */
package com.dorvavo.app.appUseCases.home.presenters

import app.agent.AgentPresenter
import alerts.AgentPresenterHolder

import api.response.ApiResponse

import com.dorvavo.app.appUseCases.home.models.HomePageStaticDataResponse
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts
import com.dorvavo.app.appUseCases.settings.models.ResponseListAlerts
import com.google.firebase.perf.session.gauges.CpuGaugeCollector
import com.google.firebase.perf.util.Timer
import com.google.firebase.remoteconfig.ConfigUpdate

import `in`.juspay.services.HyperServices

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

import org.json.JSONObject

import retrofit2.Response

import com.horcrux.malfoy.EventTracker

/**
 * Runs one of several small tasks, chosen by [selector], on [receiver] with [payload].
 */
class HomeTaskRunnable(
    val receiver: Any,
    val payload: Any,
    val selector: Int
) : Runnable {

    override fun run() {
        when (selector) {
            0 -> {
                val presenter = receiver as HomePresenter
                val data = payload as HomePageStaticDataResponse
                presenter.value.onStaticDataLoaded(data)
            }

            1 -> {
                val presenter = receiver as AgentPresenter
                val response = payload as Response<*>
                // The response body must be an ApiResponse whose error and message are both
                // non-null, or the !! operators throw.
                val message = (response.body() as ApiResponse<*>).error!!.message!!
                (presenter.view as FragmentListAlerts).showMessage(message, true, true)
            }

            2 -> {
                val holder = receiver as AgentPresenterHolder
                val data = payload as ResponseListAlerts
                val view = holder.presenter.view
                (view as FragmentListAlerts).listAlerts(data.notificationAgents)
            }

            3 -> {
                val collector = receiver as CpuGaugeCollector
                val timer = payload as Timer
                val record = collector.b(timer)
                // Only a non-null result is added.
                if (record != null) collector.a.add(record)
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val scope = receiver as ProducerScope<ConfigUpdate>
                val update = payload as ConfigUpdate
                // trySendBlocking blocks this thread until the channel accepts the update or
                // closes; the result is not checked.
                scope.trySendBlocking(update)
            }

            5 -> {
                val tracker = receiver as EventTracker
                val id = payload as String
                tracker.eventDao.handleEvent(id)
            }
            else ->
                 HyperServices.a(receiver as HyperServices, payload as JSONObject)
        }
    }
}
