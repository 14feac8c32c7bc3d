/*
 * Calls the callable directly in the suspending caller; exceptions propagate unchanged.
 */
package androidx.room

import java.util.concurrent.Callable

internal suspend fun <R> executeCallableSuspend(callable: Callable<R>): R = callable.call()
