/*
 * Runs submitted tasks on one shared fixed pool sized to the processor count; extra tasks wait
 * until a thread frees.
 */
package com.dorvavo.app2.helperPackages.base

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object BackgroundTaskExecutor {
    private val NUMBER_OF_THREADS: Int = Runtime.getRuntime().availableProcessors()
    private val executor: ExecutorService = Executors.newFixedThreadPool(NUMBER_OF_THREADS)

    fun executeTask(task: Runnable) {
        executor.execute(task)
    }
}
