/*
 * Runs one of three actions chosen by taskId, taking its inputs from three untyped slots: payload,
 * context and state. For task 0, the SendMoneyPresenter's view gets the loader flag and then the
 * error with its endpoint. For task 1, the two timestamps are compared and a reload is triggered.
 * Any other id goes to SessionManager. Each branch casts its slots to fixed types, so a caller
 * that puts the wrong type in a slot gets a ClassCastException when run executes, not at
 * construction.
 */
package com.dorvavo.app.appUseCases.sendmoney.presenters

import android.content.Context
import api.response.ApiError
import com.dorvavo.app.appUseCases.upiplugin.searchTransactions.presenter.SearchTransactionsPresenter
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import app.state.UpiPluginBridge
import searchcontract.TransactionPresenter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Ref

/**
 * `PresenterTask` is a class that implements the `Runnable` interface and is responsible for executing
 * a specific task based on its `taskId`.
 */
class PresenterTask : Runnable {


    val taskId: Int
    val payload: Any?
    val context: Any?
    val state: Any?

    constructor(
        taskId: Int,
        payload: Any?,
        context: Any?,
        state: Any?
    ) {
        this.taskId = taskId
        this.payload = payload
        this.context = context
        this.state = state
    }

    /**
     * Fixes taskId at 1 and stores the arguments in the slot order that branch 1 of run reads:
     * reference in payload, presenter in context and timestamp in state.
     */
    constructor(
        reference: Ref.ObjectRef<String>,
        recentTransactionTimestamp: String,
        presenter: SearchTransactionsPresenter
    ) {
        taskId = 1
        payload = reference
        context = presenter
        state = recentTransactionTimestamp
    }

    /**
     * `run` is the entry point for the `Runnable` interface. It is invoked when the task is executed.
     */

    override fun run() {
        when (taskId) {
            0 -> {
                val presenter = payload as SendMoneyPresenter
                val error = context as ApiError
                val endPoint = state as String

                val view = presenter.view
                view.notifyLoader(true)
                view.onError(error, endPoint)
            }
            1 -> {
                val reference = payload as Ref.ObjectRef<String>
                val recentTimestamp = state as String
                val presenter = context as TransactionPresenter
                val bridge = UpiPluginBridge.instance
                val dbLatestTimestamp = reference.element
                // An empty stored timestamp skips parsing and always reloads. Otherwise both
                // strings must be ISO date-times, or parse throws. For example, stored 10:00 and
                // recent 11:00 on the same day triggers a reload, while equal times do not. The
                // reload uses the stored value, not the recent one.
                if (reference.element.isEmpty() || LocalDateTime.parse(
                        dbLatestTimestamp,
                        DateTimeFormatter.ISO_DATE_TIME
                    ).isBefore(LocalDateTime.parse(recentTimestamp, DateTimeFormatter.ISO_DATE_TIME))
                ) {
                    presenter.loadByTimestamp(reference.element)
                }
            }
            else -> {
                // Every taskId other than 0 and 1 reaches this branch.
                val sessionManager = payload as SessionManager
                val activity = context as Context
                val appState = state as PerfSession
                SessionManager.a(sessionManager, activity, appState)
            }
        }
    }
}
