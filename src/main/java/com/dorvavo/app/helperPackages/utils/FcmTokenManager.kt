/*
 * Keeps the server's copy of the Firebase messaging token current. syncFcmToken uses the passed
 * token or fetches one, and compares it with the token held in SharedPrefUtils. It calls saveToken
 * only when the two differ or the update_fcm_on_every_launch flag is on. saveToken sends the token
 * through ApiManager on an Rx IO thread and records initiate, then success or fail, through
 * logEvent. Exceptions raised during the sync are logged and swallowed, so callers of syncFcmToken
 * never see them.
 */
package com.dorvavo.app.helperPackages.utils

import com.dorvavo.app.helperPackages.analytics.BPAnalyticsHelper
import com.dorvavo.app2.helperPackages.datapersistence.SharedPrefUtils
import com.dorvavo.app2.helperPackages.network.ApiManager
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.google.firebase.messaging.FirebaseMessaging
import featureflags.FeatureFlags
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

class FcmTokenManager {
    private suspend fun fetchToken(): String {
        // await suspends until the Firebase task completes and throws if the task failed; that
        // exception ends up in syncFcmToken's catch.
        return withContext(Dispatchers.IO) { FirebaseMessaging.getInstance().token.await() }
    }

    suspend fun syncFcmToken(newToken: String? = null) {
        try {
            // A blank token passed in is treated as missing and fetched again
            val updatedToken = (newToken?.ifBlank { null }) ?: fetchToken()
            // An empty fetched token stops the sync with nothing sent.
            if (updatedToken.isEmpty()) return
            val oldToken = SharedPrefUtils.getFirebaseToken().orEmpty()
            val updateOnEveryLaunch =
                FeatureFlags.isEnabled("update_fcm_on_every_launch")
            // Example: stored "abc", new "abc" and the flag off returns here; with the flag on,
            // the same token is sent again. A missing stored token becomes "", so any non-empty
            // token is sent.
            if (updatedToken == oldToken && !updateOnEveryLaunch) return
            saveToken(updatedToken)
        } catch (throwable: Exception) {
            logOnFirebase(throwable)
            throwable.printStackTrace()
        }
    }

    fun saveToken(token: String) {
        logEvent(token, "initiate")
        // The request runs on the IO scheduler, and its outcome is reported only through the two
        // lambdas below.
        ApiManager.saveFcmToken(token).subscribeOn(Schedulers.io())
            .subscribe({
                logEvent(token, "success")
            }) {error ->
                logOnFirebase(error)
                logEvent(token, "fail")
            }
    }

    /**
     * The payload always carries the token and the action, and carries error only when it is
     * non-null; it is recorded as a marketing event named FCM_TOKEN.
     */
    fun logEvent(token: String, action: String, error: String? = null) {
        val payload = HashMap<String, Any>()
        payload["FCM_TOKEN_VALUE"] = token
        payload["action"] = action
        error?.let {
            payload["error"] = it
        }
        BPAnalyticsHelper.getInstance().recordEventWithMarketing("FCM_TOKEN", payload)
    }
}

/** Syncs through the given manager; a null token is fetched from Firebase. */
suspend fun syncFcmTokenCoroutine(newToken: String?, manager: FcmTokenManager) = manager.syncFcmToken(newToken)
