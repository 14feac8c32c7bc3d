/*
 * Runs a callable synchronously and resumes the continuation with its result or any thrown
 * Throwable.
 */
package androidx.room

import java.util.concurrent.Callable

internal fun <R> executeCallableJob(callable: Callable<R>, continuation: kotlinx.coroutines.CancellableContinuation<R>) {
	try {
		val result = callable.call()
		continuation.resumeWith(Result.success<R>(result))
	} catch (e: Throwable) {
		continuation.resumeWith(Result.failure<R>(e))
	}
}
