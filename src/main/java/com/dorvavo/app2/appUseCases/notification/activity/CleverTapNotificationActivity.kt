/*
 * Displays the CleverTap SDK inbox as a vertical list and turns taps on its items into read,
 * delete and deep-link actions. onCreate gets the SDK instance from AnalyticsManager and closes
 * the screen when there is none. It then builds the list and hands this activity to
 * CleverTapNotificationCenter before asking that center to initialise. Whenever the SDK reports
 * that the inbox initialised or changed, the unread text is rewritten and the list is cleared and
 * refilled from the presenter's asynchronous parse of all messages.
 */
package com.dorvavo.app2.appUseCases.notification.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.dorvavo.app2.appUseCases.notification.adapter.InboxMessageAdapter
import com.dorvavo.app2.appUseCases.notification.models.InboxAction
import com.dorvavo.app2.appUseCases.notification.models.InboxMessage
import com.dorvavo.app2.appUseCases.notification.presenter.CleverTapNotificationPresenter
import com.dorvavo.app2.databinding.ActivityCleverTapNotificationBinding
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.managers.deeplink.DeeplinkManager
import com.dorvavo.app2.helperPackages.managers.notification.CleverTapNotificationCenter
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.CTInboxListener
import io.reactivex.disposables.CompositeDisposable

/**
 * Shows the CleverTap app inbox and refreshes it through CTInboxListener callbacks.
 */
class CleverTapNotificationActivity : BaseActivity(), CTInboxListener {

    private lateinit var mBinding: ActivityCleverTapNotificationBinding
    private lateinit var mCleverTapApi: CleverTapAPI
    private lateinit var mInboxAdapter: InboxMessageAdapter
    private lateinit var mPresenter: CleverTapNotificationPresenter
    
    /**
     * Holds the subscription to the presenter's parse so that onDestroy can cancel it.
     */
    private val mDisposables: CompositeDisposable by lazy { CompositeDisposable() }

    private fun initView() {
        CleverTapNotificationCenter.registerActivityInbox(this)

        mBinding.backIv.setOnClickListener {
            onBackPressed()
        }

        // The adapter starts empty and passes each tapped message, with the InboxAction chosen for
        // it, back to onInboxMessageAction.
        mInboxAdapter = InboxMessageAdapter(ArrayList()) { message, action ->
            onInboxMessageAction(message, action)
        }
        with(mBinding) {
            notificationsRv.apply {
                layoutManager = LinearLayoutManager(this@CleverTapNotificationActivity, RecyclerView.VERTICAL, false)
                adapter = mInboxAdapter
            }
        }

        // Runs last because the inbox callbacks lead to updateNotificationView, which reads
        // mInboxAdapter, so the adapter must already be assigned.
        CleverTapNotificationCenter.initNotificationCenter()
    }

    private fun onInboxMessageAction(message: InboxMessage, action: InboxAction) {
        when (action) {
            InboxAction.MarkRead -> {
                // markReadInboxMessage takes the SDK's own message object, so the object is first
                // looked up by its id.
                val id = mCleverTapApi.getInboxMessageForId(message.messageId)
                mCleverTapApi.markReadInboxMessage(id)
            }

            InboxAction.Delete -> {
                // The SDK deletes in the background; without an initialised inbox it only logs.
                mCleverTapApi.deleteInboxMessage(message.messageId)
            }

            // A click always marks the message read. Only a message with an actionUrl is then
            // opened through DeeplinkManager and logged as a click event.
            InboxAction.Click -> {
                val id = mCleverTapApi.getInboxMessageForId(message.messageId)
                mCleverTapApi.markReadInboxMessage(id)
                message.actionUrl?.let {
                    DeeplinkManager.performAction(this, it)

                    AnalyticsManager.recordEventWithParams("app_inbox_notif_item", mapOf(
                            "product" to "app_inbox_notif_item",
                            "module" to "clevertap_app_inbox",
                            "action" to "click",
                            "marketing_event" to "true"))
                }
            }
            else -> {}
        }
    }

    private fun updateNotificationView() {
        mDisposables.dispose()

        // -1 when the inbox is not initialized
        val unreadCount = mCleverTapApi.inboxMessageUnreadCount
        // Zero gets fixed text, and any other count is put into the message, so a count of 3 shows
        // "3 new notification".
        if (unreadCount == 0) {
            mBinding.unreadCountTv.text = "No new notification"
        } else {
            val data = "$unreadCount new notification"
            mBinding.unreadCountTv.text = data
        }

        val inboxMessages = mCleverTapApi.allInboxMessages
        // The list is emptied before the parse starts, so old items are not kept beside the newly
        // parsed ones.
        mInboxAdapter.clear()
        
        // On success the parsed list is appended in one call. A failed parse is only logged, which
        // leaves the list empty.
        mDisposables.add(mPresenter.parseInboxAsync(inboxMessages).subscribe(
            { messages ->
                mInboxAdapter.add(messages)
            },
            { error ->
                error.logOnFirebase()
            }
        ))
    }

    /**
     * Both SDK callbacks use the same refresh, so the first load and later changes are drawn the
     * same way.
     */
    override fun inboxDidInitialize() {
        updateNotificationView()
    }

    override fun inboxMessagesDidUpdate() {
        updateNotificationView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val cleverTapApi = AnalyticsManager.getCleverTap()
        // Returning here skips all of the setup below, so the lateinit fields stay unset on this
        // path.
        cleverTapApi ?: run {
            finish()
            return
        }
        mCleverTapApi = cleverTapApi

        mBinding = ActivityCleverTapNotificationBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mPresenter = CleverTapNotificationPresenter(this)

        initView()

        AnalyticsManager.recordEventWithParams("app_inbox_open", mapOf(
                "product" to "app_inbox_open",
                "module" to "clevertap_app_inbox",
                "marketing_event" to "true",
                "action" to "click"))
    }

    override fun onDestroy() {
        // Cancels any parse still running so that its result does not reach this screen's adapter,
        // then unregisters the activity from the notification center.
        mDisposables.dispose()
        CleverTapNotificationCenter.unregisterActivityInbox()
        super.onDestroy()
    }

    companion object {
        /**
         * Passes value straight to action and returns whatever action returns.
         */
        @JvmStatic fun relayToCallback(value: Any?, action: (Any?) -> Any?) = action(value)
    }
}
