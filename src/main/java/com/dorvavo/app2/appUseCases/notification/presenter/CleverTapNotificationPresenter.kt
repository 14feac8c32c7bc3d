/*
 * Turns the SDK's inbox messages into InboxMessage models and streams them to subscribers in small
 * batches. parseInboxAsync wraps emitParsedInbox in an Observable, and emitParsedInbox calls
 * parseCtInboxMsg once per message in list order. Each time ParseLimit models have built up, that
 * batch is pushed downstream. parseCtInboxMsg prefers the values the CTInboxMessage exposes
 * directly and reads its raw "msg" JSON for what is missing. It then passes the chosen action link
 * to makeActionUri. Emission stops once the subscriber disposes.
 */
package com.dorvavo.app2.appUseCases.notification.presenter

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import com.dorvavo.app2.appUseCases.notification.models.InboxMessage
import com.dorvavo.app2.helperPackages.base.BasePresenter
import com.dorvavo.app2.helperPackages.utils.isValidString
import com.clevertap.android.sdk.inbox.CTInboxMessage
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.Locale
import org.json.JSONObject

class CleverTapNotificationPresenter(
        lifecycleOwner: LifecycleOwner) : BasePresenter(lifecycleOwner) {
    companion object {
        /**
         * Batch size: with 12 messages, subscribers receive lists of 5, 5 and 2, and then
         * completion.
         */
        private const val ParseLimit = 5

        @JvmStatic
        fun emitParsedInbox(messages: List<CTInboxMessage>, presenter: CleverTapNotificationPresenter, emitter: ObservableEmitter<List<InboxMessage>>) {
            var parsedMessages = arrayListOf<InboxMessage>()
            messages.forEach {
                val message = presenter.parseCtInboxMsg(it)
                parsedMessages.add(message)

                // After disposal, parsing still runs to the end of the list, but nothing more is
                // emitted and the current list keeps growing.
                if (parsedMessages.size >= ParseLimit && !emitter.isDisposed) {
                    emitter.onNext(parsedMessages)
                    // A new list replaces each emitted batch, so a list already handed downstream
                    // is never changed afterwards.
                    parsedMessages = arrayListOf()
                }
            }

            // Sends the remainder below ParseLimit; an empty input list skips this and only
            // completes.
            if (parsedMessages.isNotEmpty() && !emitter.isDisposed) {
                emitter.onNext(parsedMessages)
            }

            if (!emitter.isDisposed) {
                emitter.onComplete()
            }
        }
    }

    private fun makeActionUri(actionUrl: String?, campaignId: String?): Uri? {
        if (actionUrl == null) {
            return null
        }

        return try {
            val uri = Uri.parse(actionUrl)
            val urlBuilder = uri.buildUpon()

            if (campaignId.isValidString()) {
                urlBuilder.appendQueryParameter("campaignId", campaignId)
            }

            return urlBuilder.build()
        } catch (ex: Exception) {
            null
        }
    }

    // Builds an InboxMessage, filling missing fields from the raw "msg" JSON payload
    private fun parseCtInboxMsg(inbox: CTInboxMessage): InboxMessage {

        var actionUrl = inbox.actionUrl
        var bannerUrl: String? = null
        var iconUrl = inbox.imageUrl
        var title_ = inbox.title


        // For title, body, action and icon, the raw payload is read only when the SDK value fails
        // isValidString.
        val msg = inbox.data.optJSONObject("msg")
        var message = inbox.body
        var background: String? = inbox.bgColor

        // These defaults stay unless the JSON supplies a valid color; the title color is read only
        // when the title itself came from JSON.
        var titleColor = "#1c1c1c"
        var messageColor = "#1c1c1c"

        if (msg != null) {

            // The background fallback runs only when msg exists; without msg, the SDK bgColor
            // passes through unchanged.
            if(!background.isValidString()) {
                background = msg.optString("bg")

                if (!background.isValidString())
                    background = "#e8e8e8"
            }


            val content = msg.optJSONArray("content")
            var c0: JSONObject? = null

            // Only the first content entry is used, and any later entries are ignored.
            if (content != null && content.length() > 0)
                c0 = content.getJSONObject(0)

            if (c0 != null) {
                // Title and message text
                if (!title_.isValidString()) {
                    val title = c0.optJSONObject("title")

                    if (title != null) {
                        // Each field tries its text key first and its replacements key second;
                        // message, action, banner and icon repeat this pattern.
                        title_ = title.optString("text")

                        if (!title_.isValidString())
                            title_ = title.optString("replacements")

                        titleColor = title.optString("color")

                        if (!titleColor.isValidString())
                            titleColor = "#1c1c1c"
                    }
                }

                if (!message.isValidString()) {
                    val messageObject = c0.optJSONObject("message")

                    if (messageObject != null) {
                        message = messageObject.optString("text")

                        if (!message.isValidString())
                            message = messageObject.optString("replacements")

                        val mColor = messageObject.optString("color")

                        if (mColor.isValidString())
                            messageColor = mColor
                    }
                }


                // Action
                if (!actionUrl.isValidString()) {
                    val action = c0.optJSONObject("action")

                    if (action != null) {
                        val url = action.optJSONObject("url")

                        if (url != null) {
                            val android = url.optJSONObject("android")

                            if (android != null) {
                                actionUrl = android.optString("text")

                                if (!actionUrl.isValidString())
                                    actionUrl = android.optString("replacements")
                            }
                        }
                    }
                }


                // Media
                val media = c0.optJSONObject("media")

                if (media != null) {
                    // Lowercased so the image check matches any casing, such as Image/PNG;
                    // bannerUrl comes only from this JSON, never from the SDK object.
                    val cType = media.optString("content_type").lowercase(Locale.ROOT)

                    if (cType.contains("image", false)) {
                        bannerUrl = media.optString("url")

                        if (!bannerUrl.isValidString())
                            bannerUrl = media.optString("replacements")
                    }
                }


                if (!iconUrl.isValidString()) {// Icons
                    val icon = c0.optJSONObject("icon")

                    if (icon != null) {
                        iconUrl = icon.optString("url")

                        if (!iconUrl.isValidString())
                            iconUrl = icon.optString("replacements")
                    }
                }
            }
        }


        // Message Model
        val messageId = inbox.messageId

        return InboxMessage(messageId = messageId,
                campaignId = inbox.campaignId,
                title = title_,
                titleTextColor = titleColor,
                body = message,
                bodyTextColor = messageColor,
                isRead = inbox.isRead,
                date = inbox.date,
                imageUrl = iconUrl,
                actionUrl = makeActionUri(actionUrl, inbox.campaignId),
                bannerUrl = bannerUrl,
                background = background)
    }


    /**
     * Observable.create defers the work, so parsing starts at subscription, runs on the thread
     * chosen by the caller's subscribeOn, and runs again for each subscriber.
     */
    internal fun parseInboxAsync(messages: List<CTInboxMessage>): Observable<List<InboxMessage>> {
        // Emits parsed messages in batches of ParseLimit, then any remainder
        return Observable.create<List<InboxMessage>> { emitter -> emitParsedInbox(messages, this, emitter) }
    }

}
