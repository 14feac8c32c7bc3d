package app.sms.sync

import androidx.work.WorkInfo
import app.sync.SmsSyncComponentFactory
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/** Starts the SMS sync once the remote configuration asks for it. */
object SmsSyncScheduler {

    /** True while one of the works is still enqueued, blocked or running. */
    @JvmStatic
    fun hasActiveWork(works: List<WorkInfo>): Boolean = works.any { !it.state.isFinished }

    /** The one-time sync is enqueued off the main thread; SmsSyncComponentFactory skips it while one is active. */
    @JvmStatic
    fun scheduleSmsSyncWork() {
        Completable.create(SmsSyncComponentFactory(0)).subscribeOn(Schedulers.io()).subscribe()
    }
}
