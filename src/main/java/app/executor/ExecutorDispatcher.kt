package app.executor

import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

/** A coroutine dispatcher, and an Executor, that runs every task on the given executor. */
class ExecutorDispatcher(@JvmField val executor: Executor) : CoroutineDispatcher(), Executor {
    override fun dispatch(context: CoroutineContext, block: Runnable) = executor.execute(block)

    override fun execute(command: Runnable) = executor.execute(command)
}
