package dj

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * RxJava's schedulers as the callers read them: b for work off the main thread on the CPU, c for I/O.
 */
object a_2 {
    @JvmField
    val b: Scheduler = Schedulers.computation()

    @JvmField
    val c: Scheduler = Schedulers.io()
}
