package app.sms.sync

import androidx.collection.x0_2
import com.dorvavo.app.helperPackages.networking.RetrofitFactory
import com.dorvavo.app.helperPackages.sms.api.SmsSyncApi

/** The SMS sync job's shared parts: the sync service's API and the messages read but not yet sent. */
object SmsSyncManager {
    @JvmStatic
    val smsSyncApi: SmsSyncApi by lazy {
        RetrofitFactory.createAuthRetrofit(x0_2.n().toString()).create(SmsSyncApi::class.java)
    }

    @JvmStatic
    val syncStore = SyncStore()

    /** Inbox messages (address, body, date) waiting to be sent, kept by sync type. */
    class SyncStore {
        private val pending = HashMap<Int, MutableList<Map<String, Any?>>>()

        @Synchronized
        fun add(syncType: Int, messages: List<Map<String, Any?>>) {
            pending.getOrPut(syncType) { ArrayList() }.addAll(messages)
        }

        @Synchronized
        fun getPendingCount(syncType: Int): Int = pending[syncType]?.size ?: 0
    }
}
