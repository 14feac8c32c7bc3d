package androidx.room

import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine body that runs callable and resumes continuation with its result or failure. */
class ExecuteCallableBlock(
	private val callable: Callable<Any?>,
	private val continuation: CancellableContinuation<Any?>,
	completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
	override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
		executeCallableJob(callable, continuation)
		return Unit
	}
}
